/*
 * Builds, once in the constructor, a bottom dialog with a save entry and a cancel entry, using
 * alpha 0.3 and allowing outside taps. Each entry calls its listener method and then dismisses the
 * dialog. Callers show it through getDialog.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class SavePhotoAlbumDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnPhotoListener onPhotoListener;

    /**
     * onPhotoListener must not be null: both click handlers call it without a check.
     */
    public SavePhotoAlbumDialog(Context context, OnPhotoListener onPhotoListener) {
        super(context);
        this.onPhotoListener = onPhotoListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_save_photo)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before dismiss, so it is called while the dialog is
                        // still showing.
                        onPhotoListener.onSave();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPhotoListener.onCancel();
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * Returns the same instance built in the constructor every time.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public interface OnPhotoListener {
        void onSave();

        void onCancel();
    }
}
