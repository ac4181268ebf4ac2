/*
 * Requests the group list for a keyword and forwards the outcome to an optional callback. It
 * passes the response JSON on success, the error JSON on a server error, and the Exception on a
 * network failure. Base listener handling runs before each callback, so callers must accept either
 * type in error.
 */
package com.jm.qingmishejiao.ui.contact.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupListUtil extends XPBaseUtil {

    public GroupListUtil(Context context) {
        super(context);
    }

    public void requestGroupList(String keyword, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupList(getSessionId(), keyword,new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] objects) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }

            @Override
            public void error(int code, JSONObject object, Object[] objects) {
                // Calling super first keeps the base listener's own error handling before the
                // caller is told.
                super.error(code, object, objects);
                if (requestCallBack != null) {
                    requestCallBack.error(object);
                }
            }

            @Override
            public void fail(int code, Call call, Exception e, Object[] objects) {
                super.fail(code, call, e, objects);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }
}
