/*
 * Holds the party/ endpoint URLs for meetings and activities, each resolved once against the API
 * base when the class loads, so BaseCloudApi.refreshIP must run first. PARTY_SELECTEDMEET and
 * SELECTED_MEET hold the same URL, party/selectedMeet, but they are separate fields, so
 * reassigning one leaves the other unchanged.
 */
package com.jm.qingmishejiao.http.api;

/**
 * 会面活动接口
 */
public class PartyCloudApi extends BaseCloudApi{
    //发起会面
    public static String PARTY_SAVE = getHttpUrl("party/save");

    //会面分类列表
    public static String PARTY_GENRELIST= getHttpUrl("party/genreList");

    //所有会面分页
    public static String PARTY_MEETPAGE= getHttpUrl("party/meetPage");

    //会面详情
    public static String PARTY_DETAILMEET= getHttpUrl("party/detailMeet");

    //删除会面
    public static String PARTY_DELETEPARTY= getHttpUrl("party/deleteParty");

    //我发起的会面
    public static String PARTY_MYMEET= getHttpUrl("party/myMeet");

    //我参与的活动
    public static String PARTY_MYACTIVITY= getHttpUrl("party/myActivity");

    //报名
    public static String PARTY_SIGNUP= getHttpUrl("party/signUp");

    //签到
    public static String PARTY_SIGNIN= getHttpUrl("party/signIn");

    //报名列表
    public static String PARTY_SIGNUPLIST= getHttpUrl("party/signUpList");

    //签到列表
    public static String PARTY_SIGNINLIST= getHttpUrl("party/signInList");

    //同意会面邀请
    public static String PARTY_CONSENTMEET= getHttpUrl("party/consentMeet");

    //取消会面邀请
    public static String PARTY_CANCELMEET= getHttpUrl("party/cancelMeet");

    //选中会面者
    public static String PARTY_SELECTEDMEET= getHttpUrl("party/selectedMeet");

    //活动汇总分页
    public static String PARTY_ACTIVITY= getHttpUrl("party/activity");

    //活动详情
    public static String PARTY_DETAILACTIVITY= getHttpUrl("party/detailActivity");

    //取消活动报名
    public static String PARTY_CANCELACTIVITY= getHttpUrl("party/cancelActivity");

    //选中同行者
    public static String SELECTED_MEET= getHttpUrl("party/selectedMeet");

    //选中活动参与者
    public static String SELECTED_ACTIVITY= getHttpUrl("party/selectedActivity");


    /**
     * Targets party/myRequest, unlike PARTY_MYMEET and PARTY_MYACTIVITY. Like every field here it
     * is public and not final, so an assignment anywhere changes it for all callers.
     */
    public static String PARTY_MY_REQUEST= getHttpUrl("party/myRequest");

    //是否参与了会面结伴
    public static String ISMEET_TOGO= getHttpUrl("party/isMeetTogo");



}
