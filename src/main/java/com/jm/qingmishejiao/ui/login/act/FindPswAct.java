/*
 * Password reset: onViewClicked sends each tap to its action. The code button asks XPAlterPswUtil
 * for a CODE_FIND code for the typed mobile. save checks the form, then sends the mobile, password
 * and code with the same code type to httpFindPsw. On success it posts FIND_PSW_SUCCESS with the
 * mobile and closes; LoginAct's onEventCallBack uses that event to put the mobile into its login
 * form. The eye icon toggles whether both password fields show their text.
 */
package com.jm.qingmishejiao.ui.login.act;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.ui.setting.util.XPAlterPswUtil;

import org.json.JSONObject;

/**
 * Resets the login password with an SMS code, then returns the mobile to the login form.
 */
public class FindPswAct extends MyTitleBarActivity {

    /**
     * Code type the server issues password-reset codes under; the reset sends the same type.
     */
    private static final int CODE_FIND = 2;

    EditText editMobile;
    EditText editPsw;
    EditText editPsw2;
    EditText editCode;
    Button btnGetCode;
    Button btnSave;
    ImageView ivEye;
    TextView tvRegister;
    TextView tvLogin;

    private XPAlterPswUtil xpAlterPswUtil;
    /**
     * One flag for both password fields; false masks them, true shows them as typed.
     */
    private boolean showPsw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_find_psw;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.find_psw_title));
    }

    @Override
    public void initViewAndUtil() {
        xpAlterPswUtil = new XPAlterPswUtil(this);
    }

    @Override
    public void initNetLink() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                xpAlterPswUtil.httpGetCode(btnGetCode, CODE_FIND, EditUtil.getEditString(editMobile));
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.iv_eye:
                showPsw = !showPsw;
                editPsw.setTransformationMethod(showPsw ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // The confirmation field takes the first field's transformation, so the two always
                // show or hide together.
                editPsw2.setTransformationMethod(editPsw.getTransformationMethod());
                ivEye.setImageResource(showPsw ? R.drawable.more_btn_on : R.drawable.more_btn_off);
                break;
            case R.id.tv_register:
                // Opens the login screen on its register tab and closes this one, instead of
                // stacking a second form.
                LoginAct.actionStart(this, true);
                finish();
                break;
            case R.id.tv_login:
                finish();
                break;
        }
    }

    private void save() {
        // Final because the success callback posts this mobile after the request returns.
        final String mobile = EditUtil.getEditString(editMobile);
        String code = EditUtil.getEditString(editCode);
        String psw = EditUtil.getEditString(editPsw);
        // The rules shared with registration come first (mobile, code, password of 6 or more
        // characters); the first one broken has already been toasted.
        if (!LoginAct.checkMobileCodePsw(this, mobile, code, psw)) {
            return;
        }
        // Checked only after the shared rules pass, so a short password gets the length message,
        // not the mismatch message.
        if (!psw.equals(EditUtil.getEditString(editPsw2))) {
            showToast(R.string.login_toast_psw_differ);
            return;
        }
        HttpCenter.getInstance(this).getUserHttpTool().httpFindPsw(mobile, psw, code, CODE_FIND, new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject json, Object[] options) {
                showToast(json.optString("desc"));
                // Carries the mobile as message 0; LoginAct reads it back as a String to fill its
                // login form.
                postEvent(MessageEvent.FIND_PSW_SUCCESS, mobile);
                finish();
            }
        });
    }
}
