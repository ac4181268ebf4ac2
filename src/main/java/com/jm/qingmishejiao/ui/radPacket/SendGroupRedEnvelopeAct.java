/*
 * Screen for sending a red envelope to a group identified by the targetId extra. On setup it
 * fetches the group's member count and limits the money field to two decimals. It keeps a payment
 * line in sync as the user types and enables submit when both amount and count are filled. A tap
 * on tip2 switches between entering a total and entering a per-packet amount. Submit validates
 * count and amount, checks through the server that a payment password is set, then opens a
 * password window. Finishing that window sends the envelope, and the activity closes on success.
 */
package com.jm.qingmishejiao.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.ui.radPacket.util.RedUtil;
import com.jm.qingmishejiao.utils.KeyboardUtil;
import com.jm.qingmishejiao.utils.UserIsSetPswUtil;
import com.jm.qingmishejiao.widget.paywindow.OnPasswordFinishedListener;
import com.jm.qingmishejiao.widget.paywindow.PayWindow;

/**
 * 发送群组红包
 */
public class SendGroupRedEnvelopeAct extends MyTitleBarActivity {

    @BindView(R.id.tv_tip1)
    TextView mTvTip1;
    @BindView(R.id.tv_tip2)
    TextView mTvTip2;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.edit_num)
    EditText mEditNum;
    @BindView(R.id.edit_money)
    EditText mEditMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_red_envelope_money)
    TextView tvRedEnvelopeMoney;
    @BindView(R.id.ll_red_envelope_root)
    LinearLayout llRedEnvelopeRoot;

    /**
     * Group id kept as a string and parsed to a long only when group details are requested.
     */
    private String targetId;
    /**
     * 设置小数点后面位数 2
     */
    private final static int DECIMAL_DIGITS = 2;
    /**
     * true means the entered amount is the whole total, capped at 20000; false means it is the
     * amount per packet, capped at 200, and the charge is count times amount. It is sent as 1 or
     * 0.
     */
    private boolean type = true;

    private PayWindow payWindow;
    private RedUtil redUtil;
    private UserIsSetPswUtil isSetPswUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;

    /**
     * Stays 0 until the group details response arrives, so before that any count of 1 or more
     * fails the "exceeds group" check.
     */
    private int groupNum = 0;

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        // May be null if the extra was not supplied; the empty check in initViewAndUtil and in the
        // submit handler covers this.
        targetId = extras.getString("targetId");
    }

    public static void actionStart(Context context, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        IntentUtil.intentToActivity(context, SendGroupRedEnvelopeAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_send_group_red_envelope;
    }

    @Override
    public void initViewAndUtil() {

        // Created before the id check so these helpers exist even when setup stops early.
        redUtil = new RedUtil(getActivity());
        isSetPswUtil = new UserIsSetPswUtil(getActivity());
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());

        // With no group id, the fetch, the input filter and the submit-enabling listener are all
        // skipped.
        if (TextUtils.isEmpty(targetId)) {
            showDataErrorToast();
            return;
        }
        getGroupUsers(targetId);
        setPoint(mEditMoney);
        // Going by the callbacks, submit is disabled while either the money or the count field is
        // empty and enabled once both have text.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText nullEditText) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, mEditMoney, mEditNum);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "发红包");
    }

    @Override
    public void initNetLink() {

    }

    private void httpSendRedEnvelope() {

        if (TextUtils.isEmpty(mEditNum.getText().toString().trim())) {
            showToast(R.string.red_package_input_count);
            return;
        }

        // Example: in a group of 8, a count of 10 shows the "count exceeds members" toast and
        // stops here.
        if (Integer.parseInt(mEditNum.getText().toString().trim()) > groupNum) {
            showToast(R.string.red_package_count_exceed);
            return;
        }

        // Hard cap of 100 packets, checked even when the group has more members.
        if (Integer.parseInt(mEditNum.getText().toString().trim()) > 100) {
            showToast(R.string.red_package_count_max);
            return;
        }

        String strMoney = mEditMoney.getText().toString().trim();
        if (TextUtils.isEmpty(strMoney)) {
            showToast(R.string.red_package_input_money);
            return;
        }

        // The bounds apply to the total in one mode and to each packet in the other. For example,
        // 300 passes in total mode but is rejected in per-packet mode.
        if (type) {
            if (Double.parseDouble(String.valueOf(mEditMoney.getText())) > 20000) {
                showToast(R.string.red_package_money_max);
                return;
            }
            if (Double.parseDouble(String.valueOf(mEditMoney.getText())) < 0.01) {
                showToast(R.string.red_package_money_min);
                return;
            }
        } else {
            if (Double.parseDouble(String.valueOf(mEditMoney.getText())) > 200) {
                showToast(R.string.red_package_private_money_max);
                return;
            }
            if (Double.parseDouble(String.valueOf(mEditMoney.getText())) < 0.01) {
                showToast(R.string.red_package_private_money_min);
                return;
            }
        }

        // Drops a trailing point, so "12." becomes "12" before formatting.
        if (strMoney.endsWith("."))
            strMoney = strMoney.replace(".", "");

        try {
            // If formatting throws, the raw trimmed text is sent as it is.
            strMoney = DoubleUtil.toFormatString(strMoney);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        String finalStrMoney = strMoney;
        String content = mEditContent.getText().toString().trim();
        // An empty message falls back to the field's hint text.
        String finalStrName = TextUtils.isEmpty(content) ? mEditContent.getHint().toString().trim(): content;

        // The pay window opens only from this success callback, so nothing is shown if the
        // password check does not succeed.
        isSetPswUtil.userIsSetPsw(new RequestCallBack() {
            @Override
            public void success(Object o) {
                showPayWindow(finalStrMoney,finalStrName);
            }
        });
    }

    private void showPayWindow(String finalStrMoney, String finalStrName){
        hideSoftKeyboard();
        // A new window is created for each submission, and the field keeps the latest one for
        // dismissal in the listener.
        payWindow = new PayWindow(this);
        payWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {
                payWindow.dismiss();
                // The count is read again at the moment the password is entered, so edits made
                // while the window is open are what gets sent.
                redUtil.sendToGroup(targetId, finalStrMoney, type ? 1 : 0, Integer.parseInt(EditUtil.getEditString(mEditNum)), password, finalStrName, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // The screen closes only on a successful send; on other outcomes it stays
                        // open.
                        finish();
                    }
                });
            }
        });
        // In per-packet mode the shown charge is count times amount, so 3 packets at 1.50 show
        // 4.50. In total mode the entered total is shown.
        String payMoney = finalStrMoney;
        if (!type) {
            try {
                payMoney = DoubleUtil.toFormatString(Integer.parseInt(EditUtil.getEditString(mEditNum)) * Double.parseDouble(finalStrMoney), "#.00");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Raised by the navigation bar height so the window sits above it at the bottom.
        payWindow.setTip(getString(R.string.checkprivateredenvelope_act_title)).setMoney(payMoney).showAtLocation(llRedEnvelopeRoot, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(this));
    }

    private void getGroupUsers(String groupId) {
        // Long.parseLong throws NumberFormatException if targetId is not numeric.
        xpGroupModuleUtil.httpGetGroupDetails(getSessionId(), Long.parseLong(groupId), new RequestCallBack() {
            @Override
            public void success(Object o) {
                GroupDetailsBean groupDetailsBean = (GroupDetailsBean) o;
                // Feeds the count limit checked in httpSendRedEnvelope.
                groupNum = groupDetailsBean.getNum();
                tvGroupNum.setText(String.format(getResources().getString(R.string.group_member_count_prefix), groupDetailsBean.getNum()));
            }
        });
    }

    /**
     * <p> 过滤小数点后面的位数
     */
    public void setPoint(EditText editText) {
        // Limits the given field to two decimal places and refreshes the payment line on every
        // change.
        EditUtil.setMoneyEditType(editText, 2,
                new EditUtil.OnEditTextChangedCallBack() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        showPayMoney();

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

        // The count only affects the charge in per-packet mode, so count edits refresh the line
        // only then.
        mEditNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!type){
                    showPayMoney();
                }

            }
        });
    }

    /**
     * On any parse or format failure, such as an empty count in per-packet mode, the line falls
     * back to 0.00. The return value is the formatted total in total mode and the raw per-packet
     * text otherwise; the callers shown ignore it.
     */
    private String showPayMoney() {
        String strMoney = "0.00";
        try {
            if (type) {
                strMoney = DoubleUtil.toFormatString(mEditMoney.getText().toString().trim(), "#.00");
                mTvMoney.setText(String.format(getResources().getString(R.string.mywallet_act_tag), strMoney));
            } else {
                int num = Integer.parseInt(mEditNum.getText().toString().trim());
                strMoney = mEditMoney.getText().toString().trim();
                double money = Double.parseDouble(strMoney);
                mTvMoney.setText(String.format(getResources().getString(R.string.mywallet_act_tag), DoubleUtil.toFormatString(num * money, "#.00")));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            mTvMoney.setText(String.format(getResources().getString(R.string.mywallet_act_tag), "0.00"));
        }
        return strMoney;
    }


    /**
     * Wired through the binding class's listeners, which pass the clicked view so the id can be
     * switched on.
     */
    @OnClick({R.id.tv_tip2, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip2:
                changeRedEnvelopeType();
                break;
            case R.id.btn_submit:
                // Checked again because setup only shows a toast on a missing id and leaves the
                // button usable.
                if (TextUtils.isEmpty(targetId)) {
                    showDataErrorToast();
                    return;
                }
                httpSendRedEnvelope();
                break;
        }
    }

    /**
     * Flips the mode, swaps the two tip texts and the amount label to match, then recomputes the
     * payment line under the new mode.
     */
    private void changeRedEnvelopeType() {
        type = !type;

        if (type) {
            mTvTip1.setText(R.string.red_package_now_spell_luck);
            mTvTip2.setText(R.string.red_package_change_normal);
            tvRedEnvelopeMoney.setText(R.string.red_package_sum);
        } else {
            mTvTip1.setText(R.string.red_package_now_normal);
            mTvTip2.setText(R.string.red_package_change_spell_luck);
            tvRedEnvelopeMoney.setText(R.string.red_package_price);
        }
        showPayMoney();
    }

}
