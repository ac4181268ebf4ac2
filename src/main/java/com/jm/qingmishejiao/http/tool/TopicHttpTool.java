/*
 * Builds form-style parameter maps for feed, follow, comment, like, message, visibility and rating
 * requests, and hands them to the shared HttpTool together with a TopicCloudApi endpoint constant
 * and the caller's ResultListener. Almost every method first asks checkSessionIdNull and returns
 * at once when it reports true, so no request is built or sent. Numeric arguments are turned into
 * strings with String.valueOf before being put in the map. Media uploads go through httpLoadFile
 * with a second map of named files. Plain reads and writes go through httpLoadPostSaveData or
 * httpLoadPost, depending on the endpoint.
 */
package com.jm.qingmishejiao.http.tool;

import android.text.TextUtils;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.TopicCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-call state: each method builds a fresh HashMap, so requests never share parameters.
 * The inherited httpTool is the only dependency it uses.
 */
public class TopicHttpTool extends BaseHttpTool {

    /**
     * Lazily created single instance shared by every caller of getInstance.
     */
    private static TopicHttpTool topicHttpTool;

    private TopicHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Creates the instance on the first call only. Later calls return that same object and ignore
     * their httpTool argument, so whichever HttpTool is passed first is used for every request.
     */
    public static TopicHttpTool getInstance(HttpTool httpTool) {
        if (null == topicHttpTool) {
            topicHttpTool = new TopicHttpTool(httpTool);
        }
        return topicHttpTool;
    }

    /**
     * 获取动态列表
     */
    public void httpTopicPage(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        // When checkSessionIdNull reports true the method returns silently, and resultListener is
        // never called from here. The same guard opens almost every method below.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // Paging values travel as decimal text, for example pageNumber 2 and pageSize 20 become
        // "2" and "20".
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("pageSize", String.valueOf(pageSize));
        // Listing endpoints in this class mostly use httpLoadPostSaveData, while several
        // state-changing ones use httpLoadPost.
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_PAGE, request, resultListener);
    }

    /**
     * 获取热点列表
     */
    public void httpHotTopicPage(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_HOT, request, resultListener);
    }

    /**
     * 关注
     *
     * @param resultListener
     */
    public void httpAddFollow(String sessionId, long byUserId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // The id of the user being followed is sent as text under byUserId, for example 1024L
        // becomes "1024".
        request.put("byUserId", String.valueOf(byUserId));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_ADDONE, request, resultListener);
    }

    /**
     * 取消关注
     */
    public void httpDelFollow(String sessionId, long byUserId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("byUserId", String.valueOf(byUserId));
        // Takes the same parameters as httpAddFollow and differs only in the endpoint constant.
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_DELFOCUS, request, resultListener);
    }


    /**
     * 关注
     * 总数
     *
     * @sessionId
     */
    public void httpFollowCount(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // Only the session is sent; the server identifies the user from it.
        httpTool.httpLoadPostSaveData(TopicCloudApi.FOCUS_SUMFOCUS, request, resultListener);
    }

    /**
     * 我关注的用户列表
     *
     * @sessionId
     * @keyword 关键字 选传
     * @pageNumber
     * @pageSize
     */
    public void httpMyFollow(String sessionId, String keyword, int pageNumber, int pageSize,
                             ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // Both null and the empty string leave keyword out of the request entirely, so "" is
        // treated the same as no filter.
        if (null != keyword && !keyword.equals("")) {
            request.put("keyword", keyword);
        }
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.FOCUS_LISTMYFOCUS, request, resultListener);
    }

    /**
     * 关注我的用户列表
     *
     * @sessionId
     * @keyword 关键字 选传
     * @pageNumber
     * @pageSize
     */
    public void httpMyFans(String sessionId, String keyword, int pageNumber, int pageSize,
                           ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // Unlike httpMyFollow, only null is skipped here. An empty string is still sent as
        // keyword="".
        if (null != keyword)
            request.put("keyword", keyword);
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.FOCUS_LISTFOCUSME, request, resultListener);
    }

    /**
     * 设置个人中心背景图片
     *
     * @sessionId
     */
    public void httpSetWallImg(String sessionId, File image, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // The image goes in a separate file map under the key image, next to the text map, and
        // httpLoadFile receives both.
        Map<String, File> files = new HashMap<>();
        files.put("image", image);
        // The image is not checked for null or existence here, unlike the publish methods below.
        httpTool.httpLoadFile(TopicCloudApi.SET_WALL_IMG, request, files, resultListener);
    }

    /**
     * 获取个人中心背景图片
     *
     * @sessionId
     */
    public void httpGetWallImg(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        httpTool.httpLoadPostSaveData(TopicCloudApi.GET_WALL_IMG, request, resultListener);
    }

    /**
     * 删除动态
     */
    public void httpTopicDelete(String sessionId, long topicId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("topicId", String.valueOf(topicId));
        // Deleting uses httpLoadPost rather than the SaveData variant used by the listing calls.
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_DELETE, request, resultListener);
    }

    /**
     * 发布动态
     */
    public void httpTopicPublish(String sessionId, String content, File video, File screenShot,
                                 File img1, File img2, File img3, File img4, File img5, File img6,
                                 File img7, File img8, File img9,
                                 ResultListener resultListener) {
        // Legacy publish overload without theme, location or site fields; it posts to the same
        // TOPIC_PUBLISH endpoint as the longer overload further down.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // TextUtils.isEmpty is true for both null and "", so a post with no text sends no content
        // field at all.
        if (!TextUtils.isEmpty(content))
            request.put("content", content);
        Map<String, File> files = new HashMap<>();
        // Each media file is attached only when it is non-null and exists on disk. Missing slots
        // are skipped, so the map can hold anywhere from zero to eleven entries.
        if (null != video && video.exists())
            files.put("video", video);
        if (null != screenShot && screenShot.exists())
            files.put("srceenShot", screenShot);
        if (null != img1 && img1.exists())
            files.put("img1", img1);
        if (null != img2 && img2.exists())
            files.put("img2", img2);
        if (null != img3 && img3.exists())
            files.put("img3", img3);
        if (null != img4 && img4.exists())
            files.put("img4", img4);
        if (null != img5 && img5.exists())
            files.put("img5", img5);
        if (null != img6 && img6.exists())
            files.put("img6", img6);
        if (null != img7 && img7.exists())
            files.put("img7", img7);
        if (null != img8 && img8.exists())
            files.put("img8", img8);
        if (null != img9 && img9.exists())
            files.put("img9", img9);
        // If every file was skipped, an empty file map is still passed, so the request carries
        // only the text fields.
        httpTool.httpLoadFile(TopicCloudApi.TOPIC_PUBLISH, request, files, resultListener);
    }

    /**
     * 动态详情
     */
    public void httpTopicDetail(String sessionId, long topicId, double longitude, double latitude,
                                ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("topicId", String.valueOf(topicId));
        // Coordinates use Java's double-to-text form, for example 116.4 becomes "116.4" and 30
        // becomes "30.0".
        request.put("longitude", String.valueOf(longitude));
        request.put("latitude", String.valueOf(latitude));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_DETAIL, request, resultListener);
    }

    /**
     * 我的动态
     *
     */
    public void httpPageMy(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_PAGE_MY, request, resultListener);
    }

    /**
     * 赞
     */
    public void httpTopicZan(String sessionId, long topicId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("topicId", String.valueOf(topicId));
        // Sends only the topic id; whether this adds or removes a like is decided by the server
        // response, not here.
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_ZAN, request, resultListener);
    }

    /**
     * 点赞列表
     */
    public void httpDTopicZans(String sessionId, long topicId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("topicId", String.valueOf(topicId));
        // Uses the same topicId field as httpTopicZan, but reads the list through
        // httpLoadPostSaveData.
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_ZANS, request, resultListener);
    }

    /**
     * 浏览数
     */
    public void httpTopicReadNum(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_READ_NUM, request, resultListener);
    }

    /**
     * 消息
     */
    public void httpTopicMsgs(String sessionId, int pageNumber, int pageSize,
                              ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(TopicCloudApi.TOPIC_MSGS, request, resultListener);
    }

    /**
     * 删除所有消息
     */
    public void httpDelMsgs(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // Clears messages with just the session; no id or paging is sent.
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_DEL_MSGS, request, resultListener);
    }

    /**
     * 对他的动态开关设置
     */
    public void httpSetOpenOthers(String sessionId, long fansId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("fansId", String.valueOf(fansId));
        // httpSetOpenOthers and httpSetOpenMe send an identical fansId body and differ only in the
        // endpoint constant.
        httpTool.httpLoadPost(TopicCloudApi.SET_OPEN_OTHERS, request, resultListener);
    }

    /**
     * 对方对我的动态开关设置
     */
    public void httpSetOpenMe(String sessionId, long fansId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("fansId", String.valueOf(fansId));
        httpTool.httpLoadPost(TopicCloudApi.SET_OPEN_ME, request, resultListener);
    }

    /**
     * 开启关闭陌生人朋友圈
     */
    public void httpSetOpenTopic(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // No flag is sent, so the request carries no on or off value; the session alone drives the
        // change.
        httpTool.httpLoadPost(TopicCloudApi.SET_OPEN_TOPIC, request, resultListener);
    }

    /**
     * 评论列表
     */
    public void httpTopicPageComment(String sessionId, int pageNumber, int pageSize, long topicId,
                                     ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("pageSize", String.valueOf(pageSize));
        // topicId is added after the paging fields, but the order has no effect because a HashMap
        // is unordered.
        request.put("topicId", String.valueOf(topicId));
        httpTool.httpLoadPostSaveData(TopicCloudApi.PAGE_COMMENT, request, resultListener);
    }

    /**
     * 评论
     */
    public void httpTopicTalk(String sessionId, long topicId, String content, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("topicId", String.valueOf(topicId));
        // The comment text is put as given, with no empty or null check, unlike the optional
        // content in the publish methods.
        request.put("content", content);
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_TALK, request, resultListener);
    }

    /**
     * 回复评论
     */
    public void httpTalkByComment(String sessionId, long commentId, String content, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("commentId", String.valueOf(commentId));
        // Replies are keyed by commentId instead of topicId, so they attach to the comment being
        // answered.
        request.put("content", content);
        httpTool.httpLoadPost(TopicCloudApi.TALK_BY_COMMENT, request, resultListener);
    }

    /**
     * 删除评论
     */
    public void httpDelTalks(String sessionId, long commentId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("commentId", String.valueOf(commentId));
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_DEL_TALKS, request, resultListener);
    }


    /**
     * Sends the caller's string unchanged under the field no to ACCOUNT_EXPAND_SETNO, guarded by
     * the usual session check.
     */
    public void httpSetBgtNo(String sessionId, String no, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("no", no);
        httpTool.httpLoadPost(TopicCloudApi.ACCOUNT_EXPAND_SETNO, request, resultListener);
    }


    /**
     * 热点列表
     *
     * @param sessionId
     * @param pageSize
     * @param pageNumber
     * @param longitude
     * @param latitude
     * @param resultListener
     */
    public void httpHotList(String sessionId, int pageSize, int pageNumber, double longitude,
                            double latitude, ResultListener resultListener) {
        // The parameter order here is pageSize then pageNumber, the reverse of httpTopicPage, so
        // positional arguments must be passed in that order.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("pageSize", String.valueOf(pageSize));
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("longitude", String.valueOf(longitude));
        request.put("latitude", String.valueOf(latitude));
        // Every field is always sent here; there is no -1 omission as in httpThemePlaza.
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_HOTLIST, request, resultListener);
    }

    /**
     * 附近列表
     *
     * @param sessionId
     * @param pageSize
     * @param pageNumber
     * @param longitude
     * @param latitude
     * @param resultListener
     */
    public void httpNearbyList(String sessionId, int pageSize, int pageNumber, double longitude,
                               double latitude, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("pageSize", String.valueOf(pageSize));
        request.put("pageNumber", String.valueOf(pageNumber));
        request.put("longitude", String.valueOf(longitude));
        request.put("latitude", String.valueOf(latitude));
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_NEARBYTOPIC, request, resultListener);
    }

    /**
     * 关注列表
     *
     * @param sessionId
     */
    public void httpFollowTopic(String sessionId, int pageSize, int pageNumber,
                                ResultListener resultListener) {
        // Takes pageSize before pageNumber, like httpHotList.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("pageSize", String.valueOf(pageSize));
        request.put("pageNumber", String.valueOf(pageNumber));
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_FOLLOW_PAGE, request, resultListener);
    }

    /**
     * 他人的动态列表
     *
     * @param sessionId
     */
    public void httpTopicPageOnes(String sessionId, int pageSize, int pageNumber,
                                  long byAccountId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("pageSize", String.valueOf(pageSize));
        request.put("pageNumber", String.valueOf(pageNumber));
        // byAccountId names the account whose posts are listed, while sessionId still names the
        // caller.
        request.put("byAccountId", String.valueOf(byAccountId));
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_PAGEONES, request, resultListener);
    }

    /**
     * 动态数量
     */
    public void httpGetTopicNum(int userId, ResultListener resultListener) {
        // No session check and no sessionId field: the count is requested by userId alone, so it
        // runs even when no session exists.
        Map<String, String> request = new HashMap<>();
        request.put("userId", String.valueOf(userId));
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_GET_TOPICNUM, request, resultListener);
    }

    /**
     * 用户评价列表
     */
    public void httpGetEstimateList(long userId, ResultListener resultListener) {
        // Takes a long userId, while httpGetTopicNum takes an int. Both are sent as plain decimal
        // text.
        Map<String, String> request = new HashMap<>();
        request.put("userId", String.valueOf(userId));
        httpTool.httpLoadPost(TopicCloudApi.ESTIMATE_LIST, request, resultListener);
    }

    /**
     * @param sessionId
     * @param byAccountId
     * @param content     评价内容
     * @param resultListener
     */
    public void httpSaveEstimate(String sessionId, int byAccountId, String content, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("byAccountId", String.valueOf(byAccountId));
        // The rating text is put without a null or empty check.
        request.put("content", content);
        httpTool.httpLoadPost(TopicCloudApi.SAVE_ESTIMATE, request, resultListener);
    }


    /***
     * 搜索标签
     * @param sessionId
     * @param keyword
     * @param resultListener
     */
    public void httpTopicList(String sessionId, String keyword, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // Only null is skipped, so an empty keyword is still sent as keyword="".
        if (null != keyword)
            request.put("keyword", keyword);
        httpTool.httpLoadPost(TopicCloudApi.TOPIC_LIST, request, resultListener);
    }

    /***
     * 热点动态/附近/某主题
     * @param sessionId
     * @param themeId
     * @param longitude
     * @param latitude
     * @param resultListener
     */
    public void httpThemePlaza(String sessionId, int themeId, double longitude, double latitude,
                               ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);

        // -1 marks a field as absent and keeps it out of the request. For example themeId -1 with
        // longitude 120.5 and latitude 30.2 sends sessionId, "120.5" and "30.2" only.
        if (themeId != -1)
            request.put("themeId", String.valueOf(themeId));
        // The int literal is widened to -1.0 for the comparison, so only an exact -1.0 coordinate
        // is omitted; any other value, including 0.0, is sent.
        if (longitude != -1)
            request.put("longitude", String.valueOf(longitude));
        if (latitude != -1)
            request.put("latitude", String.valueOf(latitude));

        httpTool.httpLoadPost(TopicCloudApi.TOPIC_THEMEPLAZA, request, resultListener);
    }

    /**
     * 发布
     */
    public void httpTopicPublish(String sessionId, String content, int themeId, double longitude,
                                 double latitude, String site, File video, File screenShot,
                                 File img1, File img2, File img3, File img4, File img5, File img6,
                                 File img7, File img8, File img9,
                                 ResultListener resultListener) {
        // Fuller publish overload. It adds theme, coordinates and site, each optional through the
        // same -1 or null markers, and shares the file-attachment logic and endpoint with the
        // shorter overload.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();

        request.put("sessionId", sessionId);

        if (!TextUtils.isEmpty(content))
            request.put("content", content);
        if (themeId != -1)
            request.put("themeId", String.valueOf(themeId));
        if (longitude != -1)
            request.put("longitude", String.valueOf(longitude));
        if (latitude != -1)
            request.put("latitude", String.valueOf(latitude));
        // site is skipped only when null; an empty string is still sent.
        if (site != null)
            request.put("site", site);

        // The same rule as the shorter overload applies: a file is attached only if it is non-null
        // and exists. Absent media simply shrink the map.
        Map<String, File> files = new HashMap<>();
        if (null != video && video.exists())
            files.put("video", video);
        if (null != screenShot && screenShot.exists())
            files.put("srceenShot", screenShot);
        if (null != img1 && img1.exists())
            files.put("img1", img1);
        if (null != img2 && img2.exists())
            files.put("img2", img2);
        if (null != img3 && img3.exists())
            files.put("img3", img3);
        if (null != img4 && img4.exists())
            files.put("img4", img4);
        if (null != img5 && img5.exists())
            files.put("img5", img5);
        if (null != img6 && img6.exists())
            files.put("img6", img6);
        if (null != img7 && img7.exists())
            files.put("img7", img7);
        if (null != img8 && img8.exists())
            files.put("img8", img8);
        if (null != img9 && img9.exists())
            files.put("img9", img9);

        // Text fields and files go together in one httpLoadFile call to TOPIC_PUBLISH.
        httpTool.httpLoadFile(TopicCloudApi.TOPIC_PUBLISH, request, files, resultListener);
    }


}
