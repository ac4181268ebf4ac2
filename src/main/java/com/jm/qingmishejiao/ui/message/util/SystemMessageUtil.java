/*
 * Fetches paged system notices and pushes, and sends a like or a delete for a single push by id,
 * each with the session id. The two list calls use CallBackResultListener built with the caller's
 * callback. They forward "data" only when it is a JSON object, and otherwise send the whole reply
 * to error. The like and delete calls show the reply's description, then pass the whole reply to
 * success, and leave failures to the listener's default handling.
 */
package com.jm.qingmishejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.CallBackResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class SystemMessageUtil extends XPBaseUtil {
    public SystemMessageUtil(Context context) {
        super(context);
    }

    /**
     * Fetches a page of system notices. Success gets "data" when it is a JSON object; otherwise
     * error gets the reply.
     */
    public void httpSystemNotice(int page, int pageSize, final RequestCallBack callBack) {
        // The callback is also handed to CallBackResultListener's constructor, so that listener's
        // own failure path can reach it; the override here covers only the normal reply.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSystemNotice(getSessionId(), page, pageSize, new CallBackResultListener(getContext(), callBack) {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                if (callBack != null ) {
                    JSONObject object = response.optJSONObject("data");
                    // A missing or non-object "data" goes to error rather than success as null.
                    if (object != null) {

                        callBack.success(object);
                    } else {
                        callBack.error(response);
                    }
                }
            }
        });
    }

    /**
     * Same flow as httpSystemNotice against the push endpoint: an object under "data" goes to
     * success, and anything else sends the whole reply to error.
     */
    public void httpSystemPush(int page, int pageSize, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSystemPush(getSessionId(), page, pageSize, new CallBackResultListener(getContext(), callBack) {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                if (callBack != null ) {
                    JSONObject object = response.optJSONObject("data");
                    if (object != null) {

                        callBack.success(object);
                    } else {
                        callBack.error(response);
                    }
                }
            }

        });
    }

    public void httpSystemPushZan(int id, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSystemPushZan(getSessionId(), id, new LoadingErrorResultListener(getContext()) {

            @Override
            public void normal(int code, JSONObject response, Object... args) {
                // The description is shown before the callback runs, and it is shown even when
                // callBack is null.
                showDesc(response);
                if (callBack != null)
                    callBack.success(response);
            }

        });
    }

    /**
     * Like httpSystemPushZan, this reports only success for push id. The caller gets the full
     * reply, not its "data".
     */
    public void httpDeletePush(int id, final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpDeletePush(getSessionId(), id, new LoadingErrorResultListener(getContext()) {

            @Override
            public void normal(int code, JSONObject response, Object... args) {
                showDesc(response);
                if (callBack != null){
                    callBack.success(response);
                }
            }

        });

    }
}
