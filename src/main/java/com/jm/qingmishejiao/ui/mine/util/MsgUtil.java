/*
 * Pages through topic messages, deletes messages and submits a bgtNo value for the current
 * session. The paging call forwards normal, error and fail, so the callback's error can receive a
 * JSONObject or an Exception. Deleting shows the server description and reports success only. The
 * bgtNo call uses LoadingCodeResultListener and reports both success and error results.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingCodeResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class MsgUtil extends XPBaseUtil {

    public MsgUtil(Context context) {
        super(context);

    }

    /**
     * page and count are passed straight through, and success receives the whole response.
     */
    public void requestTopicMsgs(int page, int count, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicMsgs(getSessionId(), page, count,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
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
                        if (requestCallBack != null) requestCallBack.error(e);
                    }
                });

    }

    /**
     * Sends only the session id, with no id or page. error and fail are not overridden, so the
     * callback hears only of success.
     */
    public void requestDelmsgs(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpDelMsgs(getSessionId(),
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        showDesc(response);
                        if (requestCallBack != null) requestCallBack.success(response);
                    }

                });
    }

    public void httpSetBgtNo(String bgtNo, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpSetBgtNo(getSessionId(), bgtNo,
                new LoadingCodeResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        showDesc(response);
                        if (requestCallBack != null) requestCallBack.success(response);
                    }

                    // Unlike the paging call, this does not call super.error, so the base
                    // listener's error handling is replaced by the forward to the callback.
                    @Override
                    public void error(int code, JSONObject response, Object[] tag) {
                        requestCallBack.error(response);
                    }
                });

    }

}
