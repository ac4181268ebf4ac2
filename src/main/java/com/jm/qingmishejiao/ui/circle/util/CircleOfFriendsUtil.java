/*
 * Wraps the topic HTTP calls used by the friends-circle screens: topic pages (all, hot, own and a
 * single topic's page), the wall cover, deleting a topic, following and unfollowing, the follow
 * and fan lists, follow counts, likes and a read count. Each method takes the shared HTTP center's
 * topic tool, passes the session id from the base class first, and supplies a listener whose
 * success branch hands the result to the caller's RequestCallBack. The four page requests also
 * forward error and fail outcomes. The other requests override only success, so on error or
 * failure the caller hears nothing beyond what the loading listener does itself.
 */
package com.jm.qingmishejiao.ui.circle.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleCodeResultListener;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈列表xp
 */
public class CircleOfFriendsUtil extends XPBaseUtil {

    public CircleOfFriendsUtil(Context mContext) {
        super(mContext);
    }

    /**
     * 请求朋友圈列表
     *
     * @param PageNo
     * @param pageSize
     */
    public void requestTopicList(int PageNo, int pageSize, final RequestCallBack requestCallBack) {
        // Forwards the whole response, not just its data field, so the caller unwraps the page
        // itself.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPage(getSessionId(), PageNo, pageSize, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object... args) {
                // Every callback here is null-checked, so a caller that needs no result may pass
                // null.
                if (requestCallBack != null)
                    requestCallBack.success(json);
            }

            @Override
            public void error(int code, JSONObject json, Object... args) {
                // The base listener's error handling runs first, then the caller receives the
                // error response as JSON.
                super.error(code, json, args);
                if (requestCallBack != null)
                    requestCallBack.error(json);
            }

            @Override
            public void fail(int code, Call call, Exception exception, Object... args) {
                // On a transport failure the caller's error gets the Exception instead of JSON, so
                // one error handler must cope with both kinds of argument.
                super.fail(code, call, exception, args);
                if (requestCallBack != null)
                    requestCallBack.error(exception);
            }
        });
    }

    /**
     * 请求热门朋友圈列表
     *
     * @param PageNo
     * @param pageSize
     */
    public void requestHotTopicList(int PageNo, int pageSize, final RequestCallBack requestCallBack) {
        // Same callback contract as requestTopicList: the whole response on success, JSON on
        // error, the Exception on failure.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpHotTopicPage(getSessionId(), PageNo, pageSize, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object... args) {
                if (requestCallBack != null)
                    requestCallBack.success(json);
            }

            @Override
            public void error(int code, JSONObject json, Object... args) {
                super.error(code, json, args);
                if (requestCallBack != null)
                    requestCallBack.error(json);
            }

            @Override
            public void fail(int code, Call call, Exception exception, Object... args) {
                super.fail(code, call, exception, args);
                if (requestCallBack != null)
                    requestCallBack.error(exception);
            }
        });
    }

    /**
     * 请求我的朋友圈列表
     *
     * @param PageNo
     * @param pageSize
     */
    public void requestMyTopicList(int PageNo, int pageSize, final RequestCallBack requestCallBack) {
        // Same contract as the two page requests above, for the signed-in user's own topics.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpPageMy(getSessionId(), PageNo, pageSize
                , new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object... args) {
                if (requestCallBack != null)
                    requestCallBack.success(json);
            }

            @Override
            public void error(int code, JSONObject json, Object... args) {
                super.error(code, json, args);
                if (requestCallBack != null)
                    requestCallBack.error(json);
            }

            @Override
            public void fail(int code, Call call, Exception exception, Object... args) {
                super.fail(code, call, exception, args);
                if (requestCallBack != null)
                    requestCallBack.error(exception);
            }
        });
    }

    /**
     * 朋友圈详情
     *
     * @param PageNo
     * @param pkId
     */
    public void requestTopicPageOnes(int PageNo, int pageSize, long pkId,
                                     final RequestCallBack requestCallBack) {
        // Unlike the other page requests, the success path hands over only the data object, not
        // the whole response.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPageOnes(getSessionId(), pageSize, PageNo, pkId
                , new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject json, Object... args) {
                        JSONObject jsonData = json.optJSONObject("data");
                        // When data is missing or not an object the method returns silently:
                        // neither success nor error reaches the caller, so a screen waiting on it
                        // gets no signal.
                        if (jsonData == null) return;

                        if (requestCallBack != null)
                            requestCallBack.success(jsonData);
                    }

                    @Override
                    public void error(int code, JSONObject json, Object... args) {
                        super.error(code, json, args);
                        if (requestCallBack != null)
                            requestCallBack.error(json);
                    }

                    @Override
                    public void fail(int code, Call call, Exception exception, Object... args) {
                        super.fail(code, call, exception, args);
                        if (requestCallBack != null)
                            requestCallBack.error(exception);
                    }
                });
    }

    /**
     * 获取朋友圈封面
     *
     * @param requestCallBack
     */
    public void requestWallImg(final RequestCallBack requestCallBack) {

        // Only the success path is overridden; error and failure stop at the listener's default
        // handling and the callback is never called for them.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpGetWallImg(getSessionId()
                , new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                        if (requestCallBack != null) {
                            // optString yields an empty string, not null, when data is absent, so
                            // the caller receives a String in every success case.
                            requestCallBack.success(jsonObject.optString("data"));
                        }
                    }
                });

    }


    /**
     * 删除朋友圈动态
     *
     * @param topicId
     * @param callBack
     */
    public void requestTopicDelete(long topicId, final RequestCallBack callBack) {

        // Deleting, following and unfollowing share one shape: the response is passed to showDesc
        // and then forwarded whole, while errors and failures reach only the listener's defaults.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicDelete(getSessionId(), topicId
                , new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                        // showDesc runs before the callback check, so it still runs when callBack
                        // is null.
                        showDesc(jsonObject);
                        if (callBack != null) {
                            callBack.success(jsonObject);
                        }
                    }

                });

    }


    /**
     * 添加关注
     *
     * @param accountId
     * @param callBack
     */
    public void httpAddFollow(long accountId, final RequestCallBack callBack) {

        // Same shape as requestTopicDelete, keyed by the account id to follow.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpAddFollow(getSessionId(),
                accountId, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                        showDesc(jsonObject);
                        if (callBack != null) {
                            callBack.success(jsonObject);
                        }
                    }

                });
    }


    /**
     * 取消关注
     *
     * @param accountId
     * @param callBack
     */
    public void httpDelFollow(long accountId, final RequestCallBack callBack) {

        // Same shape again, for removing a follow of the given account id.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpDelFollow(getSessionId(),
                accountId, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                        showDesc(jsonObject);
                        if (callBack != null) {
                            callBack.success(jsonObject);
                        }
                    }

                });
    }


    /**
     * 我的关注列表
     *
     * @param searchKey
     * @param callBack
     */
    public void httpMyFollow(String searchKey, int pageNo, int pageSize, final RequestCallBack callBack) {

        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpMyFollow(getSessionId(),
                searchKey, pageNo, pageSize, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                        // success fires only when data is an object; otherwise the caller gets no
                        // callback at all, not even an error.
                        if (callBack != null && jsonObject.optJSONObject("data") != null) {
                            callBack.success(jsonObject.optJSONObject("data"));
                        }
                    }

                });
    }

    /**
     * 我的粉丝列表
     *
     * @param searchKey
     * @param callBack
     */
    public void httpMyFans(String searchKey, int pageNo, int pageSize, final RequestCallBack callBack) {

        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpMyFans(getSessionId(),
                searchKey, pageNo, pageSize, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                        // Unlike httpMyFollow there is no data check, so success may receive null
                        // when data is missing or not an object; the callback must handle that.
                        if (callBack != null) {
                            callBack.success(jsonObject.optJSONObject("data"));
                        }
                    }
                });
    }

    /**
     * 我的关注粉丝总数
     *
     * @param callBack
     */
    public void httpFollowCount(final RequestCallBack callBack) {

        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpFollowCount(getSessionId(),
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                        // Forwards the whole response; the counts are read from it by the caller.
                        if (callBack != null) {
                            callBack.success(jsonObject);
                        }
                    }
                });
    }
    /**
     * 朋友圈点赞
     *
     * @param callBack
     */
    public void requestTopicZan(long topicId, final RequestCallBack callBack) {

        // Turns the like response into a ZanBean that carries only the liking user's avatar, nick
        // and account id.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicZan(getSessionId(), topicId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                showDesc(jsonObject);
                ZanBean zanBean = null;
                try {
                    // getJSONObject throws rather than returning null, so a missing or non-object
                    // data field jumps to the catch with zanBean still null; once this first call
                    // succeeds the repeated calls below succeed too, so zanBean is either fully
                    // built or null.
                    if (jsonObject.getJSONObject("data") != null) {
                        UserBean userBean = null;
                        zanBean = new ZanBean();
                        userBean = new UserBean();
                        userBean.setAvatar(jsonObject.getJSONObject("data").optString("avatar"));
                        userBean.setNick(jsonObject.getJSONObject("data").optString("nick"));
                        // optLong gives 0 when accountId is missing or not a number, so a 0 id can
                        // reach the caller.
                        userBean.setAccountId(jsonObject.getJSONObject("data").optLong("accountId"));
                        zanBean.setUserInfo(userBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success is reported even when parsing failed, in which case the caller receives
                // null and must handle a null argument.
                if (callBack != null)
                    callBack.success(zanBean);
            }

        });

    }

    public void httpTopicReadNum(RequestCallBack callBack) {
        // Uses the plain SimpleCodeResultListener instead of the loading listener, and callBack is
        // called without a null check here, so callers must pass a non-null callback.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicReadNum(getSessionId(),new SimpleCodeResultListener(){
            @Override
            public void normal(int code, JSONObject json, Object[] objects) {
                    callBack.success(json);
            }

            @Override
            public void error(int code, JSONObject json, Object[] objects) {
                // Error responses reach the caller as JSON; this listener has no fail override.
                callBack.error(json);
            }
        });
    }
}
