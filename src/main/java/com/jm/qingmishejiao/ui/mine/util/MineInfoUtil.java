/*
 * Uploads a new avatar file and, on a normal result, reads the "avatar" value from the reply's
 * "data" object. It posts that value as an ALTER_AVATAR event, stores it in UserData, and finally
 * passes the whole response to the caller.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

public class MineInfoUtil extends XPBaseUtil {

    public MineInfoUtil(Context context) {
        super(context);

    }

    public void alterAvatar(File file, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateAvatar(getSessionId(), file,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        final JSONObject jsonObject = response.optJSONObject("data");
                        // Without "data", the method returns before any local update, so neither
                        // the event nor the callback fires.
                        if (jsonObject == null) return;

                        // optString yields "" when "avatar" is absent, and that empty value would
                        // still be posted and stored.
                        final String avatar = jsonObject.optString("avatar");
                        MineInfoUtil.this.postEvent(MessageEvent.ALTER_AVATAR, avatar);
                        UserData.getInstance().setAvatar(avatar);

                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }

                    }

                });
    }

}
