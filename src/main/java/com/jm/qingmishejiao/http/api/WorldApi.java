/*
 * Holds the video/ endpoint URLs for short videos, their comments and likes, plus report/add. Each
 * is resolved once against the API base when the class loads, so BaseCloudApi.refreshIP must run
 * first.
 */
package com.jm.qingmishejiao.http.api;

public class WorldApi extends BaseCloudApi{
    //短视频评论
    public static String VIDEO_COMMENT = getHttpUrl("video/comment");
    //短视频全部
    public static String VIDEO_PAGEALL = getHttpUrl("video/pageAll");
    //短视频我粉丝的视频
    public static String VIDEO_PAGEMYFANS = getHttpUrl("video/pageMyFans");
    //短视频发布
    public static String VIDEO_PUSHLISH = getHttpUrl("video/pushlish");
    //获取视频评论详情
    public static String VIDEO_COMMENTS = getHttpUrl("video/comments");
    //视频评论点赞
    public static String VIDEO_ZANCOMMENT = getHttpUrl("video/zanComment");
    //删除视频
    public static String VIDEO_DEL = getHttpUrl("video/del");
    //我的短视频
    public static String VIDEO_PAGEMY = getHttpUrl("video/pageMy");
    //点赞
    public static String VIDEO_ZAN = getHttpUrl("video/zan");
    //新增举报
    public static String REPORT_ADD = getHttpUrl("report/add");
}
