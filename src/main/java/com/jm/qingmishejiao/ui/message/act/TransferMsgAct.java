/*
 * Shows the details of one transfer message opened from chat. actionStart puts the TransferMessage
 * parcel in the bundle, initData reads it back, and initViewAndUtil asks
 * TransferUtil.transferDetail for the record by its transfer id. The callback fills in the amount
 * and start time. It then picks the icon, title, tip and extra views from the record's state (1, 2
 * or 3) and from whether the current user is the payer. The confirm button, shown only to the
 * receiver of a state 1 transfer, calls transferReceipt, and the check-money link opens the
 * wallet.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.TransferDetailBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.message.util.TransferUtil;
import com.jm.qingmishejiao.ui.wallet.act.MyWalletAct;
import com.jm.qingmishejiao.utils.rongMsg.TransferMessage;

/**
 * 转账详情界面
 */
public class TransferMsgAct extends MyTitleBarActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_check_money)
    TextView tvCheckMoney;
    /**
     * Null when the bundle lacked the parcel. In that case no detail request is made and the
     * confirm click does nothing.
     */
    private TransferMessage transferMessage;
    private TransferUtil transferUtil;

    @Override
    protected void initData(Bundle b) {
        super.initData(b);
        transferMessage = b.getParcelable("transferMessage");
    }

    @Override
    public void initViewAndUtil() {
        transferUtil = new TransferUtil(getActivity());
        setTransferData();
    }

    private void setTransferData() {
        if (transferMessage != null) {
            transferUtil.transferDetail(transferMessage.getTransferId(), new RequestCallBack() {
                @Override
                public void success(Object o) {
                    TransferDetailBean transferDetailBean = (TransferDetailBean) o;
                    // The amount comes from the message, not the detail bean, and is formatted by
                    // DoubleUtil.
                    tvMoney.setText(DoubleUtil.toFormatString(transferMessage.getMoney()));
                    //            判断一下当前是自己发的，还是自己收到的
                    boolean isSend = transferMessage.getPayUserId().equals("" + UserData.getInstance().getId());
                    tvTimeStart.setVisibility(View.VISIBLE);
                    tvTimeStart.setText("转账时间：" + transferDetailBean.getCreateTime());
                    // Any state other than 1, 2 or 3 leaves the icon, name and tip as laid out;
                    // only the start time is filled in.
                    switch (transferDetailBean.getState()) {
                        // State 1 is pending. Only the receiving side gets the confirm button made
                        // visible.
                        case 1:
                            ivStatus.setImageResource(R.drawable.pay_waiting);
                            if (isSend) {
                                tvTip.setText("24小时内朋友未确认，将退还给你。");
                                tvName.setText("待" + transferMessage.getGetName() + "收钱");
                            } else {
                                tvTip.setText("24小时内朋友未确认，将退还给对方。");
                                tvName.setText("待确认收款");
                                btnConfirm.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            //已收钱
                            if (isSend) {
                                // The payer sees the receive time, taken from the message's income
                                // time. The receiver's branch instead hides the tip and shows the
                                // wallet link.
                                ivStatus.setImageResource(R.drawable.take_money);
                                tvName.setText(transferMessage.getGetName() + "已收钱");
                                tvTip.setText("已存入对方钱包中");
                                tvTimeEnd.setVisibility(View.VISIBLE);
                                tvTimeEnd.setText("收钱时间：" + transferMessage.getIncomeTime());
                            } else {
                                ivStatus.setImageResource(R.drawable.pay_success);
                                tvName.setText("已收钱");
                                tvTip.setVisibility(View.GONE);
                                tvCheckMoney.setVisibility(View.VISIBLE);
                            }
                            break;
                        // State 3 gives both sides the same icon and title; only the tip wording
                        // depends on isSend.
                        case 3:
                            ivStatus.setImageResource(R.drawable.time_gone);
                            tvName.setText("已过期");
                            if (isSend) {
                                tvTip.setText("转账已过期，金额已退回至你的钱包余额");
                            } else {
                                tvTip.setText("转账已过期，金额已退回至对方钱包余额");
                            }
                            break;
                    }
                }
            });

        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, "转账");
    }

    /**
     * The parcel key must match the "transferMessage" key read in initData.
     */
    public static void actionStart(Context context, TransferMessage transferMessage) {
        Bundle b = new Bundle();
        b.putParcelable("transferMessage", transferMessage);
        IntentUtil.intentToActivity(context, TransferMsgAct.class, b);
    }

    /**
     * @param savedInstanceState 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_check_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                //                这个是确认收钱
                if (transferMessage != null) {
                    // No callback is passed, so this screen does not redraw the status after
                    // confirming.
                    transferUtil.transferReceipt(transferMessage.getTransferId());
                }
                break;
            case R.id.tv_check_money:
                //                钱包
                MyWalletAct.actionStart(getActivity());
                break;
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_transfer_msg;
    }
}
