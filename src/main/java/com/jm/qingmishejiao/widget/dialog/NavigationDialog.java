/*
 * Offers a bottom-anchored choice between two map options plus a cancel button, and reports the
 * tap to an OnSelectMapListener. Each of the three buttons calls its own listener method with the
 * tapped view and then dismisses the dialog. show and close operate on the single dialog built in
 * the constructor.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

/**
 * 两种地图选择提示
 */
public class NavigationDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private OnSelectMapListener onSelectMapListener;

    public NavigationDialog(Context context, OnSelectMapListener onSelectMapListener) {
        super(context);
        initDialog();
        // The listener is assigned after initDialog. This still works because the click callbacks
        // read the field only when a button is tapped, and by then the constructor has finished.
        this.onSelectMapListener = onSelectMapListener;
    }

    /**
     * 初始化对话框
     */
    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_navigation)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_gaode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectMapListener.onGaoDe(v);
                        dialog.dismiss();

                    }
                })
                .viewOnclick(R.id.tv_baidu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectMapListener.onBaiDu(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A cancel tap is reported to the listener as well, unlike closing through
                        // close, which calls no listener method.
                        onSelectMapListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f)
                .build();
    }

    /**
     * 展示对话框
     */
    public void show() {
        dialog.show();
    }

    /**
     * 关闭对话框
     */
    public void close() {
        dialog.dismiss();
    }

    /**
     * 选择地图监听
     */
    public interface OnSelectMapListener {
        void onGaoDe(View view);

        void onBaiDu(View view);

        void onCancel(View view);
    }

}
