/*
 * Centered hint dialog showing one message; tapping the ll_parent container closes it, as does a
 * tap outside. Callers fill the text with setContent and show it through the Dialog returned by
 * getDialog, since this class has no show method.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PublicHintDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    public PublicHintDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_hint)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dialog is read inside the handler, which runs only after build() has
                        // returned and the field has been assigned.
                        dialog.dismiss();
                    }
                }).build();
    }

    /**
     * Looks the TextView up on each call; repeated calls just overwrite the text.
     */
    public void setContent(String str) {
        TextView tv = (TextView) dialog.getRootView().findViewById(R.id.tv_content);
        tv.setText(str);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
