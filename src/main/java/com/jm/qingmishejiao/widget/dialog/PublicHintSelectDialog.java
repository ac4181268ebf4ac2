/*
 * Centered two-choice dialog: a message plus left and right buttons whose labels callers can set.
 * Each button calls its listener method with the tapped view and then dismisses the dialog;
 * tapping outside dismisses without calling the listener. There is no show method here, so callers
 * show it via getDialog. The text setters look the views up in the built dialog each time, so they
 * work before or after showing.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PublicHintSelectDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    /**
     * Must be non-null: both button handlers call it without a check.
     */
    private OnPublicHintSelectListener onPublicHintSelectListener;

    public PublicHintSelectDialog(Context context, OnPublicHintSelectListener onPublicHintSelectListener) {
        super(context);
        this.onPublicHintSelectListener = onPublicHintSelectListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_hint_select)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Listener first, then dismiss, so the callback runs with the dialog still
                        // up; if it opens another dialog, this one closes afterwards.
                        onPublicHintSelectListener.onLeft(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPublicHintSelectListener.onRight(v);
                        dialog.dismiss();
                    }
                }).build();
    }

    /**
     * Returns the same tv_content view that setContent writes, for callers that need more than
     * plain text, such as styling.
     */
    public TextView getContentView() {
        return dialog.getRootView().findViewById(R.id.tv_content);
    }

    public void setContent(String str) {
        TextView tvContent = (TextView) dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(str);
    }

    /**
     * tv_left is also the view whose tap triggers onLeft, so this relabels the button itself, not
     * a separate view.
     */
    public void setLeftContent(String str) {
        TextView tv = (TextView) dialog.getRootView().findViewById(R.id.tv_left);
        tv.setText(str);
    }

    public void setRightContent(String str) {
        TextView tv = (TextView) dialog.getRootView().findViewById(R.id.tv_right);
        tv.setText(str);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public interface OnPublicHintSelectListener {
        void onLeft(View v);

        void onRight(View v);
    }
}
