/*
 * Bottom dialog showing one message with a yes button; the button and an outside tap both dismiss
 * it. Callers set the text with setContent and control it with show and close.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PublicSucceedDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    public PublicSucceedDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_succeed)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .build();
    }

    /**
     * Can be called before show, since the view tree exists from construction; repeated calls
     * overwrite the text.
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
