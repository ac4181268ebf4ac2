package com.jm.core.common.tools.num;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money amounts as text: two decimals by default ("0.00"), rounded half up.
 */
public class DoubleUtil {

    private static final String DEFAULT_PATTERN = "0.00";

    public static String toFormatString(double value) {
        return toFormatString(value, DEFAULT_PATTERN);
    }

    public static String toFormatString(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Parses the text first; throws NumberFormatException when it is not a number.
     */
    public static String toFormatString(String value) {
        return toFormatString(Double.parseDouble(value.trim()), DEFAULT_PATTERN);
    }

    public static String toFormatString(String value, String pattern) {
        return toFormatString(Double.parseDouble(value.trim()), pattern);
    }
}
