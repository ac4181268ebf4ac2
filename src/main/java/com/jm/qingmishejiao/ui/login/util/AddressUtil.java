/*
 * Wraps three address requests on HttpCenter's address tool. Each takes a parent id and a
 * RequestCallBack and goes through one shared listener factory, which passes the callback only the
 * reply's "data" field as a string.
 */
package com.jm.qingmishejiao.ui.login.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * Provinces, cities and districts under a parent id; each callback gets the raw "data" array
 * string (WorkAreaBean items).
 */
public class AddressUtil extends XPBaseUtil {

    public AddressUtil(Context context) {
        super(context);
    }

    /**
     * 获取省
     */
    public void httpGetSheng(int parentId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getAddressHttpTool().httpGetSheng(parentId, listener(requestCallBack));
    }

    /**
     * 获取市
     */
    public void httpGetShi(int parentId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getAddressHttpTool().httpGetShi(parentId, listener(requestCallBack));
    }

    /**
     * 获取区
     */
    public void httpGetQu(int parentId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getAddressHttpTool().httpGetQu(parentId, listener(requestCallBack));
    }

    /**
     * Builds a new listener for each request and overrides only normal, so other reply cases keep
     * LoadingErrorResultListener's own handling. A null callback means a successful reply is
     * dropped.
     */
    private LoadingErrorResultListener listener(final RequestCallBack requestCallBack) {
        return new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] data) {
                if (requestCallBack != null) {
                    // optString yields an empty string when "data" is absent, never null.
                    requestCallBack.success(jsonObject.optString("data"));
                }
            }
        };
    }
}
