/*
 * Membership purchase screen. On start it loads the plan prices and promotion rules and shows them
 * in three plan cards. Tapping a card records the plan in type and enables the confirm button.
 * Confirm passes memberPageBean and type to RechargeMemberDialog, whose clickPay opens
 * SelectRechargeDialog. Confirming a payment method closes the member dialog and sends the
 * open-VIP request through OpenVipUtil. The response payload then goes to PayUtil for WeChat or
 * Alipay payment.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.textview.LineTextView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MemberPageBean;
import com.jm.qingmishejiao.ui.wallet.util.OpenVipUtil;
import com.jm.qingmishejiao.utils.PayUtil;
import com.jm.qingmishejiao.widget.dialog.RechargeMemberDialog;
import com.jm.qingmishejiao.widget.dialog.SelectRechargeDialog;

import org.json.JSONObject;

public class OpenVipAct extends MyTitleBarActivity {


    /**
     * Title bar views are bound here, but initTitle hides the title bar, and of these only
     * llReturn has a click handler.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_month_rule)
    TextView tvMonthRule;
    @BindView(R.id.tv_year_money)
    TextView tvYearMoney;
    @BindView(R.id.tv_year_rule)
    TextView tvYearRule;
    @BindView(R.id.tv_always_money)
    TextView tvAlwaysMoney;
    /**
     * Bound as the library's LineTextView; it shows the original price text.
     */
    @BindView(R.id.tv_oll_money)
    LineTextView tvOllMoney;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.ll_month_member)
    LinearLayout llMonthMember;
    @BindView(R.id.ll_year_member)
    LinearLayout llYearMember;
    @BindView(R.id.ll_lifelong_member)
    LinearLayout llLifelongMember;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Plan indices used by selectMember; onViewClicked passes the same values 0, 1 and 2 as
     * literals.
     */
    private final int MONTH = 0;
    private final int YEAR = 1;
    private final int LIFTLONG = 2;
    /**
     * Last selected plan. It stays 0 (MONTH) until selectMember runs, and it is the value handed
     * to the member dialog on confirm.
     */
    int type;

    private OpenVipUtil openVipUtil;
    /**
     * Null until the page request succeeds and parses; confirm passes whatever it holds to the
     * dialog.
     */
    private MemberPageBean memberPageBean;
    private PayUtil payUtil;

    @Override
    public void initViewAndUtil() {

        openVipUtil = new OpenVipUtil(this);
        payUtil = new PayUtil(this);
        initDialog();
        // The page data is requested here, which is why initNetLink has no work of its own.
        getHttpDataAndInitUi();
    }

    private void getHttpDataAndInitUi() {
        openVipUtil.httpGetOpenMemberPageData(new RequestCallBack() {
            @Override
            public void success(Object data) {
                // Parses the JSON into MemberPageBean; the cards are filled only when parsing
                // gives a non-null bean.
                memberPageBean = GsonUtil.gsonToBean((JSONObject) data, MemberPageBean.class);
                if (memberPageBean != null)
                    initCurrentPageUi();
            }
        });

    }

    private void initCurrentPageUi() {
        // Prices get a ￥ prefix; for example a month value of 30 shows as ￥30.
        tvMonthMoney.setText("￥" + memberPageBean.getMonth());
        tvYearMoney.setText("￥" + memberPageBean.getYear());
        tvAlwaysMoney.setText("￥" + memberPageBean.getAlways());
        // Builds the rule text from the charge and bonus counts: monthC 3 and monthS 1 give
        // 充值3月送1月, while the year rule counts its bonus in months, so yearC 1 and yearS 2 give
        // 充值1年送2月.
        tvMonthRule.setText("充值" + memberPageBean.getMonthC() + "月送" + memberPageBean.getMonthS() + "月");
        tvYearRule.setText("充值" + memberPageBean.getYearC() + "年送" + memberPageBean.getYearS() + "月");
        tvOllMoney.setText("原价" + memberPageBean.getAlwaysOld());
        tvCurrentMoney.setText("现价" + memberPageBean.getAlwaysNew());
    }

    @Override
    public void initNetLink() {

    }

    RechargeMemberDialog rechargeMemberDialog;
    SelectRechargeDialog selectRechargeDialog;

    private void initDialog() {
        // The dialog reports the chosen plan type, count and amount, and these pass unchanged into
        // showPayDialog.
        rechargeMemberDialog = new RechargeMemberDialog(this, new RechargeMemberDialog.OnRechargeMemberListener() {
            @Override
            public void clickPay(int type,int num,double money) {
                showPayDialog(type,num,money);
            }
        });
    }

    /**
     * 弹出支付弹窗.
     */
    private void showPayDialog(int type,int num,double money) {
        // A new selection dialog is created on every call. Its listener captures the type, num and
        // money given to this call.
        selectRechargeDialog = new SelectRechargeDialog(getActivity(),
                new SelectRechargeDialog.OnSelectRechargeListener() {
                    @Override
                    public void ClickConfirm(int payType) {
                        if (rechargeMemberDialog != null) {
                            // Closes the member dialog before the order request, so only the
                            // payment flow stays on screen.
                            rechargeMemberDialog.closeDialog();
                        }
                        // Sends the plan choice together with the chosen payment type, and the
                        // response is dispatched on that same payType.
                        openVipUtil.httpImmediatelyOpenVip(type,num,money,payType, new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                JSONObject result = (JSONObject) data;
                                // 0: WeChat Pay, 1: Alipay
                                if (payType == 0) {
                                    // WeChat receives the data field as a JSON object, while
                                    // Alipay receives it as a string; any other payType starts no
                                    // payment.
                                    payUtil.startWXPay(result.optJSONObject("data"));
                                } else if (payType == 1) {
                                    payUtil.startAlipayPay(result.optString("data"));
                                }
                            }
                        });
                    }

                    @Override
                    public void ClickCancel() {

                    }
                });
        selectRechargeDialog.show();
    }

    @Override
    protected void initTitle() {
        // Hides both the status bar and the title bar, leaving llReturn as the on-screen way back.
        hideStatusBar();
        hideTitleBar();
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, OpenVipAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_open_vip;
    }

    @OnClick({R.id.ll_return, R.id.btn_confirm, R.id.ll_month_member, R.id.ll_year_member, R.id.ll_lifelong_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_month_member:
                selectMember(0);
                break;
            case R.id.ll_year_member:
                selectMember(1);
                break;
            case R.id.ll_lifelong_member:
                selectMember(2);
                break;
            case R.id.btn_confirm:
                // Refreshes the dialog with the current page data before showing it for the
                // selected plan.
                rechargeMemberDialog.setOpenMenberDialogData(memberPageBean);
                rechargeMemberDialog.show(type);
                break;
        }
    }

    /**
     * Highlights the chosen card with the pre background and resets the other two to nor. A value
     * outside 0 to 2 changes no card but is still stored and still enables the button.
     */
    private void selectMember(int type) {
        switch (type) {
            case MONTH:
                llMonthMember.setBackgroundResource(R.drawable.menb_car_bg_pre);
                llYearMember.setBackgroundResource(R.drawable.menb_car_bg_nor);
                llLifelongMember.setBackgroundResource(R.drawable.menb_car_bg_nor);
                break;
            case YEAR:
                llMonthMember.setBackgroundResource(R.drawable.menb_car_bg_nor);
                llYearMember.setBackgroundResource(R.drawable.menb_car_bg_pre);
                llLifelongMember.setBackgroundResource(R.drawable.menb_car_bg_nor);
                break;
            case LIFTLONG:
                llMonthMember.setBackgroundResource(R.drawable.menb_car_bg_nor);
                llYearMember.setBackgroundResource(R.drawable.menb_car_bg_nor);
                llLifelongMember.setBackgroundResource(R.drawable.menb_car_bg_pre);
                break;
        }
        this.type = type;
        // Confirm becomes usable once any plan has been picked.
        btnConfirm.setEnabled(true);
    }
}
