/*
 * Sends the old password, new password and type to the wallet tool with the session id, and passes
 * the whole reply to the callback when one is set.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class SetPayPasswordUtil extends XPBaseUtil {
    public SetPayPasswordUtil(Context context) {
        super(context);
    }


    public void httpSetPayPassword(String oldPwd, String newPwd, int type, final RequestCallBack callBack) {
        // Both passwords and type are forwarded unchanged, with no checks in this method.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpUpdatePayPsw(getSessionId(), oldPwd, newPwd, type, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                if (callBack!=null) {
                   callBack.success(jsonObject);
                }
            }
        });
    }
}
