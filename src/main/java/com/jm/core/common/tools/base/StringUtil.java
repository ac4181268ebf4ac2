package com.jm.core.common.tools.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.jm.core.common.widget.toast.MyToast;

import java.math.BigDecimal;

/**
 * String helpers for display.
 */
public class StringUtil {

    /**
     * True for null, "" and blank text.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isSame(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * A number without trailing zeros, at most two decimals: 1.50 gives "1.5", 2.0 gives "2".
     */
    public static String doubleToString(double d) {
        BigDecimal bd = new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return bd.toPlainString();
    }

    /**
     * Copies the text to the clipboard and says so.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        MyToast.showToast(context, "复制成功");
    }

    /**
     * Shows the count when there is one, else the label (e.g. "赞" for no likes yet).
     */
    public static void setTextNum(TextView textView, String label, int num) {
        if (textView == null) {
            return;
        }
        textView.setText(num > 0 ? String.valueOf(num) : label);
    }

    /**
     * 13812345678 gives 138****5678; shorter strings come back unchanged.
     */
    public static String hideMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * The last n characters (the whole string when shorter).
     */
    public static String getEndString(String s, int n) {
        if (s == null) {
            return "";
        }
        return s.length() <= n ? s : s.substring(s.length() - n);
    }

    /**
     * A card number masked but for its last n digits: "**** **** **** 1234".
     */
    public static String hideNumBankCar(String account, int n) {
        if (account == null) {
            return "";
        }
        return "**** **** **** " + getEndString(account, n);
    }
}
