/*
 * Shows a focusable bottom popup with a payment's tip, amount, and optional rate and cost, and
 * collects a six-character password. The constructor inflates the layout, finds the views, and
 * wires the close icon and a text watcher. The chained setters fill the texts afterwards, and show
 * places the window. The watcher reads the listener on every change, so it may be set after
 * construction.
 */
package com.jm.qingmishejiao.widget.paywindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jm.core.common.widget.edittext.PwdEditText;
import com.jm.qingmishejiao.R;

/**
 * 支付密码弹窗: shows what is paid and takes the 6-digit pay password. When the sixth digit is
 * entered the listener gets the password; the caller dismisses the window.
 */
public class PayWindow extends PopupWindow {

    /**
     * The watcher fires whenever an edit leaves the length at this value, so deleting a character
     * and typing it again reports the password a second time.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final Context context;
    private final TextView tvTip;
    private final TextView tvMoney;
    private final TextView tvRate;
    private final TextView tvCost;
    private OnPasswordFinishedListener onPasswordFinishedListener;

    public PayWindow(Context context) {
        // The true argument makes the popup focusable, which the password field needs to receive
        // keyboard input.
        super(LayoutInflater.from(context).inflate(R.layout.window_pay, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        View view = getContentView();
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvRate = (TextView) view.findViewById(R.id.tv_rate);
        tvCost = (TextView) view.findViewById(R.id.tv_cost);
        PwdEditText etPwd = (PwdEditText) view.findViewById(R.id.et_pwd);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH && onPasswordFinishedListener != null) {
                    onPasswordFinishedListener.onFinish(s.toString());
                }
            }
        });
        // Focus goes to the field so typing reaches it as soon as the window shows.
        etPwd.requestFocus();
        // The soft keyboard comes up with the window and pushes it up.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Together with setOutsideTouchable below, the background lets a touch outside the window
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    /**
     * What is paid for, e.g. 转账.
     */
    public PayWindow setTip(String tip) {
        tvTip.setText(tip);
        return this;
    }

    /**
     * Shown as ¥money.
     */
    public PayWindow setMoney(String money) {
        // The money text is the format argument; each setter returns this so calls can chain
        // before show.
        tvMoney.setText(String.format(context.getString(R.string.mywallet_act_tag), money));
        return this;
    }

    /**
     * 提现费率 in percent.
     */
    public PayWindow setRate(String rate) {
        tvRate.setText(String.format(context.getString(R.string.wallet_pay_rate), rate));
        // Rate and cost rows are made visible only when their setters run; otherwise they keep the
        // visibility the layout gives them.
        tvRate.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 手续费 in yuan.
     */
    public PayWindow setCost(String cost) {
        tvCost.setText(String.format(context.getString(R.string.wallet_pay_cost), cost));
        tvCost.setVisibility(View.VISIBLE);
        return this;
    }

    public PayWindow setOnPasswordFinishedListener(OnPasswordFinishedListener onPasswordFinishedListener) {
        this.onPasswordFinishedListener = onPasswordFinishedListener;
        return this;
    }

    /**
     * Shows the window at the bottom of parent's window.
     */
    public void show(View parent) {
        // The parent is used only to reach its window; the popup sits at the bottom edge with no
        // offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
