/*
 * Wraps the requests behind the personal page: user info, the page summary, and counts of topics,
 * fans, follows, unread visit logs, invites and groups. Each method sends one request through a
 * tool from HttpCenter, reads the response's "data" field in normal, and passes the value to the
 * caller's RequestCallBack. None of these methods overrides the error or failure path, so any
 * report on those outcomes comes only from the listener class. The two profile calls parse "data"
 * into a bean with GsonUtil; the count calls read an integer, strictly with getInt or leniently
 * with optInt.
 */
package com.jm.qingmishejiao.ui.main.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.MineBean;
import com.jm.qingmishejiao.bean.MineInfoBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.listener.XyzResultListner;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MineUtil extends XPBaseUtil {

    public MineUtil(Context context) {
        super(context);
    }

    /**
     * 获取用户信息
     *
     * @param requestCallBack
     */
    public void requestUserInfo(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getUserHttpTool()
                .httpGetUserInfo(getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statu, JSONObject obj, Object[] args) {
                        // When parsing gives no bean, the result is dropped and the callback is
                        // not called at all.
                        MineInfoBean bean = GsonUtil.gsonToBean(obj.optJSONObject("data"), MineInfoBean.class);
                        if (null != bean && requestCallBack != null) {
                            requestCallBack.success(bean);
                        }
                    }
                });
    }

    public void httpGetMy(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getUserHttpTool()
                .httpGetMy(getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statu, JSONObject obj, Object[] args) {
                        // Same flow as requestUserInfo, but it parses the page summary into a
                        // MineBean.
                        MineBean bean = GsonUtil.gsonToBean(obj.optJSONObject("data"), MineBean.class);
                        if (null != bean && requestCallBack != null) {
                            requestCallBack.success(bean);
                        }
                    }
                });
    }

    /**
     * Sends the passed account id instead of the session id.
     */
    public void httpGetTopicNum(int accountId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpGetTopicNum(accountId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int statu, JSONObject json, Object[] args) {
                if (requestCallBack != null && json != null) {
                    try {
                        // getInt throws when "data" is missing or cannot be read as an int; the
                        // exception is only printed, and the callback then hears nothing.
                        requestCallBack.success(json.getInt("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void httpGetFansNum(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpGetFansNum(getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statu, JSONObject json, Object[] args) {
                        if (requestCallBack != null && json != null) {
                            try {
                                // Same strict read as httpGetTopicNum, applied to the signed-in
                                // user's fan count.
                                requestCallBack.success(json.getInt("data"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void httpFollowCount(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpFollowCount(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int statu, JSONObject obj, Object[] args) {
                if (requestCallBack != null && obj != null) {
                    // Passes the "data" object as it is, which is null when "data" is absent or is
                    // not a JSON object.
                    requestCallBack.success(obj.optJSONObject("data"));
                }
            }
        });
    }

    public void httpGetUnreadVisitLogsNum(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getUserHttpTool().httpGetTovisitorLogsNum(getSessionId(), new XyzResultListner(getContext()) {
            @Override
            public void normal(int statu, JSONObject obj, Object[] args) {
                if (obj != null) {
                    // Unlike the getInt reads above, optInt falls back to 0, so a response without
                    // a numeric "data" reports zero unread visit logs.
                    int count = obj.optInt("data");
                    requestCallBack.success(count);
                }
            }

        });
    }

    public void httpGetAccountInviteNum(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getUserHttpTool().httpGetAccountInviteNum(getSessionId(), new XyzResultListner(getContext()) {
            @Override
            public void normal(int statu, JSONObject obj, Object[] args) {
                if (obj != null) {
                    // Same lenient read as the visit-log count: a missing or non-numeric "data"
                    // reports zero invites.
                    int count = obj.optInt("data");
                    requestCallBack.success(count);
                }
            }

        });
    }

    /**
     * Takes a long account id, where httpGetTopicNum takes an int, and sends it instead of the
     * session id.
     */
    public void httpGroupNum(long accountId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool().httpGroupNum(accountId, new XyzResultListner(getContext()) {
            @Override
            public void normal(int statu, JSONObject obj, Object[] args) {
                if (obj != null) {
                    // A missing or non-numeric "data" becomes 0, which is reported as an empty
                    // group count.
                    int count = obj.optInt("data");
                    requestCallBack.success(count);
                }
            }

        });
    }
}
