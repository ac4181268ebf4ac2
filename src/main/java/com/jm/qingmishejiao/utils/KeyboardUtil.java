package com.jm.qingmishejiao.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Soft-keyboard and system-bar helpers for windows shown at the bottom of the screen.
 */
public class KeyboardUtil {

    /**
     * Height in pixels of the navigation bar shown at the bottom of the screen, or 0 when there is
     * none (gesture navigation, hardware keys, or a bar at the side in landscape). It is the part
     * of the real display height the app window cannot use.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        int height = real.heightPixels - usable.heightPixels;
        return height > 0 ? height : 0;
    }
}
