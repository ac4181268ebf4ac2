/*
 * Wraps three friend-related requests made through the fans HTTP tool: removing a fan,
 * blacklisting an account, and looking up a user by number. Each call passes the session id from
 * the base class and a LoadingErrorResultListener. Only on the normal result path does it hand the
 * raw result JSON to the caller's callback, and that callback may be null.
 */
package com.jm.qingmishejiao.ui.common.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class FriendInfoUtil extends XPBaseUtil{

    public FriendInfoUtil(Context context) {
        super(context);
    }

    /**
     * Shows the server's description message first, then passes the whole result JSON to success.
     */
    public void delFans(long accountId, RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpDelFans(getSessionId(), accountId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int errorCode, JSONObject resultJson, Object... object) {
                showDesc(resultJson);
                // A null callback is allowed; the request still runs and the message is still
                // shown.
                if(requestCallBack != null){
                    requestCallBack.success(resultJson);
                }
            }
        });
    }

    public void setBlack(long accountId, RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpSetBlack(getSessionId(), accountId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int errorCode, JSONObject resultJson, Object... object) {
                showDesc(resultJson);
                if(requestCallBack != null){
                    requestCallBack.success(resultJson);
                }
            }
        });
    }

    /**
     * Unlike the other two requests, this one shows no description message; the result JSON goes
     * straight to the callback.
     */
    public void requestUserInfo(String yunId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByNo(getSessionId(), yunId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int what, JSONObject json, Object... object) {
                if(requestCallBack != null){
                    requestCallBack.success(json);
                }
            }
        });
    }
}
