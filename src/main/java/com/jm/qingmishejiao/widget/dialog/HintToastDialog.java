/*
 * Shows a bottom-centered hint dialog that closes itself 1.5 seconds after each time it is shown.
 * The caller sets the text with setContent and displays it through getDialog().show(). The show
 * listener then schedules a CLOSE message on the handler, whose handleMessage dismisses the dialog
 * if it is still showing.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

/**
 * 没用成功，不否失败的提示框
 */

public class HintToastDialog extends XPBaseUtil {

    private static final int CLOSE = 519;
    private MyCustomDialog dialog;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * the delayed CLOSE message is delivered on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == CLOSE) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    handler.removeMessages(CLOSE);
                }
            }
        }
    };

    public HintToastDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_hint_toast)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .alpha(0f)
                .isClickOutSide(true)
                .build();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Any pending CLOSE is dropped first, so a second show within 1.5 s restarts the
                // timer instead of closing the dialog early.
                handler.removeMessages(CLOSE);
                handler.sendEmptyMessageDelayed(CLOSE, 1500);
            }
        });
    }

    public void setContent(String content) {
        TextView tvContent = (TextView) dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
