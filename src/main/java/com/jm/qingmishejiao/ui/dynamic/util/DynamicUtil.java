/*
 * Wraps the topic and dynamic-post HTTP requests so screens get results through a RequestCallBack.
 * Each method gets the topic HTTP tool from the HttpCenter singleton for this context and passes
 * it the request arguments plus a listener built with the same context. Every request except the
 * comment-list fetch also sends the session id. Each listener's normal method decides what the
 * caller receives: the whole JSON reply, only its "data" object, a UserBean wrapped in a ZanBean,
 * or a list that GsonUtil parses into beans.
 */
package com.jm.qingmishejiao.ui.dynamic.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.ThemeBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.CallBackResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONException;

public class DynamicUtil extends XPBaseUtil {
    /**
     * Hands the context to XPBaseUtil, whose getContext and getSessionId every request below
     * relies on.
     */
    public DynamicUtil(Context context) {
        super(context);
    }

    /**
     * 发布话题
     *
     * @param desc        话题介绍
     * @param themeId     话题核心
     * @param lng         经度
     * @param lat         纬度
     * @param content     内容
     * @param video       视频
     * @param voice       语音
     * @param mImageFiles 预览图
     */
    public void httpTopicPublish(String desc, int themeId, double lng, double lat, String content, File video, File voice, List<File> mImageFiles,
                                 final RequestCallBack requestCallBack) {
        // Fixed at nine slots because the publish call takes exactly nine image parameters. With
        // three files, slots 0 to 2 hold them and slots 3 to 8 stay null, and any file past the
        // ninth is dropped. A null list skips the loop, so all slots keep Java's default null.
        final File[] mImageFile = new File[9];
        if (mImageFiles != null) {
            for (int i = 0; i < mImageFile.length; i++) {
                if (i < mImageFiles.size()) {
                    mImageFile[i] = mImageFiles.get(i);
                } else {
                    mImageFile[i] = null;
                }
            }
        }
        // The nine slots go out by position, so image order on the server follows the order of
        // mImageFiles.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPublish(getSessionId(), desc, themeId, lng, lat, content, video, voice, mImageFile[0], mImageFile[1], mImageFile[2], mImageFile[3],
                mImageFile[4], mImageFile[5], mImageFile[6], mImageFile[7], mImageFile[8],
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        // The reply goes to showDesc first, and then the caller receives the whole
                        // JSON reply rather than just its data.
                        showDesc(who);
                        requestCallBack.success(who);
                    }
                });
    }


    /**
     * 保存评论
     *
     * @param dTopicId
     * @param content
     * @param requestCallBack
     */
    public void httpSaveEstimate(int dTopicId, String content, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpSaveEstimate(getSessionId(), dTopicId, content,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        // The caller gets the raw reply and must read any data from it itself.
                        requestCallBack.success(who);
                    }
                });
    }


    /**
     * 获取评论列表
     *
     * @param topicId
     * @param requestCallBack
     */
    public void httpGetEstimateList(int topicId, final RequestCallBack requestCallBack) {
        // Unlike the other requests, no session id is sent, so the list is fetched by topic id
        // alone.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpGetEstimateList(topicId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        requestCallBack.success(who);
                    }
                });
    }


    /**
     * 话题列表
     *
     * @param keyword
     * @param requestCallBack
     */
    public void httpTopicList(String keyword, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicList(getSessionId(), keyword,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        // Parsing runs only when "data" exists, is not JSON null and is not an
                        // empty string. Otherwise normal returns without calling the callback, so
                        // the caller hears nothing on an empty result.
                        if (!who.isNull("data") && !who.optString("data").isEmpty()) {
                            // The data string is turned into ThemeBean items, and that list is
                            // what success receives.
                            List<ThemeBean> bean = GsonUtil.gsonToList(who.optString("data"), ThemeBean.class);
                            requestCallBack.success(bean);
                        }

                    }
                });
    }


    /**
     * 话题广场表
     *
     * @param requestCallBack
     */
    public void httpThemePlaza(int page, double latitude, double longitude, final RequestCallBack requestCallBack) {
        // The callback is also given to CallBackResultListener's constructor, while normal below
        // sends either the data object to success or the whole reply to error.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpThemePlaza(getSessionId(), page, latitude, longitude,
                new CallBackResultListener(getContext(), requestCallBack) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        // "data" that is missing or not a JSON object goes to error.
                        if (requestCallBack != null && who.optJSONObject("data") != null) {
                            requestCallBack.success(who.optJSONObject("data"));
                        } else if (requestCallBack != null) {
                            requestCallBack.error(who);
                        }
                    }
                });
    }


    /**
     * 获取热门话题
     *
     * @param page
     * @param limit
     * @param requestCallBack
     */
    public void httpHotList(int page, int limit, double latitude, double longitude, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpHotList(getSessionId(), page, limit, latitude, longitude,
                new CallBackResultListener(getContext(), requestCallBack) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        // Same split as the plaza request: a JSON-object "data" goes to success,
                        // and anything else sends the whole reply to error.
                        if (who.optJSONObject("data") != null) {
                            requestCallBack.success(who.optJSONObject("data"));
                        } else if (requestCallBack != null) {
                            requestCallBack.error(who);
                        }
                    }
                });
    }


    /**
     * @param page            分页索引
     * @param limit           分页大小
     * @param latitude        纬度
     * @param longitude       经度
     * @param requestCallBack
     */
    public void httpNearbyList(int page, int limit, double latitude, double longitude, final RequestCallBack requestCallBack) {
        // Page is the paging index and limit the page size, and the reply is split by the same
        // data-object test as httpThemePlaza.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpNearbyList(getSessionId(), page, limit, latitude, longitude,
                new CallBackResultListener(getContext(), requestCallBack) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        if (requestCallBack != null && who.optJSONObject("data") != null) {
                            requestCallBack.success(who.optJSONObject("data"));
                        } else if (requestCallBack != null) {
                            requestCallBack.error(who);
                        }
                    }
                });
    }


    /**
     * 关注
     *
     * @param topicId         话题id
     * @param subFlag         订阅标志; 1 订阅,0 不订阅
     * @param requestCallBack
     */
    public void httpFollowTopic(int topicId, int subFlag, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpFollowTopic(getSessionId(), topicId, subFlag,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        // Success fires only when "data" is a JSON object; otherwise the caller
                        // gets no callback at all.
                        if (who.optJSONObject("data") != null) {
                            requestCallBack.success(who.optJSONObject("data"));
                        }
                    }
                });
    }

    /**
     * 点赞
     *
     * @param dTopicId        动态id
     * @param requestCallBack
     */
    public void requestTopicZan(long dTopicId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicZan(getSessionId(), dTopicId,
                new CallBackResultListener(getContext(), requestCallBack) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        showDesc(who);
                        // Only avatar, nick and accountId are copied from "data", into a UserBean
                        // wrapped in a new ZanBean. This gives the caller one like entry of the
                        // same type httpDTopicZans lists.
                        ZanBean itemBean = new ZanBean();
                        UserBean userBean = new UserBean();
                        try {
                            // getJSONObject and the typed getters throw JSONException when a key
                            // is missing or has the wrong type. The catch then prints the trace
                            // and no callback fires.
                            if (who.getJSONObject("data") != null) {
                                userBean.setAvatar(who.getJSONObject("data").getString("avatar"));
                                userBean.setNick(who.getJSONObject("data").getString("nick"));
                                userBean.setAccountId(who.getJSONObject("data").getLong("accountId"));
                                itemBean.setUserInfo(userBean);
                                if (requestCallBack != null) {
                                    requestCallBack.success(itemBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点赞记录查询
     *
     * @param dTopicId
     * @param requestCallBack
     */
    public void httpDTopicZans(long dTopicId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpDTopicZans(getSessionId(), dTopicId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(final int code, final org.json.JSONObject who, final Object... what) {
                        // optJSONArray yields the data array, or null when "data" is missing or
                        // not an array, and the resulting list is passed straight to success.
                        List<ZanBean> zanBeanList = GsonUtil.gsonToList(who.optJSONArray("data"), ZanBean.class);
                        if (requestCallBack != null) {
                            requestCallBack.success(zanBeanList);
                        }
                    }
                });
    }
}
