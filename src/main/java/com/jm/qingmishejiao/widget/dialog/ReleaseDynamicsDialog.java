/*
 * Bottom sheet, as wide as the screen, with three ways to start a post (text, take a photo, choose
 * a photo) plus cancel. Every tap closes the sheet first. The choice is then passed to the
 * listener, if one is set.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;

/**
 * 朋友圈样式弹窗
 */
public class ReleaseDynamicsDialog extends BaseCustomDialog {

    /**
     * Setting a listener is optional. Without one, each button only closes the sheet.
     */
    public void setReleaseDynamicsListener(ReleaseDynamicsListener releaseDynamicsListener) {
        this.releaseDynamicsListener = releaseDynamicsListener;
    }

    private ReleaseDynamicsListener releaseDynamicsListener;

    public ReleaseDynamicsDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialogView(View contentView) {
        contentView.findViewById(R.id.tv_text).setOnClickListener(this);
        contentView.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_choose_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the switch, so every button closes the sheet, including cancel,
        // which has no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_text:
                if (releaseDynamicsListener != null) {
                    releaseDynamicsListener.text();
                }
                break;
            case R.id.tv_take_photo:
                if (releaseDynamicsListener != null) {
                    releaseDynamicsListener.takePhoto();
                }
                break;
            case R.id.tv_choose_photo:
                if (releaseDynamicsListener != null) {
                    releaseDynamicsListener.choosePhoto();
                }
                break;
        }
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_release_dynamics;
    }

    public interface ReleaseDynamicsListener {
        void text();

        void takePhoto();

        void choosePhoto();
    }

    /**
     * Full screen width in pixels, used together with the bottom gravity so the sheet spans the
     * screen.
     */
    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }
}
