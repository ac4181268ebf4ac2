package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

/**
 * Centered dialog for choosing one of two payment options and confirming. Tapping a row sets
 * payType (0 for ll_wx, 1 for ll_zfb) and redraws both state marks. Confirm passes payType to the
 * listener only after a choice has been made; cancel calls ClickCancel. The layout is inflated
 * before the dialog is built so that the two state views are already found.
 */
public class SelectRechargeDialog extends XPBaseUtil {

    MyCustomDialog dialog;
    View view;
    OnSelectRechargeListener listener;
    private TextView tvWx, tvZfb;
    /**
     * -1 means nothing has been chosen yet. Because the instance is reused, a choice stays
     * selected across later show calls.
     */
    private int payType = -1;

    public SelectRechargeDialog(Context context, OnSelectRechargeListener listener) {
        super(context);
        this.listener = listener;
        // initView must run first, because initDialog passes the inflated view to the builder.
        initView();
        initDialog();
    }

    private void initView() {
        view = View.inflate(getContext(), R.layout.dialog_select_recharge, null);
        tvWx = view.findViewById(R.id.tv_wx_state);
        tvZfb = view.findViewById(R.id.tv_zfb_state);
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .view(view)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener must not be null; it is called without checking.
                        listener.ClickCancel();
                        dialog.dismiss();
                    }
                }).viewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming with nothing chosen keeps the dialog open and only shows a
                        // toast.
                        if (payType != -1) {
                            listener.ClickConfirm(payType);
                            dialog.dismiss();
                        } else {
                            showToast("请先选择当前的支付方式");
                        }
                    }
                }).viewOnclick(R.id.ll_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 0;
                        refreshSelectState(payType);
                    }
                }).viewOnclick(R.id.ll_zfb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 1;
                        refreshSelectState(payType);
                    }
                })
                .build();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Resets both marks to the unselected drawable and then highlights only the chosen one; any
     * other value leaves both unselected.
     */
    private void refreshSelectState(int payType) {
        tvWx.setBackgroundResource(R.drawable.tc_nor_wx);
        tvZfb.setBackgroundResource(R.drawable.tc_nor_wx);
        if (payType == 0) {
            tvWx.setBackgroundResource(R.drawable.share_icon_rb_per);
        } else if (payType == 1) {
            tvZfb.setBackgroundResource(R.drawable.share_icon_rb_per);
        }
    }

    public interface OnSelectRechargeListener {
        void ClickCancel();

        void ClickConfirm(int payType);
    }
}
