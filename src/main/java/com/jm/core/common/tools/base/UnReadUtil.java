/*
 * Sets a badge TextView's text and visibility from a count, ignoring a null view.
 */
package com.jm.core.common.tools.base;

import android.view.View;
import android.widget.TextView;

/**
 * Unread badges: hidden at 0, the count up to 99, "99+" above.
 */
public class UnReadUtil {

    public static void setUnReadText(TextView textView, int count) {
        if (textView == null) {
            return;
        }
        // Negative counts are hidden just as zero is.
        if (count <= 0) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            return;
        }
        // The view is made visible again because an earlier call may have set it GONE.
        textView.setVisibility(View.VISIBLE);
        textView.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
