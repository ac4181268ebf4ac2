/*
 * Bottom yes/no dialog with a message. As built, both buttons only dismiss; setClickYes and
 * setClickNo let callers attach their own handlers to the same two views. An outside tap also
 * dismisses. show and close wrap the dialog.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PublicYesOrNoDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    public PublicYesOrNoDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_yes_or_no)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .build();
    }

    /**
     * An Android View keeps one OnClickListener, so the listener passed here takes the place of
     * the one last set on tv_yes through setOnClickListener; if that was the built-in dismiss
     * handler, the caller's listener must call close itself.
     */
    public void setClickYes(View.OnClickListener onClickListener) {
        TextView tv = (TextView) dialog.getRootView().findViewById(R.id.tv_yes);
        tv.setOnClickListener(onClickListener);
    }

    /**
     * Same rule as setClickYes, applied to tv_no.
     */
    public void setClickNo(View.OnClickListener onClickListener) {
        TextView tv = (TextView) dialog.getRootView().findViewById(R.id.tv_no);
        tv.setOnClickListener(onClickListener);
    }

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
