/*
 * Wraps three group requests: recommended groups and hot groups, each paged by city, coordinates,
 * page and size, and a request to join a group with a remark. The two list calls use
 * LoadingResultListener, which hands the reply's "data" object to success or the exception to
 * error after the base fail handling. The join call uses LoadingErrorResultListener and only
 * reports success, then shows the reply's description.
 */
package com.jm.qingmishejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.listener.LoadingResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class FindGroupUtil extends XPBaseUtil {
    public FindGroupUtil(Context context) {
        super(context);
    }

    /**
     * Loads recommended groups near lat/lng in the given city. Success receives the "data" object,
     * which is null when the reply has no object under that key.
     */
    public void requestRecommendGroup(String city, double lat, double lng, int page, int size, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupRecommend(getSessionId(), city, lat, lng, page, size, new LoadingResultListener(getContext()) {
            @Override
            public void success(int code, Call call, Response response, JSONObject jsonObj, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObj.optJSONObject("data"));
                }
            }

            @Override
            public void fail(int code, Call call, Exception e, Object... args) {
                // The base fail handler runs first, then the caller receives the Exception itself
                // rather than a JSON reply.
                super.fail(code, call, e, args);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * Same flow as requestRecommendGroup; only the endpoint differs (httpGroupHot).
     */
    public void requestHotGroup(String city, double lat, double lng, int page, int size, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupHot(getSessionId(), city, lat, lng, page, size, new LoadingResultListener(getContext()) {
            @Override
            public void success(int code, Call call, Response response, JSONObject jsonObj, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObj.optJSONObject("data"));
                }
            }

            @Override
            public void fail(int code, Call call, Exception e, Object... args) {
                super.fail(code, call, e, args);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }


    /**
     * Only the normal path is overridden, so a failed join gets the listener's default error
     * handling and the callback is never told.
     */
    public void requestJoinGroup(String remark, long groupId,final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().requestJoinGroup(getSessionId(), remark, groupId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                if(requestCallBack!=null)
                    requestCallBack.success(response);
                // showDesc runs after the callback, and it runs whether or not a callback was
                // given.
                showDesc(response);
            }

        });
    }
}
