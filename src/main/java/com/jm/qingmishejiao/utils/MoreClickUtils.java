package com.jm.qingmishejiao.utils;

import android.os.SystemClock;

/**
 * Guards click handlers against fast repeated taps (one red envelope or transfer opened twice).
 */
public class MoreClickUtils {
    /**
     * Taps closer than this to the last accepted tap are treated as repeats.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Time of the last accepted tap, -1 before the first one.
     */
    private static long lastClickTime = -1;

    /**
     * Returns true when this tap comes less than MIN_CLICK_INTERVAL after the last accepted tap,
     * so the caller should ignore it. Otherwise the tap is accepted and its time recorded. The
     * guard is shared by all callers.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
