/*
 * Centered dialog with a message and two actions, cancel and call. Each action is reported to an
 * OnRechargeListener, and then the dialog dismisses itself. An outside tap closes it without any
 * callback. Callers set the text with setContent and show it via getDialog.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class RechargeDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    /**
     * Must be non-null: both handlers call it without a check.
     */
    private OnRechargeListener onRechargeListener;

    public RechargeDialog(Context context, OnRechargeListener onRechargeListener) {
        super(context);
        this.onRechargeListener = onRechargeListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_recharge)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRechargeListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog itself only dismisses; what tapping tv_call does is entirely
                        // up to onCall, which runs before the dialog closes.
                        onRechargeListener.onCall(v);
                        dialog.dismiss();
                    }
                }).build();
    }

    /**
     * Looks the view up in the built dialog each time, so it works before or after showing.
     */
    public void setContent(String str) {
        TextView tv = (TextView) dialog.getRootView().findViewById(R.id.tv_content);
        tv.setText(str);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public interface OnRechargeListener {
        void onCancel(View v);

        void onCall(View v);
    }
}
