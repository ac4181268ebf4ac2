/*
 * Sends the detail-page requests for one friends-circle topic: loading the topic with the viewer's
 * position, posting a comment on it, replying to a comment and deleting a comment. Successful
 * responses are converted from their data field into beans with GsonUtil before reaching the
 * caller's callback, except deletion, which forwards the raw response. Each request here overrides
 * only the success path, so errors and failures are left to the loading listener and never reach
 * the callback.
 */
package com.jm.qingmishejiao.ui.circle.util;

import android.content.Context;
import android.text.TextUtils;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.SendCommentBean;
import com.jm.qingmishejiao.bean.TopicBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 朋友圈详情xp
 */
public class DynamicsInfoUtil extends XPBaseUtil {

    public DynamicsInfoUtil(Context mContext) {
        super(mContext);
    }

    /**
     * 朋友圈详情
     *
     * @param topicId
     */
    public void requestTopicInfo(long topicId, double latitude, double longitude,
                                 final RequestCallBack requestCallBack) {

        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicDetail(getSessionId(),
                topicId, latitude, longitude, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject json, Object... args) {
                        TopicBean bean = GsonUtil.gsonToBean(json.optJSONObject("data"), TopicBean.class);
                        // When the conversion yields null the method returns without calling back,
                        // so the screen receives nothing for that response.
                        if (bean == null) return;

                        if (requestCallBack != null)
                            requestCallBack.success(bean);
                    }
                });
    }

    /**
     * 朋友圈评论
     *
     * @param topicId
     * @param content
     */
    public void requestTopicTalk(long topicId, String content,
                                 final RequestCallBack requestCallback) {
        // An empty or null comment is dropped before any request is made, with no toast and no
        // callback.
        if (TextUtils.isEmpty(content)) return;

        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicTalk(getSessionId(),
                topicId, content, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject json, Object... args) {
                        SendCommentBean commentBean = GsonUtil.gsonToBean(json.optJSONObject("data"), SendCommentBean.class);
                        // showDesc runs before the null check, so the response message is still
                        // passed on even when no comment bean can be built; the reply method below
                        // has no showDesc step at all.
                        showDesc(json);
                        if (commentBean == null) return;
                        if (requestCallback != null)
                            requestCallback.success(commentBean);

                    }
                });
    }


    /**
     * 评论评论
     *
     * @param topicTalkId
     * @param content
     */
    public void requestTalkByComment(long topicTalkId, String content, final RequestCallBack requestCallback) {
        if (TextUtils.isEmpty(content)) return;


        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTalkByComment(getSessionId(),
                topicTalkId, content, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject json, Object... args) {
                        SendCommentBean commentBean = GsonUtil.gsonToBean(json.optJSONObject("data"), SendCommentBean.class);
                        // A null bean ends the call silently, as in requestTopicTalk.
                        if (commentBean == null) return;
                        if (requestCallback != null)
                            requestCallback.success(commentBean);
                    }
                });
    }

    /**
     * Deletes one comment by id, passes the response to showDesc and forwards it unparsed.
     */
    public void httpDelTalks(long talkId, final RequestCallBack callBack) {

        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpDelTalks(getSessionId(),
                talkId, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject jsonObject, Object... args) {
                        showDesc(jsonObject);
                        if (callBack != null) {
                            callBack.success(jsonObject);
                        }
                    }

                });
    }
}
