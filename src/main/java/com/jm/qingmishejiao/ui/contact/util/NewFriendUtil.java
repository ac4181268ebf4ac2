/*
 * Fetches pages of friend applications and approves a single application. The list request
 * forwards success, server errors and network failures to the optional callback, passing a JSON
 * object or an Exception to error. The approval shows the server's description and reports only
 * success, leaving failures to the base listener.
 */
package com.jm.qingmishejiao.ui.contact.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class NewFriendUtil extends XPBaseUtil {

    public NewFriendUtil(Context context) {
        super(context);
    }

    /**
     * index is sent as given; NewFriendAct passes the page number from its paging helper.
     */
    public void requestNewFriendApplyList(int index, int pageSize, RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpPageNews(getSessionId(), index, pageSize,new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] objects) {
                if (requestCallBack!=null){
                    requestCallBack.success(object);
                }
            }

            @Override
            public void error(int code, JSONObject object, Object[] objects) {
                super.error(code, object, objects);
                if (requestCallBack!=null){
                    requestCallBack.error(object);
                }
            }

            @Override
            public void fail(int code, Call call, Exception e, Object[] objects) {
                super.fail(code, call, e, objects);
                if (requestCallBack!=null){
                    requestCallBack.error(e);
                }
            }
        });
    }


    /**
     * NewFriendAct passes the application's id here, not the applicant's user id.
     */
    public void agreeFriendApply(long applyUserId, RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpExamineNews(getSessionId(), applyUserId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] objects) {
                // The description is shown even when no callback is given.
                showDesc(object);
                if (requestCallBack!=null){
                    requestCallBack.success(object);
                }
            }
        });
    }
}
