package com.jm.core.common.tools.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") and the current date's parts.
 */
public class DateUtil {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * Seconds left until createTime + applyTime (applyTime in seconds), or -1 when that moment
     * has passed or createTime can't be read.
     */
    public static long getSuplueTime(String createTime, long applyTime) {
        try {
            long end = format(PATTERN).parse(createTime).getTime() + applyTime * 1000L;
            long left = (end - System.currentTimeMillis()) / 1000L;
            return left > 0 ? left : -1;
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * createTime + applyTime (seconds) as "yyyy-MM-dd HH:mm:ss"; createTime itself when it can't
     * be read.
     */
    public static String getEndTime(String createTime, long applyTime) {
        try {
            long end = format(PATTERN).parse(createTime).getTime() + applyTime * 1000L;
            return format(PATTERN).format(new Date(end));
        } catch (ParseException | NullPointerException e) {
            return createTime;
        }
    }

    /**
     * How long from start to end, in the largest whole unit: "45秒", "3分钟", "2小时", "1天".
     */
    public static String requestTimeBetween(String start, String end) throws ParseException {
        SimpleDateFormat f = format(PATTERN);
        long seconds = Math.abs(f.parse(end).getTime() - f.parse(start).getTime()) / 1000L;
        if (seconds < 60) {
            return seconds + "秒";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时";
        }
        return seconds / 86400 + "天";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" shortened to "yyyy-MM-dd HH:mm"; other text comes back unchanged.
     */
    public static String formatString2(String time) {
        try {
            return format("yyyy-MM-dd HH:mm").format(format(PATTERN).parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * Full years from birth to today.
     */
    public static int getAge(Date birth) {
        Calendar now = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTime(birth);
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < b.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Today's day of the month.
     */
    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
