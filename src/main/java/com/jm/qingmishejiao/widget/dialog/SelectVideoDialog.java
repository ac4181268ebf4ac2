/*
 * Shows a bottom-anchored choice among camera, existing media and cancel, built once in the
 * constructor from dialog_select_video. Each button forwards its View to the matching
 * OnSelectVideoClickListener method and then dismisses, so the callback runs while the dialog is
 * still showing.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

/**
 * 选择视频弹窗
 */

public class SelectVideoDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    /**
     * Must be non-null, because all three click handlers call it without a check.
     */
    private OnSelectVideoClickListener onSelectVideoClickListener;

    public SelectVideoDialog(Context context,OnSelectVideoClickListener onSelectVideoClickListener) {
        super(context);
        this.onSelectVideoClickListener = onSelectVideoClickListener;
        initDialog();

    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_video)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs first and the dismiss second, so anything the callback
                        // opens starts before the sheet closes. The other two buttons follow the
                        // same order.
                        onSelectVideoClickListener.onCamera(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectVideoClickListener.onPhoto(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectVideoClickListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f)
                .build();
    }


    /**
     * Returns the same MyCustomDialog instance that show() and close() act on.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    /**
     * One method per button. onCancel is called only from the cancel button's handler.
     */
    public interface OnSelectVideoClickListener {
        void onCamera(View view);

        void onPhoto(View view);

        void onCancel(View view);
    }
}
