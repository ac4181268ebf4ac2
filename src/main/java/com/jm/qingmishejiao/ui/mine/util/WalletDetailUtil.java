/*
 * Wraps the wallet's HTTP requests. Each method passes the current session id and its own
 * parameters to HttpCenter's wallet or user HTTP tool. In the listener's normal callback it pulls
 * its result out of the JSON response and hands it to the caller's RequestCallBack. The shape of
 * that result differs by method: a parsed bean, the "data" object, the whole response, a "content"
 * string, or "data" serialized to text. So callers must cast to the type each method delivers.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.BalanceInfoBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.CallBackResultListener;
import com.jm.qingmishejiao.listener.LoadingCodeResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * <pre>
 * @describe 描述：钱包
 * </pre>
 */
public class WalletDetailUtil extends XPBaseUtil {

    public WalletDetailUtil(Context context) {
        super(context);
    }

    /**
     * Parses the response's "data" object into a BalanceInfoBean with GsonUtil. success fires only
     * when both the callback and the parsed bean are non-null, so a failed parse ends silently.
     */
    public void httpWallet(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpWallet(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject response, Object[] tag) {

                BalanceInfoBean bean = GsonUtil.gsonToBean(response.optJSONObject("data"), BalanceInfoBean.class);

                if (requestCallBack != null && bean != null) {
                    requestCallBack.success(bean);
                }
            }
        });
    }

    public void httpGetCashMin(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool()
                .httpGetCashMin(getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        // optJSONObject yields null when "data" is missing or is not a JSON
                        // object. In that case nothing is delivered, otherwise the raw data object
                        // goes to success.
                        JSONObject jsonObject = response.optJSONObject("data");
                        if (jsonObject != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }
                });
    }

    /**
     * The seven values are forwarded positionally after the session id, so their order must match
     * the wallet HTTP tool's httpCashBank signature.
     */
    public void httpCashBank(String bankNo, String realName, int open, int alipayType, String alipay, String bank, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpCashBank(
                getSessionId(),
                bankNo,
                realName,
                open,
                alipayType,
                alipay,
                bank,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        // showDesc is handed the response before the callback runs. The callback
                        // then receives the whole response rather than its "data" part.
                        showDesc(response);
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                });
    }

    public void httpWalletDetails(int page, String month, int count, int type, final RequestCallBack requestCallBack) {
        // Unlike most methods here, the listener is a CallBackResultListener that is also given
        // requestCallBack. success receives the whole response, so the caller reads the paging
        // fields itself.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpWalletDetails(getSessionId(), page, month, count, type, new CallBackResultListener(getContext(), requestCallBack) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }

    public void httpRechargeH5(final RequestCallBack requestCallBack) {
        // Requests content item 5 through the user HTTP tool and delivers only the "content"
        // string of "data". A missing "data" object ends without any callback. httpWallteDetailH5
        // below is identical except that it asks for item 6.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpContentGet(5, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject response, Object[] objects) {
                JSONObject object = response.optJSONObject("data");
                if (object == null) {
                    return;
                }
                if (requestCallBack != null) {
                    requestCallBack.success(object.optString("content"));
                }
            }
        });
    }

    public void httpWallteDetailH5(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpContentGet(6, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject response, Object[] objects) {
                JSONObject object = response.optJSONObject("data");
                if (object == null) {
                    return;
                }
                if (requestCallBack != null) {
                    requestCallBack.success(object.optString("content"));
                }
            }
        });
    }

    public void httpUpdatePayPsw(String payPass, String reepayPass, int code, final RequestCallBack requestCallBack) {
        // Inside the listener, the callback's own code parameter shadows the method's code
        // argument. The argument is used only when building the request.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpUpdatePayPsw(getSessionId(), payPass, reepayPass, code, new LoadingCodeResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                // On success the "data" object is converted to its JSON text with toString, so the
                // callback receives a String, not a JSONObject.
                JSONObject object = response.optJSONObject("data");
                if (object == null) {
                    return;
                }
                if (requestCallBack != null) {
                    requestCallBack.success(object.toString());
                }
            }

            // The LoadingCodeResultListener's error path is overridden here so that the failure
            // response reaches the caller's error callback.
            @Override
            public void error(int code, JSONObject response, Object[] tag) {
                requestCallBack.error(response);
            }
        });
    }

    /**
     * Sends type, id and sort with the session id. Unlike the other methods, a response without a
     * "data" object is reported through error, carrying the full response.
     */
    public void httpGetBalanceDetail(int type, int id, int sort, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpGetBalanceDetail(
                getSessionId(),
                type,
                id,
                sort,
                new CallBackResultListener(getContext(), requestCallBack) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        // Success only when "data" is a JSON object, else error.
                        if (requestCallBack != null && response.optJSONObject("data") != null) {
                            requestCallBack.success(response.optJSONObject("data"));
                        } else if (requestCallBack != null) {
                            requestCallBack.error(response);
                        }
                    }
                });
    }

    public void httpCashLogs(int page, int pageSize, final RequestCallBack requestCallBack) {
        // Paged request for cash-out logs, with page and pageSize forwarded in that order. success
        // gets the "data" object, and nothing is called when it is absent.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpCashLogs(getSessionId(), page, pageSize, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                if (requestCallBack != null && response.optJSONObject("data") != null) {
                    requestCallBack.success(response.optJSONObject("data"));
                }
            }
        });
    }
}
