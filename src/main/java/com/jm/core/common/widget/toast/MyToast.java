/*
 * Shows a short toast from any thread, moving to the main looper when called elsewhere. A null
 * context or null or empty text returns at once.
 */
package com.jm.core.common.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whatever thread asks. Empty text shows nothing.
 */
public class MyToast {

    public static void showToast(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Already on the main thread, so the toast shows right away.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            // A Handler on the main looper runs the toast there later, with context and text
            // captured by the Runnable.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
