/*
 * Uploads contact data as one string through the fans HTTP tool with the session id, and turns the
 * reply's "data" array into a list of ContactsBean for the caller. On failure, the listener's own
 * error handling runs first, and then the raw reply goes to the caller.
 */
package com.jm.qingmishejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.ContactsBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * <p>描述：联系人工具类</p>
 */

public class ContactsUtil extends XPBaseUtil {
    public ContactsUtil(Context context) {
        super(context);
    }

    /**
     * 上传通讯录信息
     * @param param
     * @param requestCallBack
     */
    public void httpUploadContacts(String param,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpUploFadContacts(getSessionId(), param, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    // The list is parsed only when a callback exists, so with no callback the
                    // reply is never read.
                    List<ContactsBean> list = GsonUtil.gsonToList(response.optJSONArray("data"),ContactsBean.class);
                    requestCallBack.success(list);
                }
            }

            @Override
            public void error(int code, JSONObject response, Object... args) {
                // super.error runs before the callback check, so the listener's default error
                // handling happens even when no callback was given.
                super.error(code, response, args);
                if (requestCallBack != null) {
                    requestCallBack.error(response);
                }
            }
        });
    }
}
