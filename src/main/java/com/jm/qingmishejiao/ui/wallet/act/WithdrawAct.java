/*
 * Collects a withdrawal amount and sends it either to a bank card or to the ZFB account typed into
 * two fields. initNetLink loads the minimum amount, fee ratio and notice text, and preselects the
 * first saved card. initData shows the balance passed in by actionStart. Tab clicks go through
 * setLayoutView, which swaps the visible section and records the route in type. httpApplyCash
 * validates the input for that route, waits for userIsSetPswUtil to report success, then opens a
 * PayWindow whose finished password triggers httpCashBank. A card picked on BankCardAct returns
 * through onEventCallBack as SELECTED_BANK_CARD.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.BankCard;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.common.act.ProtocolAct;
import com.jm.qingmishejiao.ui.mine.util.WalletDetailUtil;
import com.jm.qingmishejiao.ui.wallet.util.BankUtil;
import com.jm.qingmishejiao.utils.UserIsSetPswUtil;
import com.jm.qingmishejiao.widget.paywindow.OnPasswordFinishedListener;
import com.jm.qingmishejiao.widget.paywindow.PayWindow;

import java.util.List;

import org.json.JSONObject;

public class WithdrawAct extends MyTitleBarActivity {
    BankUtil bankUtil;
    WalletDetailUtil walletDetailUtil;
    UserIsSetPswUtil userIsSetPswUtil;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.view_bank_cark)
    View viewBankCark;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.view_zfb)
    View viewZfb;
    @BindView(R.id.edit_balance)
    EditText editBalance;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.edit_account)
    MyClearEditText editAccount;
    @BindView(R.id.edit_name)
    MyClearEditText editName;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_balance2)
    TextView tvBalance2;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.tv_min_cash)
    TextView tvMinCash;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.ll_select_card)
    LinearLayout llSelectCard;
    @BindView(R.id.ll_select_zfb)
    LinearLayout llSelectZfb;

    /**
     * Null until the bank list yields a card or one is picked; the card route refuses to submit
     * while it stays null.
     */
    BankCard bankCard;
    /**
     * Starts on the card route, BANK_CARK; setLayoutView is the only place that changes it.
     */
    private int type = 1;
    private final int BANK_CARK = 1;
    private final int ZFB = 0;
    private Double balance;
    String content;

    /**
     * 20 applies only until the server's cashMin reply overwrites it. cashRatio stays 0 until
     * then, which makes the fee shown in the pay window 0.
     */
    double cashMin = 20;
    double cashRatio;

    @Override
    public void initViewAndUtil() {
        walletDetailUtil = new WalletDetailUtil(this);
        bankUtil = new BankUtil(this);
        userIsSetPswUtil = new UserIsSetPswUtil(this);
    }

    @Override
    public void initNetLink() {

        // The two requests are independent, so either can finish first, and a submit before the
        // cash reply uses the defaults above.
        walletDetailUtil.httpGetCashMin(new RequestCallBack() {
            @Override
            public void success(Object result) {
                JSONObject object = (JSONObject) result;
                if (object != null) {
                    cashMin = object.optDouble("cashMin");
                    cashRatio = object.optDouble("cashRatio");
                    content = object.optString("content");
                    tvMinCash.setText("最低提现金额" + cashMin + "，当前余额");
                }
            }
        });

        bankUtil.httpGetBankList(new RequestCallBack() {
            @Override
            public void success(Object result) {
                List<BankCard> bankCardList = (List<BankCard>) result;
                // An empty list leaves bankCard null and the label untouched.
                if(bankCardList.size()>0){
                    bankCard = bankCardList.get(0);
                    // getEndString with 4 keeps the last four digits, so an account ending in 6789
                    // appears as the bank name followed by (尾号6789).
                    tvBankAccount.setText(bankCard.getBankName() + "(尾号" + StringUtil.getEndString(bankCard.getBankAccount(), 4) + ")");
                }
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Read under the same "balance" key that actionStart writes.
        balance = bundle.getDouble("balance");
        if (balance != null) {
            tvBalance2.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(balance)));
        }
    }

    @Override
    protected void initTitle() {
        // The right-hand title text opens the withdraw history.
        setTitle(true, getString(R.string.title_withdraw), getString(R.string.title_withdraw_record));
        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawRecordAct.actinStart(getActivity());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_withdraw;
    }

    public static void actionStart(Context context, Double jieSuanIncome) {
        Bundle bundle = new Bundle();
        bundle.putDouble("balance", jieSuanIncome);
        IntentUtil.intentToActivity(context, WithdrawAct.class, bundle);
    }

    @OnClick({R.id.rl_bank_card, R.id.rl_zfb, R.id.tv_all_withdraw, R.id.tv_notice, R.id.btn_confim, R.id.ll_select_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_card:
                setLayoutView(BANK_CARK);
                break;
            case R.id.rl_zfb:
                setLayoutView(ZFB);
                break;
            case R.id.tv_all_withdraw:
                // Copies the whole balance as text; for example, 150.5 becomes "150.5", which
                // httpApplyCash parses back.
                editBalance.setText(String.valueOf(balance));
                break;
            case R.id.tv_notice:
                ProtocolAct.actionStart(this, 1, content);
                break;
            case R.id.ll_select_card:
                // The chosen card comes back later as a SELECTED_BANK_CARD event, handled in
                // onEventCallBack.
                BankCardAct.actionStart(this, false);
                break;
            case R.id.btn_confim:
                httpApplyCash();
                break;
        }
    }

    /**
     * The chosen tab gets the dark text colour, a visible underline and its input section, while
     * the other tab gets the grey colour with both hidden.
     */
    private void setLayoutView(int type) {
        switch (type) {
            case BANK_CARK:
                tvBankCard.setTextColor(getResources().getColor(R.color.color333333));
                viewBankCark.setVisibility(View.VISIBLE);
                llSelectCard.setVisibility(View.VISIBLE);
                tvZfb.setTextColor(getResources().getColor(R.color.color999999));
                viewZfb.setVisibility(View.GONE);
                llSelectZfb.setVisibility(View.GONE);
                break;
            case ZFB:
                tvZfb.setTextColor(getResources().getColor(R.color.color333333));
                viewZfb.setVisibility(View.VISIBLE);
                llSelectZfb.setVisibility(View.VISIBLE);
                tvBankCard.setTextColor(getResources().getColor(R.color.color999999));
                viewBankCark.setVisibility(View.GONE);
                llSelectCard.setVisibility(View.GONE);
                break;
        }
        // Saved last, so httpApplyCash and the cash request see the route that is on screen.
        this.type = type;
    }

    //提现申请
    private void httpApplyCash() {
        if (EditUtil.getEditString(editBalance).equals("")) {
            showToast("请输入提现金额");
            return;
        }
        final double amount;
        // Text that is not a number, such as "12a", lands in the catch and gets the same prompt as
        // an empty field.
        try {
            amount = Double.valueOf(EditUtil.getEditString(editBalance));
        } catch (NumberFormatException e) {
            showToast("请输入提现金额");
            return;
        }
        //验证提现金额
        if (amount < cashMin) {
            // With cashMin at 20, an input of 19.99 stops here and 20 passes.
            showToast("最低提现金额" + cashMin);
            return;
        }
        //判断是银行卡,还是支付宝
        if (type == BANK_CARK) {
            if (bankCard == null) {
                showToast("请选择提现银行卡");
                return;
            }
        } else {
            // On this route both the name and the account are required; the check below, not the
            // helper's result, decides whether to stop.
            EditUtil.getEditsStringAutoTip(this, editName, editAccount);
            if (EditUtil.getEditString(editName).equals("") || EditUtil.getEditString(editAccount).equals("")) {
                return;
            }
        }

        // The pay window opens only from this callback's success.
        userIsSetPswUtil.userIsSetPsw(new RequestCallBack() {
            @Override
            public void success(Object result) {
                final PayWindow payWindow = new PayWindow(getActivity());
                // The fee shown is amount × cashRatio / 100, so withdrawing 100 at a ratio of 5
                // shows 5.0. amount is final so these inner callbacks can capture it.
                payWindow.setMoney(String.valueOf(amount)).setRate(String.valueOf(cashRatio)).setCost(String.valueOf(amount * cashRatio / 100)).setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
                    @Override
                    public void onFinish(String pwd) {
                        // The amount, the entered password and both text fields are sent on either
                        // route. type tells the server which route applies; with no card loaded
                        // (Alipay) the bank id goes as -1, which the request leaves out.
                        walletDetailUtil.httpCashBank(String.valueOf(amount), pwd, type, bankCard == null ? -1 : bankCard.getId(), editName.getText().toString(), editAccount.getText().toString(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                // Only a successful reply closes the screen and the pay window;
                                // otherwise both stay open.
                                finish();
                                payWindow.dismiss();
                            }
                        });
                    }
                }).show(rlParent);
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        //选择银行卡回调
        if (event.getId() == MessageEvent.SELECTED_BANK_CARD) {
            // Takes the first element of the event's payload. A null there clears bankCard, so the
            // card route asks for a card again, while the old label stays.
            bankCard = (BankCard) event.getMessage()[0];
            if (bankCard != null) {
                tvBankAccount.setText(bankCard.getBankName() + "(尾号" + StringUtil.getEndString(bankCard.getBankAccount(), 4) + ")");
            }

        }
    }
}
