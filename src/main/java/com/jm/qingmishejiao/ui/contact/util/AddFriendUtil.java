/*
 * Searches for users by keyword one page at a time, and fetches a single user by number. The paged
 * search reports success, server errors and network failures to the callback. The single lookup
 * parses the data object into an AddFriendInfoBean and reports only success.
 */
package com.jm.qingmishejiao.ui.contact.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.AddFriendInfoBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class AddFriendUtil extends XPBaseUtil {
    public AddFriendUtil(Context context) {
        super(context);
    }

    public void requestUserList(String keyWord, int page, int pageSize, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpPageByNo(getSessionId(), keyWord, page, pageSize, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] objects) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }

            @Override
            public void error(int code, JSONObject object, Object[] objects) {
                // Base handling runs first, and then the callback gets the error JSON. Network
                // failures below pass the Exception instead, so error can receive either type.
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

    public void requestUserByNo(String no, final RequestCallBack requestCallBack) {
        // This lookup uses SimpleErrorResultListener and overrides only normal, so the callback is
        // not called on a server error or a network failure.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByNo(getSessionId(), no, new SimpleErrorResultListener() {
            @Override
            public void normal(int code, JSONObject object, Object[] objects) {
                AddFriendInfoBean bean = GsonUtil.gsonToBean(object.optJSONObject("data"), AddFriendInfoBean.class);
                // When parsing yields a null bean, a data-error toast is shown and the callback is
                // skipped.
                if (bean == null) {
                    showDataErrorToast();
                    return;
                }
                if (requestCallBack != null) {
                    requestCallBack.success(bean);
                }
            }
        });
    }


}
