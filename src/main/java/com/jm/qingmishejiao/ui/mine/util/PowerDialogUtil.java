/*
 * Shows confirmation dialogs through MySpecificDialog's builder. One is a two-button dialog whose
 * choice is reported to a PowerYesOrNoListener; the other is a single-button notice that only
 * closes. Each call builds and shows a new dialog and keeps no reference to it.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.app.Dialog;
import android.content.Context;

import com.jm.api.widget.MySpecificDialog;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PowerDialogUtil extends XPBaseUtil {
    public PowerDialogUtil(Context context) {
        super(context);
    }

    /**
     * content becomes the dialog message. Pressing the left button reports false and pressing the
     * right button reports true, and each handler then dismisses the dialog.
     */
    public void showToButtonDialog(String content,final PowerYesOrNoListener listener){
        new MySpecificDialog.Builder(getContext())
                .strMessage(content)
                .strLeft("取消")
                .strRight("确定")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        listener.isPower(false);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        if (listener!=null) {
                            listener.isPower(true);
                            dialog.dismiss();
                        }
                    }
                }).buildDialog().showDialog();
    }

    /**
     * The single center button only dismisses the dialog, so the caller learns nothing about when
     * or whether it was pressed.
     */
    public void showSingleButtonDialog(String content){
        new MySpecificDialog.Builder(getContext())
                .strMessage(content)
                .strCenter("确定")
                .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                    @Override
                    public void onCenterBtnFun(Dialog dialog) {
                        dialog.dismiss();

                    }
                }).buildDialog().showDialog();
    }

    /**
     * Receives the outcome of showToButtonDialog: true for the right button, false for the left.
     */
    public interface PowerYesOrNoListener{
        void isPower(boolean isYes);
    }
}
