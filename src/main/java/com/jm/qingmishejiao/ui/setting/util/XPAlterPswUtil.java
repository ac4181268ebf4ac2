package com.jm.qingmishejiao.ui.setting.util;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * SMS codes and the login password: asks the server for a code and counts down on the button
 * that asked, resets the password with a code, or changes it with the old one.
 */
public class XPAlterPswUtil extends XPBaseUtil {

    /**
     * Code type of the pay password.
     */
    private static final int CODE_PAY_PASSWORD = 7;
    private static final int WAIT_SECONDS = 60;

    public XPAlterPswUtil(Context context) {
        super(context);
    }

    /**
     * Requests a code of the type for the mobile; once the server has sent it, the button stays
     * disabled and counts the seconds until another may be asked for.
     */
    public void httpGetCode(final TextView button, int type, String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            showToast(getContext().getString(R.string.login_toast_mobile));
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(mobile, type, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object[] options) {
                showDesc(json);
                new ReciprocalUtil().reciprocal(WAIT_SECONDS, new ReciprocalUtil.OnGetCodeCallBack() {
                    @Override
                    public void onStart() {
                        button.setEnabled(false);
                    }

                    @Override
                    public void onCode(int code) {
                        button.setText(getContext().getString(R.string.code_wait_seconds, code));
                    }

                    @Override
                    public void onFinish() {
                        button.setEnabled(true);
                        button.setText(R.string.login_get_code);
                    }
                });
            }
        });
    }

    public void httpGetPayPasswordCode(TextView button, String mobile) {
        httpGetCode(button, CODE_PAY_PASSWORD, mobile);
    }

    /**
     * Sets a new login password with a code of the given type.
     */
    public void httpUpdatePsw(String mobile, String psw, String code, int type, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpFindPsw(mobile, psw, code, type, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object[] options) {
                showDesc(json);
                if (requestCallBack != null) {
                    requestCallBack.success(json);
                }
            }
        });
    }

    /**
     * Changes the login password with the old one; the screen closes once the server agrees.
     */
    public void httpSubmitData(EditText editOld, EditText editNew, EditText editNew2, String sessionId) {
        String psw = EditUtil.getEditString(editNew);
        if (psw.length() < 6) {
            showToast(getContext().getString(R.string.login_toast_psw_length));
            return;
        }
        if (!psw.equals(EditUtil.getEditString(editNew2))) {
            showToast(getContext().getString(R.string.login_toast_psw_differ));
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpAlterPsw(sessionId, psw, EditUtil.getEditString(editOld), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object[] options) {
                showDesc(json);
                ((Activity) getContext()).finish();
            }
        });
    }
}
