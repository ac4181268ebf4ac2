/*
 * Bottom dialog showing a user's avatar and name, a message, and cancel and send actions. The
 * avatar and name are filled once while the dialog is built, from constructor values, so changing
 * them needs a new instance; the message can be set any time via setContent. Cancel, send and an
 * outside tap each close the dialog. show and close wrap the dialog directly.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PublicSendUsersDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private int userId;
    private String head;
    private String name;

    public PublicSendUsersDialog(Context context, int userId, String head, String name) {
        super(context);
        this.userId = userId;
        this.head = head;
        this.name = name;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_send_users)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_send, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .build();
        // Runs after build(), since the root view to search exists only once the dialog has been
        // built.
        ImageView ivHead = (ImageView) dialog.getRootView().findViewById(R.id.iv_head);
        GlideUtil.loadImage(getContext(), head, ivHead);
        TextView tvName = (TextView) dialog.getRootView().findViewById(R.id.tv_name);
        tvName.setText(name);
    }

    /**
     * The view tree exists from construction, so this can be called before show.
     */
    public void setContent(String str) {
        TextView tv = (TextView) dialog.getRootView().findViewById(R.id.tv_content);
        tv.setText(str);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
