/*
 * Shows a non-cancelable alert whose confirm button clears the stored user data and opens the
 * login screen as a fresh task. A static flag keeps a second dialog from opening while one is up.
 * The flag is cleared when the user confirms or when the dialog's window goes away.
 */
package com.jm.qingmishejiao.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;

/**
 * The dialog shown when the server no longer knows the session: confirming it logs out and opens
 * the login screen.
 */
public class DialogUtil {

    /**
     * Static, so every instance that getInstance creates shares it; it is set before the dialog
     * shows.
     */
    private static boolean showing = false;
    private final Context context;
    private final Class<?> loginClass;

    private DialogUtil(Context context, Class<?> loginClass) {
        this.context = context;
        this.loginClass = loginClass;
    }

    /**
     * Returns a new object on each call, so only the static flag links separate callers.
     */
    public static DialogUtil getInstance(Context context, Class<?> loginClass) {
        return new DialogUtil(context, loginClass);
    }

    /**
     * Only one such dialog shows at a time, however many requests are refused.
     */
    public void showOtherLoginDialog() {
        if (showing) {
            return;
        }
        showing = true;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_other_login)
                .setCancelable(false)
                .setPositiveButton(R.string.text_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showing = false;
                        UserData.getInstance().clear();
                        Intent intent = new Intent(context, loginClass);
                        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK
                        // drops the existing back stack so Back leads nowhere logged-in.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
        // Clears the flag when the dialog leaves its window without a confirm, for example when
        // its activity is destroyed. Without this the flag would stay true and no later dialog
        // would show.
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                showing = false;
            }
        });
    }
}
