/*
 * Reads the display metrics of the context's resources to give pixel values.
 */
package com.jm.core.common.tools.base;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class PixelsTools {

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2Px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
