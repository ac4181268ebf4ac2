/*
 * Lists, saves and deletes collection entries for the current session. The list call passes page,
 * count and a latitude/longitude pair straight through and delivers only the "data" object. Save
 * and delete show the server description and deliver the whole response. None of the three methods
 * overrides error or fail, so failures never reach the callback.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class CollectionUtil extends XPBaseUtil {

    public CollectionUtil(Context context) {
        super(context);

    }

    public void httpGetCollection(int page, int count, double latitude, double longitude, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getCollectionHttpTool().httpGetCollecation(getSessionId(), page, count, latitude, longitude,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        // If "data" is missing or is not an object, the callback is never called,
                        // so callers must not wait on a reply.
                        if (requestCallBack != null && response.optJSONObject("data") != null) {
                            requestCallBack.success(response.optJSONObject("data"));
                        }
                    }
                });

    }

    /**
     * Saving takes an int contentId, while httpCollectionDel takes a long id. Each is forwarded as
     * given.
     */
    public void httpCollectionSave(int contentId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getCollectionHttpTool().httpCollectionSave(getSessionId(), contentId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        // showDesc runs even when requestCallBack is null; the callback only adds
                        // delivery of the response.
                        showDesc(response);
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                });

    }

    public void httpCollectionDel(long id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getCollectionHttpTool().httpCollectionDel(getSessionId(), id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        showDesc(response);
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                });

    }
}
