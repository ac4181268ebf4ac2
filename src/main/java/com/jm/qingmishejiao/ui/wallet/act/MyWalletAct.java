/*
 * Shows the user's wallet balance and links to the balance, bank card and pay-password screens.
 * initViewAndUtil creates the WalletDetailUtil and the recharge dialog, and initNetLink relies on
 * that helper to request the balance. Each successful response is stored in balanceInfoBean and
 * written, formatted, into tvSmallChange. A MY_REFRESH_BALANCE event repeats the same request. The
 * stored bean is what the balance row hands to MyBalanceAct.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.BalanceInfoBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.WalletDetailUtil;
import com.jm.qingmishejiao.widget.dialog.RechargeDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class MyWalletAct extends MyTitleBarActivity {

    /**
     * Receives the formatted balance; both balance callbacks write to it.
     */
    @BindView(R.id.tv_smallChange)
    TextView tvSmallChange;
    /**
     * Phone number read from a string resource; it is shown as the recharge dialog's content and
     * dialed from its call button.
     */
    private String mobile;
    private RechargeDialog rechargeDialog;

    @Override
    public void initViewAndUtil() {
        mobile = getString(R.string.recharge_mobile);
        // Must be assigned before initNetLink or a refresh event uses it, since both call
        // httpWallet on it without a null check.
        walletDetailUtil = new WalletDetailUtil(this);

        initDialog();

    }

    /**
     * Builds the recharge dialog once and keeps it in rechargeDialog; the call button dials
     * mobile, and cancel adds no action of its own.
     */
    private void initDialog() {
        rechargeDialog = new RechargeDialog(this, new RechargeDialog.OnRechargeListener() {
            @Override
            public void onCall(View view) {
                IntentUtil.callMobile(MyWalletAct.this, mobile);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        rechargeDialog.setContent(mobile);
    }

    @Override
    public void initNetLink() {
        // The callback casts the response to BalanceInfoBean, formats its count with
        // DoubleUtil.toFormatString and fills the mywallet_act_tag template through String.format.
        walletDetailUtil.httpWallet(new RequestCallBack() {
            @Override
            public void success(Object data) {
                balanceInfoBean = (BalanceInfoBean) data;

                tvSmallChange.setText(String.format(getResources().getString(R.string.mywallet_act_tag),DoubleUtil.toFormatString(balanceInfoBean.getCount())));
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_wallet));
    }

    /**
     * Starts the screen with an empty Bundle, so it needs no extras.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyWalletAct.class, bundle);
    }
    private WalletDetailUtil walletDetailUtil;
    /**
     * Stays null until the first balance response arrives; the balance row checks for that before
     * opening MyBalanceAct.
     */
    private BalanceInfoBean balanceInfoBean;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.ll_pay_psw)
    LinearLayout llPayPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to the content view, after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. Only MY_REFRESH_BALANCE triggers a
     * refetch, and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent message) {
        if (message.getId() == MessageEvent.MY_REFRESH_BALANCE) {
                walletDetailUtil.httpWallet(new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        balanceInfoBean = (BalanceInfoBean) data;

                        tvSmallChange.setText(String.format(getResources().getString(R.string.mywallet_act_tag),DoubleUtil.toFormatString(balanceInfoBean.getCount())));
                    }
                });
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_wallet;
    }

    @OnClick({R.id.ll_balance, R.id.ll_bank_card, R.id.ll_pay_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balance:
                // Taps made before the first balance response do nothing, because there is no
                // count to pass yet.
                if (balanceInfoBean != null) {
                    MyBalanceAct.actionStart(this, balanceInfoBean.getCount());
                }
                break;
            case R.id.ll_bank_card:
                BankCardAct.actionStart(this, true);
                break;
            case R.id.ll_pay_psw:
                // Opens the pay-password screen in its change_pay_pwd mode for the current user's
                // mobile from UserData.
                PayPswAct.actionStart(this, UserData.getInstance().getMobile(), PayPswAct.change_pay_pwd);
                break;
        }
    }
}
