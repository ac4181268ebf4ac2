/*
 * Bottom dialog with four buttons, tv_camera, tv_photo, tv_hold and tv_no. Each button passes its
 * clicked view to the matching OnSelectHeadListener method and then dismisses. The dialog is built
 * once in the constructor and reused by show and close.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class SelectHeadDialog extends XPBaseUtil {


    /**
     * Must not be null: every click handler calls it without checking.
     */
    OnSelectHeadListener onSelectHeadListener;

    private MyCustomDialog dialog;


    public SelectHeadDialog(Context context, OnSelectHeadListener onSelectHeadListener) {
        super(context);
        this.onSelectHeadListener = onSelectHeadListener;
        initDialog();
    }

    private void initDialog() {
        // The handlers below use dialog, which is assigned as soon as build returns, before any
        // click can happen.
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_head)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs first and the dialog closes afterwards; every button
                        // follows this order, including tv_no.
                        onSelectHeadListener.onCamera(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectHeadListener.onPhoto(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_hold, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectHeadListener.onHold(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectHeadListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f)
                .build();
    }


    /**
     * Shows the same instance built in the constructor each time.
     */
    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public interface OnSelectHeadListener {
        void onCamera(View v);
        void onPhoto(View v);
        void onHold(View v);
        void onCancel(View v);
    }
}
