/*
 * Collects a transfer remark in a centered dialog. BaseCustomDialog's constructor inflates the
 * layout and calls initDialogView, which binds the field and routes both buttons to onClick.
 * Cancel only closes the dialog; confirm passes the typed text to the callback set later, then
 * closes.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;

/**
 * 添加转账说明: "确定" hands the entered remark (a String, may be empty) to the callback.
 */
public class AddTransferRemarkDialog extends BaseCustomDialog {

    // No initializers: the super constructor fills it through initDialogView.
    private EditText etRemark;
    /**
     * Optional and set through setRequestCallBack; if it is still null when the user confirms, the
     * remark is dropped.
     */
    private RequestCallBack requestCallBack;

    public AddTransferRemarkDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_add_transfer_remark;
    }

    @Override
    public void initDialogView(View view) {
        etRemark = (EditText) view.findViewById(R.id.et_remark);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // A null callback is skipped, but the dismiss below still runs, so confirming
                // always closes the dialog.
                if (requestCallBack != null) {
                    requestCallBack.success(EditUtil.getEditString(etRemark));
                }
                dismiss();
                break;
        }
    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }
}
