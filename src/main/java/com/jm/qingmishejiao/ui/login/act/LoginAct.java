/*
 * One screen holds two forms that showTab swaps: login, and register. The register form also binds
 * a phone for a WeChat user: bindIds null means register, and non-null means bind. That choice
 * decides both the code type the code button asks for and whether the submit button calls register
 * or bind. Password login, WeChat sign-in with a bound account, and binding all end in loggedIn,
 * which stores the user and picks the next screen. A finished registration, or FindPswAct's reset,
 * comes back as an event that onEventCallBack turns into a filled login form.
 */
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

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.util.Map;

/**
 * Log in with mobile and password, or register with mobile, SMS code and password, or sign in
 * with WeChat (a WeChat user without a bound phone binds one in the register form). A user
 * without a nickname completes the profile first; everyone else goes to the main screen.
 */
public class LoginAct extends MyTitleBarActivity {

    /**
     * Code type the server issues registration codes under.
     */
    private static final int CODE_REGISTER = 1;
    /**
     * Code type of binding a phone, and the server's number of the WeChat platform.
     */
    private static final int CODE_BIND = 4;
    /**
     * Platform number httpAuthorize is sent with a WeChat sign-in.
     */
    private static final int AUTHORIZE_WECHAT = 1;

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
    @BindView(R.id.btn_register)
    Button btnRegister;

    private XPAlterPswUtil xpAlterPswUtil;
    /**
     * Read from the "register" extra in initData; initViewAndUtil then opens that tab through
     * showTab.
     */
    private boolean register;
    /**
     * The WeChat user id waiting for a bound phone; null while the register form registers.
     */
    private String bindIds;

    public static void actionStart(Context context) {
        actionStart(context, false);
    }

    /**
     * register true opens the registration form instead of the login form.
     */
    public static void actionStart(Context context, boolean register) {
        Intent intent = new Intent(context, LoginAct.class);
        // If a LoginAct is already in the task, the activities above it are cleared, so
        // FindPswAct's register link does not leave a second login screen on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("register", register);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // actionStart always puts this extra; when it is absent, getBoolean gives false and the
        // login form is shown.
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
            R.id.btn_get_code, R.id.tv_agreement, R.id.btn_register, R.id.tv_wechat_login})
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
                // A WeChat user waiting to bind gets a CODE_BIND code; otherwise the code is a
                // CODE_REGISTER code.
                xpAlterPswUtil.httpGetCode(btnGetCode, bindIds == null ? CODE_REGISTER : CODE_BIND, EditUtil.getEditString(editRegisterMobile));
                break;
            case R.id.tv_agreement:
                ProtocolAct.actionStart(this, 0, null);
                break;
            case R.id.btn_register:
                // The same button registers or binds, depending on whether a WeChat user id is
                // waiting.
                if (bindIds == null) {
                    register();
                } else {
                    bind();
                }
                break;
            case R.id.tv_wechat_login:
                signInWithWechat();
                break;
        }
    }

    /**
     * Changes only visibility and tab colours; texts set for binding stay as they are when tabs
     * switch.
     */
    private void showTab(boolean register) {
        llRegister.setVisibility(register ? View.VISIBLE : View.GONE);
        llLogin.setVisibility(register ? View.GONE : View.VISIBLE);
        ColorUtil.setTextColor(tvTabRegister, register ? R.color.colorFD7883 : R.color.color999999);
        ColorUtil.setTextColor(tvTabLogin, register ? R.color.color999999 : R.color.colorFD7883);
    }

    private void login() {
        String mobile = EditUtil.getEditString(editMobile);
        String psw = EditUtil.getEditString(editPsw);
        // Login checks only that the fields are not empty; the 6-character rule applies only to
        // registration and reset.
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
                loggedIn(json);
            }
        });
    }

    private void loggedIn(JSONObject json) {
        // Stores the response's "data" object before reading the nickname, so getInstance already
        // reflects the user who just logged in.
        UserData.login(json.optJSONObject("data").toString());
        // A null or empty nickname sends the user to complete the profile and closes this screen;
        // otherwise DataConfig.turnToMain takes over.
        if (UserData.getInstance().getNick() == null || UserData.getInstance().getNick().isEmpty()) {
            PerfectInformationAct.actionStart(getActivity());
            finish();
        } else {
            DataConfig.turnToMain(getActivity());
        }
    }

    /**
     * WeChat tells who the user is; the server logs in the account bound to that user, or asks
     * for a phone to bind (no data).
     */
    private void signInWithWechat() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
                // Sends the WeChat user's "uid", "iconurl" and "name" from the map the sign-in
                // returned.
                HttpCenter.getInstance(getActivity()).getUserHttpTool().httpAuthorize(data.get("uid"), data.get("iconurl"),
                        data.get("name"), AUTHORIZE_WECHAT, new LoadingErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int id, JSONObject json, Object[] options) {
                                // A "data" object means an account is already bound to this WeChat
                                // user, so it logs in at once.
                                if (json.optJSONObject("data") != null) {
                                    loggedIn(json);
                                    return;
                                }
                                showToast(json.optString("desc"));
                                // From here on the code button asks for bind codes and the submit
                                // button calls bind; the invite field is hidden because bind does
                                // not send it.
                                bindIds = data.get("uid");
                                showTab(true);
                                tvTabRegister.setText(R.string.account_bind_mobile);
                                btnRegister.setText(R.string.account_bind_login);
                                editRegisterPsw.setHint(R.string.account_hint_bind_psw);
                                editInviteCode.setVisibility(View.GONE);
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Shows the sign-in error's message; cancelling shows nothing.
                showToast(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * Binds the phone to the WeChat user and logs in; a new mobile needs a password.
     */
    private void bind() {
        String mobile = EditUtil.getEditString(editRegisterMobile);
        String code = EditUtil.getEditString(editRegisterCode);
        if (mobile.isEmpty()) {
            showToast(R.string.login_toast_mobile);
            return;
        }
        // The code goes as a number: digits only, and no more than an int holds.
        if (!code.matches("\\d{1,9}")) {
            showToast(R.string.login_toast_code);
            return;
        }
        HttpCenter.getInstance(this).getUserHttpTool().httpUserLoginBind(mobile, Integer.parseInt(code),
                EditUtil.getEditString(editRegisterPsw), bindIds, "86", new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject json, Object[] options) {
                        loggedIn(json);
                    }
                });
    }

    private void register() {
        final String mobile = EditUtil.getEditString(editRegisterMobile);
        String code = EditUtil.getEditString(editRegisterCode);
        String psw = EditUtil.getEditString(editRegisterPsw);
        // Uses the same rules as FindPswAct, so both forms reject input the same way.
        if (!checkMobileCodePsw(this, mobile, code, psw)) {
            return;
        }
        HttpCenter.getInstance(this).getUserHttpTool().httpRegister(mobile, psw, code,
                EditUtil.getEditString(editInviteCode), new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject json, Object[] options) {
                        showToast(json.optString("desc"));
                        // The mobile goes out as message 0; onEventCallBack below switches to the
                        // login tab with it filled in.
                        postEvent(MessageEvent.REGISTER_SUCCESS, mobile);
                    }
                });
    }

    /**
     * The rules the register and reset-password forms share: a mobile, a code and a password of
     * at least 6 characters. The first one broken is toasted and false returned.
     */
    static boolean checkMobileCodePsw(MyTitleBarActivity activity, String mobile, String code, String psw) {
        if (mobile.isEmpty()) {
            activity.showToast(R.string.login_toast_mobile);
            return false;
        }
        if (code.isEmpty()) {
            activity.showToast(R.string.login_toast_code);
            return false;
        }
        // Counts characters: "12345" is refused and "123456" passes.
        if (psw.length() < 6) {
            activity.showToast(R.string.login_toast_psw_length);
            return false;
        }
        return true;
    }

    /**
     * A finished registration or password reset brings its mobile back to the login form.
     */
    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Both events carry the mobile as message 0, so one branch serves registration and reset.
        if (messageEvent.getId() == MessageEvent.REGISTER_SUCCESS || messageEvent.getId() == MessageEvent.FIND_PSW_SUCCESS) {
            showTab(false);
            editMobile.setText((String) messageEvent.getMessage()[0]);
            // The password is cleared so the user types the password just set, not one left over
            // in the form.
            editPsw.setText("");
        }
    }
}
