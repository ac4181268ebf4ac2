/*
 * Wraps the block-list requests for the current session: a keyword query, a paged query, removing
 * and adding an entry, and a yes/no check for a user. The two queries forward every outcome, so
 * the caller's error callback receives a JSONObject for a server error and an Exception for a
 * failed call. Cancel and add show the server description and report only success. The check turns
 * the server's answer into a boolean passed through success.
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

public class BlackListUtil extends XPBaseUtil {

    public BlackListUtil(Context context) {
        super(context);

    }

    /**
     * keyword is sent unchanged, and success receives the whole response, not only its data.
     */
    public void requestBlackList(String keyword, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpListBlack(getSessionId(), keyword,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {

                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] tag) {
                        // super runs first, so the listener's own error handling happens before
                        // the caller is told.
                        super.error(code, response, tag);

                        if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }

                    @Override
                    public void fail(int code, Call call, Exception e, Object[] tag) {
                        super.fail(code, call, e, tag);
                        // error receives an Exception here but a JSONObject from the error
                        // override above, so callers must check the type.
                        if (requestCallBack != null) requestCallBack.error(e);
                    }
                });
    }


    /**
     * Same forwarding as requestBlackList, but it queries by page number instead of keyword.
     */
    public void httpGetBlankList(int page, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetBlankList(getSessionId(), page,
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
     * Takes a long record id, whereas httpAddBlank takes an int user id.
     */
    public void httpCancelBlank(long id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpCancelBlank(getSessionId(), id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        // showDesc runs whether or not a callback was given. error and fail are
                        // not overridden, so the callback hears only of success.
                        showDesc(response);
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                });

    }

    public void httpAddBlank(int toUserId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpAddBlank(getSessionId(), toUserId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        // Same pattern as httpCancelBlank: showDesc first, then success with the
                        // whole response, and no callback on errors.
                        showDesc(response);
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                });

    }

    /**
     * Answers only through success: true for a normal result, false for an error result. fail is
     * not overridden, so when the call itself fails the callback is never invoked.
     */
    public void httpGetIsBlank(int toUserId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetIsBlank(getSessionId(), toUserId,
                new LoadingCodeResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(true);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject response, Object[] tag) {
                        // super.error is not called, so the base listener's error handling is
                        // replaced and reporting false is the only effect.
                        if (requestCallBack != null) {
                            requestCallBack.success(false);
                        }
                    }
                });

    }
}
