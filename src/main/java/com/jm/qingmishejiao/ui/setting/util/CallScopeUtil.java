/*
 * Wraps three session-scoped requests about a call scope value, all sent through the user HTTP
 * tool. The first updates the value, the second reads the current one and the third is keyed by a
 * user id. Each method takes the session id from the base class and hands the request to the
 * shared HttpCenter instance. Each reacts in the listener's normal callback, so results reach
 * callers asynchronously.
 */
package com.jm.qingmishejiao.ui.setting.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class CallScopeUtil extends XPBaseUtil{
    public CallScopeUtil(Context context) {
        super(context);
    }

    /**
     * On success, only the response is passed to showDesc.
     */
    public void httpUpdateCallScope(int status,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateCallScope(
                getSessionId(), status, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data2) {
                        showDesc(jsonObject);
                    }
                }
        );
    }

    public void httpMyCallScope(final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpMyCallScope(
                getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data2) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        // The callback fires only when both the callback and the data object
                        // exist; a missing callScope key makes optInt yield 0.
                        if(requestCallBack != null && dataObj != null){
                            requestCallBack.success(dataObj.optInt("callScope"));
                        }
                    }
                }
        );
    }

    public void httpCallScopeReturn(long userId ,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpCallScopeReturn(
                getSessionId(), userId, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data2) {
                        // Unlike the read above, the whole response object is handed to the
                        // callback, not its data part.
                        if(requestCallBack != null){
                            requestCallBack.success(jsonObject);
                        }
                    }
                }
        );
    }
}
