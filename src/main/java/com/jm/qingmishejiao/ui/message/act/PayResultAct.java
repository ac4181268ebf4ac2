/*
 * Shows a transfer result from three extras that actionStart packs into a Bundle: type, name and
 * money. initData copies them into fields, and initViewAndUtil reads those fields, so initData has
 * to run first. Type 0 shows the success image and text, plus the payee and amount lines when they
 * are given. Any other type hides the image and shows the failure text. The finish button just
 * closes the screen.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

/**
 * 转账结果: type 0 转账成功 (to whom, how much), type 1 转账失败.
 */
public class PayResultAct extends MyTitleBarActivity {

    /**
     * Only 0 means success, so every other type value is treated as a failure.
     */
    private static final int SUCCESS = 0;

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private int type;
    private String name;
    private String money;

    public static void actionStart(Context context, int type, String name, String money) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name", name);
        bundle.putString("money", money);
        IntentUtil.intentToActivity(context, PayResultAct.class, bundle);
    }

    /**
     * Passes null for name and money, so on success those two text views keep whatever the layout
     * set.
     */
    public static void actionStart(Context context, int type) {
        actionStart(context, type, null, null);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt returns 0 when the key is missing, so a bundle without a type shows success.
        type = bundle.getInt("type");
        name = bundle.getString("name");
        money = bundle.getString("money");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "转账");
    }

    @Override
    public void initViewAndUtil() {
        if (type == SUCCESS) {
            ivResult.setImageResource(R.drawable.pay_success);
            tvResult.setText("转账成功");
            if (!TextUtils.isEmpty(name)) {
                // For example, a name of "A" gives "待A确认收款".
                tvName.setText(String.format("待%s确认收款", name));
            }
            if (!TextUtils.isEmpty(money)) {
                // The amount is formatted into the mywallet_act_tag string resource as its single
                // argument.
                tvMoney.setText(String.format(getString(R.string.mywallet_act_tag), money));
            }
        } else {
            // On failure the name and money views are never set, even when values were passed.
            ivResult.setVisibility(View.GONE);
            tvResult.setText("转账失败");
        }
    }

    @Override
    public void initNetLink() {
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked(View view) {
        finish();
    }
}
