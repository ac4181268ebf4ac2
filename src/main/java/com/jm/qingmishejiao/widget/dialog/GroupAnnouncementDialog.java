/*
 * Wraps a centered custom dialog for a group announcement that has a cancel button and a release
 * button. The dialog is built once in the constructor and reused by show and close. Cancel only
 * dismisses. Release first hands the tapped view to the caller's listener and then dismisses, so
 * the listener runs while the dialog is still showing.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class GroupAnnouncementDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private View.OnClickListener onClickListener;

    public GroupAnnouncementDialog(Context context, View.OnClickListener listener) {
        super(context);
        // Stored before initDialog runs, so the field is already set by the time any button click
        // can reach it.
        onClickListener = listener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_group_announcement)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_release, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .build();
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
