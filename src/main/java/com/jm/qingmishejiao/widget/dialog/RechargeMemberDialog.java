/*
 * Shows a membership purchase dialog for a monthly, yearly or lifetime plan, and reports the
 * chosen plan, quantity and price to a listener when the user pays. Callers first pass the plan
 * prices with setOpenMenberDialogData, which also resets the quantity to 1, then call show(type).
 * show rebuilds both the view and the dialog on every call, so each opening reads the current
 * type, quantity and prices. The plus and minus buttons change the quantity and refresh the amount
 * in place. Pay only reaches the listener when the agreement checkbox is ticked.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.MemberPageBean;
import com.jm.qingmishejiao.ui.common.act.ProtocolAct;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

/**
 * 描述:点击会员规则dialog
 */
public class RechargeMemberDialog extends XPBaseUtil implements View.OnClickListener {
    /**
     * 月度会员
     */
    public final static int MONTH = 0;
    /**
     * 年度会员
     */
    public final static int YEAR = 1;
    /**
     * 终身会员
     */
    public final static int LIFE = 2;

    private TextView tvNum;
    TextView tvTitle;
    TextView tvAmount;
    TextView tvNotice;
    View view;
    private CheckBox cbReadRule;
    MyCustomDialog dialog;
    /**
     * One of MONTH, YEAR or LIFE. show sets it, and initView, the pay handler and onClick read it.
     */
    int type;
    private MemberPageBean memberPageBean;//全局暂存充值界面数据用于修改复用
    private int num = 1;//充值数量（月/年）

    /**
     * Call this before show so the new view starts at quantity 1 and reads these prices.
     */
    public void setOpenMenberDialogData(MemberPageBean bean) {
        num = 1;//初始化
        this.memberPageBean = bean;
    }

    OnRechargeMemberListener listener;

    public RechargeMemberDialog(Context context, OnRechargeMemberListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Inflates a new layout on every call. With no bean set, the title, amount and notice keep
     * their layout defaults. For month or year the amount is num times the unit price, for example
     * 2 × 30 gives 60.
     */
    private void initView() {
        view = View.inflate(getContext(), R.layout.dialog_recharge_member, null);
        view.findViewById(R.id.iv_add).setOnClickListener(this);
        view.findViewById(R.id.iv_sub).setOnClickListener(this);
        view.findViewById(R.id.tv_protocol).setOnClickListener(this);
        cbReadRule = (CheckBox) view.findViewById(R.id.cb_read_rule);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        tvNum.setText(String.valueOf(num));
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        if (memberPageBean != null) {
            switch (type) {
                case MONTH:
                    tvTitle.setText("月度会员");
                    tvAmount.setText("￥" + (num * memberPageBean.getMonth()));
                    tvNotice.setText("充值" + memberPageBean.getMonthC() + "月送" + memberPageBean.getMonthS() + "月");
                    break;
                case YEAR:
                    tvTitle.setText("年度会员");
                    tvAmount.setText("￥" + (num * memberPageBean.getYear()));
                    tvNotice.setText("充值" + memberPageBean.getYearC() + "年送" + memberPageBean.getYearS() + "月");
                    break;
                // The lifetime plan ignores num: it shows getAlways as the amount and getAlwaysNew
                // in the notice.
                case LIFE:
                    tvTitle.setText("终身会员");
                    tvAmount.setText("￥" + memberPageBean.getAlways());
                    tvNotice.setText("现价" + memberPageBean.getAlwaysNew());
                    break;
            }
        }
    }

    /**
     * Wraps the view built by initView, so it must run after initView. For month and year the
     * price passed on pay is num times the unit price. For LIFE it is getAlwaysNew.
     */
    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(view)
                .isClickOutSide(true)
                .viewOnclick(R.id.btn_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cbReadRule.isChecked()) {
                            if (listener != null) {
                                if (type == MONTH) {
                                    listener.clickPay(type, num, num * memberPageBean.getMonth());
                                } else if (type == YEAR) {
                                    listener.clickPay(type, num, num * memberPageBean.getYear());
                                } else if (type == LIFE) {
                                    listener.clickPay(type, num, memberPageBean.getAlwaysNew());
                                }
                            }
                        } else {
                            showToast("请先勾选用户协议");
                        }
                    }
                })
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .build();
    }

    /**
     * The type is stored first because initView reads it. initView then has to run before
     * initDialog, which needs the inflated view.
     */
    public void show(int type) {
        this.type = type;
        initView();
        initDialog();
        dialog.show();
    }

    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Minus never takes num below 1, so at 1 it stays 1. For LIFE both plus and minus are
        // ignored.
        switch (v.getId()) {
            case R.id.iv_sub:
                if (type != LIFE) {
                    if (num > 1) {
                        num--;
                    }
                }
                break;
            case R.id.iv_add:
                if (type != LIFE) {
                    num++;
                }
                break;
            case R.id.tv_protocol:
                ProtocolAct.actionStart(getContext(), 0, "");
                break;
        }
        // Refreshes after every click, the protocol link included. The LIFE amount is left alone
        // because it does not scale with num.
        if (memberPageBean != null) {
            tvNum.setText(String.valueOf(num));
            if (type == MONTH) {
                tvAmount.setText("￥" + (num * memberPageBean.getMonth()));
            } else if (type == YEAR) {
                tvAmount.setText("￥" + (num * memberPageBean.getYear()));
            }
        }
    }

    public interface OnRechargeMemberListener {
        /**
         * price is num times the unit price for month and year, and getAlwaysNew for the lifetime
         * plan.
         */
        void clickPay(int type, int num, double price);
    }
}
