/*
 * Shows the balance passed in the launch bundle and offers two ways on. The title's right text
 * opens BalanceDetailsAct. The withdraw button opens WithdrawAct with the same balance and closes
 * this screen. Nothing is loaded from the network here.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

/**
 * 我的余额
 */
public class MyBalanceAct extends MyTitleBarActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private Double balance;

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle intent) {
        super.initData(intent);
        // getDouble returns a primitive, 0.0 when the key is missing, and the value is boxed into
        // balance; e.g. 12.5 is formatted by DoubleUtil.toFormatString and placed into
        // mywallet_act_tag.
        balance = intent.getDouble("balance");
        if (balance != null) {
            tvBalance.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(balance)));
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_balance), getString(R.string.title_right_detail));
        // The right title text gets its own colour, separate from the title.
        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BalanceDetailsAct.actionStart(getActivity());
            }
        });
    }

    /**
     * balance must not be null, because putDouble takes a primitive and unboxing null throws.
     */
    public static void actionStart(Context context, Double balance) {
        Bundle bundle = new Bundle();
        bundle.putDouble("balance", balance);
        IntentUtil.intentToActivity(context, MyBalanceAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_withdraw)
    public void onViewClicked() {
        WithdrawAct.actionStart(this, balance);
        // Finishing here means that leaving WithdrawAct does not return to this screen.
        finish();
    }
}
