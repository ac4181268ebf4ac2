/*
 * Sends a new nickname to the server and, on a normal result, spreads it locally. The caller gets
 * the raw response, an ALTER_NICK event carries the name, the stored account name and the UserData
 * singleton are updated, and finish() runs last. Only normal is overridden, so on error none of
 * these local updates happen.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.api.util.SharedAccount;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class AlterNameUtil extends XPBaseUtil {

    public AlterNameUtil(Context context) {
        super(context);
    }

    public void alterNick(final String nick, final RequestCallBack requestCallBack) {
        // Only nick comes from the caller; -1 and null are fixed values sent with every call.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateUserInfo(getSessionId(), nick, -1,
                null, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {

                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }

                        AlterNameUtil.this.postEvent(MessageEvent.ALTER_NICK, nick);
                        SharedAccount.getInstance(AlterNameUtil.this.getContext()).saveUserName(nick);
                        UserData.getInstance().setNick(nick);

                        AlterNameUtil.this.finish();

                    }

                });
    }

}
