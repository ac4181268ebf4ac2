/*
 * Requests one page of the account's invite list and passes the reply's "data" object to the
 * caller. The callback is also handed, together with the activity, to CallBackResultListener.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.CallBackResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class MyIncomeUtil extends XPBaseUtil {

    public MyIncomeUtil(Context context) {
        super(context);

    }

    public void httpGetAccountInviteList(int page, int count, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetAccountInviteList(getSessionId(), page, count,
                new CallBackResultListener(getActivity(), requestCallBack) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        if (response == null) return;

                        final JSONObject jsonObject = response.optJSONObject("data");

                        // Unlike the other helpers, this calls success even when "data" is absent.
                        // In that case optJSONObject returns null and success receives null.
                        requestCallBack.success(jsonObject);

                    }
                });
    }

}
