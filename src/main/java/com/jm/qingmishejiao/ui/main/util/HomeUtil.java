/*
 * Sends the home screen's two requests through HttpCenter's user tool: a filtered, paged search,
 * and a banner lookup by position. httpSearchWithFollow puts the session id first and forwards
 * every argument in the given order. It reports the "data" object on success, and it reports the
 * whole response through error when "data" is not an object. httpGetBanner sends no session id and
 * hands back "data" as a string.
 */
package com.jm.qingmishejiao.ui.main.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.CallBackResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class HomeUtil extends XPBaseUtil {

    public HomeUtil(Context context) {
        super(context);
    }

    /**
     * Besides its use in the normal override below, the callback is also passed to
     * CallBackResultListener, so whatever that listener class does with it for other outcomes
     * applies here too.
     */
    public void httpSearchWithFollow(int sessionS, int sessionE, int recommend, String followTag, final int listF, final String targetTag, final String orderA, int oldsessionS,
                                     int viEntity, String visitEntity, int limit, int page, int total, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getUserHttpTool()
                .httpSearchWithFollow(getSessionId(), sessionS, sessionE, recommend, followTag, listF, targetTag, orderA, oldsessionS,
                        viEntity, visitEntity, limit, page, total,
                        new CallBackResultListener(getContext(), requestCallBack) {
                            @Override
                            public void normal(int statu, JSONObject obj, Object[] args) {
                                // When "data" is not an object, the caller gets error instead.
                                if (obj.optJSONObject("data") != null) {
                                    requestCallBack.success(obj.optJSONObject("data"));
                                } else if (requestCallBack != null) {
                                    requestCallBack.error(obj);
                                }
                            }
                        });
    }

    public void httpGetBanner(int position, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getUserHttpTool()
                .httpGetBanner(position, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statu, JSONObject obj, Object[] args) {
                        if (requestCallBack != null) {
                            // optString returns a JSON object or array under "data" as its text
                            // form, so callers receive a string and must parse it themselves.
                            requestCallBack.success(obj.optString("data"));
                        }
                    }
                });
    }


}
