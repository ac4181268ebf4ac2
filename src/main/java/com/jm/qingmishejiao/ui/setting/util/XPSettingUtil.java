/*
 * Runs the logout flow: a confirmation dialog, then a logout request whose success handler tears
 * down local session state. The dialog is built once and kept in a field, so repeated logout calls
 * reuse it. Its confirm button dismisses it before calling HttpLogout. On success the cached user
 * and stored account are cleared, RongIM is disconnected and logged out, the activity stack is
 * reset to the login screen and the "party" preferences are wiped.
 */
package com.jm.qingmishejiao.ui.setting.util;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.SharedAccount;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.change.DataConfig;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

public class XPSettingUtil extends XPBaseUtil {
    private MySpecificDialog dialog;

    public XPSettingUtil(Context context) {
        super(context);
    }

    public void logout(String sessionId) {
        showLogoutDialog(sessionId);
    }

    private void showLogoutDialog(final String sessionId){
        // The dialog is built only on the first call, so its callbacks keep the sessionId captured
        // then. Later calls reuse that dialog and that captured id.
        if (dialog == null){
            dialog = new MySpecificDialog.Builder(getContext())
                    .strMessage(getContext().getString(R.string.xpsetting_util_dialog_exit_content))
                    .strLeft(getContext().getString(R.string.tv_cancel))
                    .strRight(getContext().getString(R.string.tv_confirm))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog popupDialog) {
                            popupDialog.dismiss();
                        }

                        @Override
                        public void onRightBtnFun(Dialog popupDialog) {
                            popupDialog.dismiss();
                            HttpLogout(sessionId);
                        }
                    }).buildDialog();
        }
        dialog.showDialog();
    }

    public void HttpLogout(String sessionId) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpLogout(
                sessionId , new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data2) {
                        showDesc(jsonObject);
                        // Local user data and the saved account are cleared only after the server
                        // reports success; on a failed request they remain.
                        UserData.getInstance().clear();
                        SharedAccount.getInstance(context).delete();
                        RongIM.getInstance().disconnect();
                        RongIM.getInstance().logout();
                        Log.e("Statistics", "normal: " + RongIMClient.getInstance().getCurrentConnectionStatus());
                        // All activities are popped and the login screen is started. The stack is
                        // then popped again except for the login class.
                        ActivitiesManager.getInstance().popAllActivity();
                        IntentUtil.intentToActivity(context, DataConfig.LOGIN_CLASS);
                        ActivitiesManager.getInstance().popAllActivityExceptOne(DataConfig.LOGIN_CLASS);
                        SharedPreferencesTool tool = new SharedPreferencesTool(getContext() ,"party");
                        tool.clearAll();
                    }
                }
        );
    }
}
