/*
 * Writes error-level log lines, and a null message is logged as the text null.
 */
package com.jm.core.common.tools.log;

import android.util.Log;

/**
 * Logging through android.util.Log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
