package com.jm.qingmishejiao.ui.login.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.config.change.DataConfig;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.ui.common.act.ProtocolAct;
import com.jm.qingmishejiao.ui.mine.act.PerfectInformationAct;
import com.jm.qingmishejiao.ui.setting.util.XPAlterPswUtil;

import org.json.JSONObject;

/**
 * Log in with mobile and password, or register with mobile, SMS code and password. A user
 * without a nickname completes the profile first; everyone else goes to the main screen.
 */
public class LoginAct extends MyTitleBarActivity {

    /**
     * Code type the server issues registration codes under.
     */
    private static final int CODE_REGISTER = 1;

    @BindView(R.id.tv_tab_login)
    TextView tvTabLogin;
    @BindView(R.id.tv_tab_register)
    TextView tvTabRegister;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.edit_register_mobile)
    EditText editRegisterMobile;
    @BindView(R.id.edit_register_code)
    EditText editRegisterCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.edit_register_psw)
    EditText editRegisterPsw;
    @BindView(R.id.edit_invite_code)
    EditText editInviteCode;

    private XPAlterPswUtil xpAlterPswUtil;
    private boolean register;

    public static void actionStart(Context context) {
        actionStart(context, false);
    }

    /**
     * register true opens the registration form instead of the login form.
     */
    public static void actionStart(Context context, boolean register) {
        Intent intent = new Intent(context, LoginAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("register", register);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        register = bundle.getBoolean("register");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        xpAlterPswUtil = new XPAlterPswUtil(this);
        showTab(register);
    }

    @Override
    public void initNetLink() {
    }

    @OnClick({R.id.tv_tab_login, R.id.tv_tab_register, R.id.tv_forget_psw, R.id.btn_login,
            R.id.btn_get_code, R.id.tv_agreement, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_login:
                showTab(false);
                break;
            case R.id.tv_tab_register:
                showTab(true);
                break;
            case R.id.tv_forget_psw:
                startActivity(new Intent(this, FindPswAct.class));
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_get_code:
                xpAlterPswUtil.httpGetCode(btnGetCode, CODE_REGISTER, EditUtil.getEditString(editRegisterMobile));
                break;
            case R.id.tv_agreement:
                ProtocolAct.actionStart(this, 0, null);
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    private void showTab(boolean register) {
        llRegister.setVisibility(register ? View.VISIBLE : View.GONE);
        llLogin.setVisibility(register ? View.GONE : View.VISIBLE);
        ColorUtil.setTextColor(tvTabRegister, register ? R.color.colorFD7883 : R.color.color999999);
        ColorUtil.setTextColor(tvTabLogin, register ? R.color.color999999 : R.color.colorFD7883);
    }

    private void login() {
        String mobile = EditUtil.getEditString(editMobile);
        String psw = EditUtil.getEditString(editPsw);
        if (mobile.isEmpty()) {
            showToast(R.string.login_toast_mobile);
            return;
        }
        if (psw.isEmpty()) {
            showToast(R.string.login_toast_psw);
            return;
        }
        HttpCenter.getInstance(this).getUserHttpTool().httpLogin(mobile, psw, 1, new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject json, Object[] options) {
                UserData.login(json.optJSONObject("data").toString());
                if (UserData.getInstance().getNick() == null || UserData.getInstance().getNick().isEmpty()) {
                    PerfectInformationAct.actionStart(getActivity());
                    finish();
                } else {
                    DataConfig.turnToMain(getActivity());
                }
            }
        });
    }

    private void register() {
        final String mobile = EditUtil.getEditString(editRegisterMobile);
        String code = EditUtil.getEditString(editRegisterCode);
        String psw = EditUtil.getEditString(editRegisterPsw);
        if (mobile.isEmpty()) {
            showToast(R.string.login_toast_mobile);
            return;
        }
        if (code.isEmpty()) {
            showToast(R.string.login_toast_code);
            return;
        }
        if (psw.length() < 6) {
            showToast(R.string.login_toast_psw_length);
            return;
        }
        HttpCenter.getInstance(this).getUserHttpTool().httpRegister(mobile, psw, code,
                EditUtil.getEditString(editInviteCode), new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject json, Object[] options) {
                        showToast(json.optString("desc"));
                        postEvent(MessageEvent.REGISTER_SUCCESS, mobile);
                    }
                });
    }

    /**
     * A finished registration or password reset brings its mobile back to the login form.
     */
    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        if (messageEvent.getId() == MessageEvent.REGISTER_SUCCESS || messageEvent.getId() == MessageEvent.FIND_PSW_SUCCESS) {
            showTab(false);
            editMobile.setText((String) messageEvent.getMessage()[0]);
            editPsw.setText("");
        }
    }
}
