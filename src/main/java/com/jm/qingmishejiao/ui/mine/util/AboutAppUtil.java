/*
 * Fetches a content entry by its id and passes that entry's "content" text to the caller as a
 * String. The id is sent without a session id.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class AboutAppUtil extends XPBaseUtil {

    public AboutAppUtil(Context context) {
        super(context);

    }

    public void requestUserInfo( int contentId, final RequestCallBack requestCallBack) {

        HttpCenter.getInstance(getContext()).getUserHttpTool().httpContentGet(contentId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        final JSONObject jsonObject = response.optJSONObject("data");
                        // If the reply has no "data" object, the callback is never called. A
                        // missing "content" field yields an empty string, because optString
                        // returns "" by default.
                        if (jsonObject == null) return;

                        if (requestCallBack!=null) requestCallBack.success(jsonObject.optString("content"));

                    }
                });
    }

}
