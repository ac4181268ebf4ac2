/*
 * Publishes a friends-circle post as text, images or video. All three call the same publish
 * request, whose arguments after the session id and content are two video slots (cover file and
 * video file) followed by nine image slots; each variant fills its own slots and passes null in
 * the rest. On success each runs showDesc, then refreshTopicList, which posts the
 * REFRESH_TOPIC_LIST event before handing the raw response to the caller. Errors and failures are
 * left to the loading listener and the callback is not called for them.
 */
package com.jm.qingmishejiao.ui.circle.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 发布朋友圈
 */
public class ReleasePreviewUtil extends XPBaseUtil {

    public ReleasePreviewUtil(Context mContext) {
        super(mContext);
    }

    /**
     * 发布文本
     *
     * @param et
     */
    public void publishText(EditText et, final RequestCallBack requestCallBack) {

        // EditUtil reads the field's text; an empty result is rejected below with a toast and
        // nothing is sent.
        String content = EditUtil.getEditString(et);

        if (TextUtils.isEmpty(content)) {
            showToast("请输入所要发布的内容");
            return;
        }


        // Content plus eleven nulls: no cover, no video and none of the nine image slots.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().
                httpTopicPublish(getSessionId(), content
                        , null, null, null, null, null, null,
                        null, null, null, null, null
                        , new LoadingErrorResultListener(getContext()) {
                            @Override
                            public void normal(int code, JSONObject json, Object... args) {
                                showDesc(json);

                                refreshTopicList(json, requestCallBack);
                            }


                        });

    }


    /**
     * 发布图片
     *
     * @param et
     */
    public void publishImage(EditText et, List<File> pics, final RequestCallBack requestCallBack) {

        // An empty list stops here with a toast; the text is not checked, so an image post may
        // have no content.
        if (pics.size() < 1) {
            showToast("请选择图片");
            return;
        }

        String content = EditUtil.getEditString(et);

        File pic1 = null;
        File pic2 = null;
        File pic3 = null;
        File pic4 = null;
        File pic5 = null;
        File pic6 = null;
        File pic7 = null;
        File pic8 = null;
        File pic9 = null;

        // Copies up to nine pictures into the fixed slots in list order, and any picture past the
        // ninth is dropped. With four pictures, pic1 to pic4 get items 0 to 3 and pic5 to pic9
        // stay null.
        for (int i = 0; i < 9; i++) {

            if (i < pics.size()) {
                switch (i) {
                    case 0:
                        pic1 = pics.get(i);
                        break;
                    case 1:
                        pic2 = pics.get(i);
                        break;
                    case 2:
                        pic3 = pics.get(i);
                        break;
                    case 3:
                        pic4 = pics.get(i);
                        break;
                    case 4:
                        pic5 = pics.get(i);
                        break;
                    case 5:
                        pic6 = pics.get(i);
                        break;
                    case 6:
                        pic7 = pics.get(i);
                        break;
                    case 7:
                        pic8 = pics.get(i);
                        break;
                    case 8:
                        pic9 = pics.get(i);
                        break;
                }
            } else {
                // Slots past the list's end are set to null, the value they were declared with.
                switch (i) {
                    case 0:
                        pic1 = null;
                        break;
                    case 1:
                        pic2 = null;
                        break;
                    case 2:
                        pic3 = null;
                        break;
                    case 3:
                        pic4 = null;
                        break;
                    case 4:
                        pic5 = null;
                        break;
                    case 5:
                        pic6 = null;
                        break;
                    case 6:
                        pic7 = null;
                        break;
                    case 7:
                        pic8 = null;
                        break;
                    case 8:
                        pic9 = null;
                        break;
                }
            }
        }


        // The two video slots are null and the nine slots carry the pictures in order.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPublish(getSessionId(), content
                , null, null, pic1, pic2, pic3, pic4, pic5, pic6, pic7, pic8, pic9
                , new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject json, Object... args) {
                        showDesc(json);
                        refreshTopicList(json, requestCallBack);
                    }

                });

    }


    /**
     * 发布视频
     *
     * @param et
     */
    public void publishVideo(EditText et, File thumFile, File videoFile, final RequestCallBack requestCallBack) {

        // No check is made here: empty text, a null cover or a null video file are all passed on
        // as given.
        String content = EditUtil.getEditString(et);

        // The cover and video go in the two video slots; all nine image slots are null.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPublish(getSessionId(), content
                , thumFile, videoFile, null, null, null, null, null
                , null, null, null, null
                , new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject json, Object... args) {
                        showDesc(json);
                        refreshTopicList(json, requestCallBack);

                    }
                });

    }


    /**
     * The refresh event is posted whether or not a callback was supplied; the callback then
     * receives the raw publish response.
     */
    private void refreshTopicList(JSONObject json, final RequestCallBack requestCallBack) {

        //通知更新朋友圈列表
        postEvent(MessageEvent.REFRESH_TOPIC_LIST);
        if (requestCallBack != null)
            requestCallBack.success(json);
    }
}
