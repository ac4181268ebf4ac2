package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;

/**
 * Long press on a notice: "删除该通知" or "取消" at the bottom of the screen. Deleting calls the
 * listener (which asks the server) and closes the dialog.
 */
public class DelNoticeDialog extends BaseCustomDialog {
    private onClicklistener onClicklistener;

    public DelNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_del_notice;
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.tv_del).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_del && onClicklistener != null) {
            onClicklistener.onClick();
        }
        dismiss();
    }

    public void setOnClickListener(onClicklistener onClicklistener) {
        this.onClicklistener = onClicklistener;
    }

    public interface onClicklistener {
        void onClick();
    }
}
