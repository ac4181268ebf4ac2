package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class MyIncomeUtil extends XPBaseUtil {

    public MyIncomeUtil(Context context) {
        super(context);

    }

    public void httpGetAccountInviteList(int page, int count, final RequestCallBack requestCallBack) {
        // The listener is built with getActivity() instead of getContext().
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetAccountInviteList(getSessionId(), page, count,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        if (response == null) return;

                        final JSONObject jsonObject = response.optJSONObject("data");

                        // requestCallBack must be non-null. It receives "data", which is null when
                        // the response has no such object.
                        requestCallBack.success(jsonObject);

                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] tag) {
                        super.error(code, response, tag);
                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] tag) {
                        super.fail(code, call, e, tag);
                        if (requestCallBack != null) {
                            requestCallBack.error(e);
                        }
                    }
                });
    }

}
