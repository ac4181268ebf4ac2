/*
 * Serves two flows on one screen, chosen by the "type" extra: with 0 the user sets a pay password,
 * and any other value changes the login password. actionStart packs the phone number and type into
 * the bundle that initData reads back. initTitle then shows the matching input field, and
 * initViewAndUtil shows the masked number. Both buttons route through onViewClicked, which picks
 * the helper request by type. A successful pay-password set just closes the screen, while a
 * successful login change broadcasts FIND_PSW_SUCCESS on EventBus, opens the login screen and
 * closes this one.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.core.common.widget.edittext.PwdEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.mine.util.SetPayPasswordUtil;
import com.jm.qingmishejiao.ui.setting.util.XPAlterPswUtil;

import org.greenrobot.eventbus.EventBus;

public class PayPswAct extends MyTitleBarActivity {
    SetPayPasswordUtil setPayPasswordUtil;//设置支付密码
    XPAlterPswUtil xpAlterPswUtil;//修改密码
    /**
     * Compared with type in onViewClicked. Every value other than change_pay_pwd takes the
     * login-password path, not just change_pwd.
     */
    public static int change_pay_pwd = 0;//设置支付密码
    public static int change_pwd = 1; //修改登录密码
    @BindView(R.id.edit_pay_pwd)
    PwdEditText editPayPwd;
    @BindView(R.id.edit_psw)
    MyClearEditText editPsw;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * Filled from the bundle in initData and stays 0, the pay-password flow, until then.
     */
    private int type = 0;//0  1
    private String mobile;

    @Override
    public void initViewAndUtil() {
        xpAlterPswUtil = new XPAlterPswUtil(this);
        setPayPasswordUtil = new SetPayPasswordUtil(this);
        // Depends on mobile from initData and on the views being bound, so it must run after both.
        tvMobile.setText("手机号:" + StringUtil.hideMobile(mobile));
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Keys must match the ones written in actionStart; a missing "type" reads as 0 and selects
        // the pay-password flow.
        type = bundle.getInt("type");
        mobile = bundle.getString("mobile");
    }

    @Override
    protected void initTitle() {
        // Only one of the two password fields is visible, and each submit handler reads only the
        // field that matches type.
        if (type == 0) {
            setTitle(true, getString(R.string.title_pay_password));
            editPayPwd.setVisibility(View.VISIBLE);
            editPsw.setVisibility(View.GONE);
        } else {
            setTitle(true, getString(R.string.text_change_pwd));
            btnSubmit.setText(getString(R.string.text_change_pwd));
            editPayPwd.setVisibility(View.GONE);
            editPsw.setVisibility(View.VISIBLE);
        }
    }

    public static void actionStart(Context context, String mobile, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        // type should be change_pay_pwd or change_pwd; it and mobile travel under the keys
        // initData reads.
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, PayPswAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through PayPswAct_ViewBinding; until this
        // runs, every @BindView field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_psw;
    }

    @OnClick({R.id.btn_submit, R.id.btn_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (type == change_pay_pwd) {
                    setPaypsw();
                } else {
                    updatePsw();
                }
                break;
            case R.id.btn_send_code:
                if (type == change_pay_pwd) {
                    // The code request carries 7 in the pay-password flow and 1 in the login flow.
                    // These are the same numbers each flow later passes to its submit call, so the
                    // pair should be changed together.
                    xpAlterPswUtil.httpGetCode(btnSendCode, 7, mobile);
                } else {
                    xpAlterPswUtil.httpGetCode(btnSendCode, 1, mobile);
                }
                break;
        }
    }

    //修改,设置支付密码
    private void setPaypsw() {
        String code = EditUtil.getEditString(editCode);
        String payPsw = EditUtil.getEditString(editPayPwd);
        // The code is checked before the password, and the first blank field stops the submit with
        // its own toast.
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        if (payPsw.isEmpty()) {
            showToast("请输入支付密码");
            return;
        }
        setPayPasswordUtil.httpSetPayPassword(editPayPwd.getText().toString(), editCode.getText().toString(), 7, new RequestCallBack() {
            @Override
            public void success(Object result) {
                showToast("设置成功");
                // Closing the screen is the only follow-up here; nothing is broadcast, unlike
                // updatePsw.
                finish();
            }
        });
    }

    //修改登录密码
    private void updatePsw() {
        String psw = EditUtil.getEditString(editPsw);
        String code = EditUtil.getEditString(editCode);
        if (psw.isEmpty()) {
            showToast("请输入密码");
            return;
        }
        // A 5-character password such as "abcde" is rejected here before the code is even checked;
        // 6 or more characters pass on.
        if (psw.length() < 6) {
            showToast("密码不能少于6位");
            return;
        }
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        // mobile goes along with the new password and the code. On success, FIND_PSW_SUCCESS
        // carries mobile to any subscriber, the login screen opens, and finish drops this screen
        // from the back stack.
        xpAlterPswUtil.httpUpdatePsw(mobile, psw, code, 1, new RequestCallBack() {
            @Override
            public void success(Object result) {
                //修改登录密码成功
                //发送消息修改登录密码成功
                EventBus.getDefault().post(new MessageEvent(MessageEvent.FIND_PSW_SUCCESS, mobile));
                //跳转到登录页面
                LoginAct.actionStart(getActivity());
                finish();
            }
        });

    }
}
