package com.jm.core.common.tools.base;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Colour resources to colours.
 */
public class ColorUtil {

    /**
     * Sets the text colour from a colour resource; a null view is ignored.
     */
    public static void setTextColor(TextView textView, @ColorRes int colorRes) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(getColor(textView.getContext(), colorRes));
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
