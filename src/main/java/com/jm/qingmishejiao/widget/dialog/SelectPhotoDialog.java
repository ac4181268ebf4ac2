/*
 * Bottom dialog with buttons tv_camera, tv_photo and tv_no. Each one calls the matching
 * OnSelectPhotoClickListener method with the clicked view and then dismisses. The dialog is built
 * once in the constructor and reused by show and close.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class SelectPhotoDialog extends XPBaseUtil {

    /**
     * Must not be null: the click handlers call it without checking.
     */
    private OnSelectPhotoClickListener onSelectPhotoClickListener;

    private MyCustomDialog dialog;

    public SelectPhotoDialog(Context context, OnSelectPhotoClickListener onSelectPhotoClickListener) {
        super(context);
        this.onSelectPhotoClickListener = onSelectPhotoClickListener;
        initDialog();
    }

    private void initDialog() {
        // The handlers use dialog, which is assigned as soon as build returns, before any click
        // can happen.
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_photo)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before dismiss for every button, tv_no included.
                        onSelectPhotoClickListener.onCamera(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectPhotoClickListener.onPhoto(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectPhotoClickListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f)
                .build();
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public interface OnSelectPhotoClickListener {
        void onCamera(View v);

        void onPhoto(View v);

        void onCancel(View v);
    }
}
