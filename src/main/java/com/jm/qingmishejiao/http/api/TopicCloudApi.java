/*
 * Holds the endpoint URLs for posts, comments, likes, the wall image and themes, plus some focus/,
 * estimate/ and account/expand/setNo paths. Each is resolved once against the API base when the
 * class loads, so BaseCloudApi.refreshIP must run before first use. Several fields repeat a URL:
 * TOPIC_PAGE and TOPIC_FOLLOW_PAGE are both topic/page, and TOPIC_PAGE_ONES and TOPIC_PAGEONES are
 * both topic/pageOnes.
 */
package com.jm.qingmishejiao.http.api;

public class TopicCloudApi extends BaseCloudApi {

    //分页查询
    public static String TOPIC_PAGE = getHttpUrl("topic/page");
    /**
     * TOPIC_HOT and TOPIC_HOTLIST further down both resolve to topic/hotList. They are separate
     * fields, so reassigning one does not touch the other.
     */
    public static String TOPIC_HOT = getHttpUrl("topic/hotList");
    //设置动态墙图片
    public static String SET_WALL_IMG = getHttpUrl("topic/setWallImg");

    //查询动态墙图片
    public static String GET_WALL_IMG = getHttpUrl("topic/getWallImg");

//删除动态
    public static String TOPIC_DELETE = getHttpUrl("topic/delete");
//    动态详情
    public static String TOPIC_DETAIL = getHttpUrl("topic/detail");
//    发布动态
    public static String TOPIC_PUBLISH = getHttpUrl("topic/publish");
//动态分页查询
    public static String TOPIC_PAGE_MY = getHttpUrl("topic/pageMy");
//点赞
    public static String TOPIC_ZAN = getHttpUrl("topic/zan");
//赞了此动态的点赞个人头像分页列表
    public static String TOPIC_ZANS = getHttpUrl("topic/zans");
//统计浏览该动态人数
    public static String TOPIC_READ_NUM = getHttpUrl("topic/readNum");
//    查看消息列表
    public static String TOPIC_MSGS = getHttpUrl("topic/msgs");
//    删除消息列表
    public static String TOPIC_DEL_MSGS = getHttpUrl("topic/delmsgs");
//    指定人员查看动态列表
    public static String TOPIC_PAGE_ONES = getHttpUrl("topic/pageOnes");
//    不准谁看
    public static String SET_OPEN_OTHERS = getHttpUrl("topic/setOpenOthers");
//    准谁看
    public static String SET_OPEN_ME = getHttpUrl("topic/setOpenMe");
//    公开或私密
    public static String SET_OPEN_TOPIC = getHttpUrl("topic/setOpenTopic");
//    评论列表
    public static String PAGE_COMMENT = getHttpUrl("topic/pageComment");
//    评论
    public static String TOPIC_TALK = getHttpUrl("topic/talk");
//    回复评论
    public static String TALK_BY_COMMENT = getHttpUrl("topic/talkByComment");
    //    删除评论
    public static String TOPIC_DEL_TALKS = getHttpUrl("topic/delTalks");



//    随手关注
    public static String TOPIC_ADDONE = getHttpUrl("focus/addOne");

//    取消关注
    public static String TOPIC_DELFOCUS = getHttpUrl("focus/delFocus");
    //    关注总量
    public static String FOCUS_SUMFOCUS = getHttpUrl("focus/sumFocus");

//    未登录个人主页我关注的接口
    public static String FOCUS_LISTMYFOCUS = getHttpUrl("focus/listMyFocus");

    //    未登录个人主页关注我的接口
    public static String FOCUS_LISTFOCUSME = getHttpUrl("focus/listFocusMe");

//    二次登陆
    public static String ACCOUNT_EXPAND_SETNO = getHttpUrl("account/expand/setNo");

    //点赞跟热门接口
    public static String TOPIC_HOTLIST = getHttpUrl("topic/hotList");


    //附近动态
    public static String TOPIC_NEARBYTOPIC = getHttpUrl("topic/nearbyTopic");


    //关注
    public static String TOPIC_FOLLOW_PAGE = getHttpUrl("topic/page");

    //    指定人员查看动态列表
    public static String TOPIC_PAGEONES =  getHttpUrl("topic/pageOnes");

    //动态数量
    public static String TOPIC_GET_TOPICNUM =  getHttpUrl("topic/getTopicNum");

    //评论列表
    public static String ESTIMATE_LIST= getHttpUrl("estimate/estimateList");

    //保存评论
    public static String SAVE_ESTIMATE = getHttpUrl("estimate/saveEstimate");
    //大家都在聊什么

    public static String TOPIC_LIST = getHttpUrl("topic/themeList");

    /**
     * themePlaza is a different endpoint from TOPIC_LIST, which targets topic/themeList.
     */
    public static String TOPIC_THEMEPLAZA = getHttpUrl("topic/themePlaza");
}
