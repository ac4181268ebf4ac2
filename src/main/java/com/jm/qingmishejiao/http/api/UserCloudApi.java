/*
 * Holds the account, profile, notice, visitor, member and advert endpoint URLs, each built by
 * BaseCloudApi.getHttpUrl when the class first loads and then kept as a plain public static
 * String. Because the base is read only at that moment, BaseCloudApi.refreshIP must already have
 * run, or every field here holds a bare relative path such as account/login.
 */
package com.jm.qingmishejiao.http.api;

/**
 * No field here is final, so the URL a caller sees is whatever was last assigned, by default the
 * value built at class load.
 */
public class UserCloudApi extends BaseCloudApi {
    /**
     * HYY, GGY and BANNER_ADVERT all resolve to the same advert/myActivity URL. They are three
     * independent fields, so reassigning one leaves the others unchanged.
     */
    public static String HYY = getHttpUrl("advert/myActivity");
    public static String ADS_GUIDE = getHttpUrl("ads/guide");//开屏广告
    public static String GGY = getHttpUrl("advert/myActivity");
    /**
     * ZCXY is CONFIGURE_GET with name=zcxy already in the query string, so extra parameters must
     * be added with & rather than ?. For example, adding a=1 gives configure/get?name=zcxy&a=1.
     */
    public static String ZCXY = getHttpUrl("configure/get?name=zcxy");
    /**
     * USER_LOGIN and USER_AUTHORIZE are separate login endpoints; USER_LOGIN_BIND_MOBILE below
     * targets account/bdLogin.
     */
    public static String USER_LOGIN = getHttpUrl("account/login");
    public static String USER_AUTHORIZE = getHttpUrl("account/authorizeAPP");
    public static String USER_CODE = getHttpUrl("account/code");
    public static String USER_REGISTER = getHttpUrl("account/phoneRegister");
    public static String USER_FIND = getHttpUrl("account/find");
    /**
     * These two fields use camelCase, unlike the rest, but they are built the same way and can be
     * reassigned just the same.
     */
    public static String userUpdatePwd = getHttpUrl("account/updatePwd");
    public static String userVerifyPwd = getHttpUrl("account/verifyPwd");
    public static String USER_LOGOUT = getHttpUrl("account/logout");
    //  反馈`接口
    public static String PROBLEM_SAVE = getHttpUrl("suggest/save");
    //    系统配置文件
    public static String CONFIGURE_GET = getHttpUrl("configure/get");
    //APP版本
    public static String APP_VERSION_GET = getHttpUrl("app/version/getNewAndroid");
    //举报
    public static String APP_REPORT_SAVE = getHttpUrl("report/save");
    /**
     * Targets report/listByType, separate from APP_REPORT_SAVE (report/save) and
     * WorldApi.REPORT_ADD (report/add).
     */
    public static String REPORT_LIST  = getHttpUrl("report/listByType");
//    更新手机号码
    public static String USER_UPDATE_MOBILE = getHttpUrl("account/updateMobile");
//     绑定手机号码
    public static String USER_LOGIN_BIND_MOBILE = getHttpUrl("account/bdLogin");
    //    获取主页集合
    public static String USER_HOME = getHttpUrl("user/home");
    //获取用户信息
    public static String GET_USER_INFO= getHttpUrl( "account/expand/getUserInfo");
    //获取用户本身信息
    public static String GET_MY= getHttpUrl( "account/expand/my");

    //注销列表
    public static  String GET_CANCE_LIST= getHttpUrl("account/cancelList");
    //注销用户
    public static  String USER_CANCEL_ACCOUNT= getHttpUrl("account/cancelAccount");
    //个人首页网站介绍
    public static String CONTENT_GET=getHttpUrl("content/get");
    //修改个人信息
    public static String UPDATE_INFO= getHttpUrl("account/expand/updateInfo");
    //获取个人设置列表信息
    public static String UPDATE_AVATERNUM_AND_SEX= getHttpUrl( "account/expand/findAvatarNumAndSex");

    /**
     * Targets account/expand/findOccupationList; the user's occupation is changed through
     * UPDATE_OCCUPATIONID instead.
     */
    public static String OCCOUPATIONLIST=getHttpUrl("account/expand/findOccupationList");

    //身份证，学历，营业执照,房产，车辆，组织架构认真
    public static String IDENTITY_AUTHENTICAITON=getHttpUrl("account/expand/identityAuthentication");
    //更新认证状态
    public static String UPDATE_AUTHENTICATION_STATE=getHttpUrl("account/expand/updateIdentityAuthentication");

    //修改用户星座信息
    public static String UPDATE_CONSTELLATION=getHttpUrl("account/expand/updateConstellation");

    //修改用户情绪信息
    public static String UPDATE_EMOTIONALSTATE=getHttpUrl("account/expand/updateEmotionalState");

    //修改用户职业信息信息
    public static String UPDATE_OCCUPATIONID=getHttpUrl("account/expand/updateOccupationId");
    //获取用户首页信息
    public static String GET_MAIN_USER_INFO= getHttpUrl( "account/expand/getMainUserInfo");

    //更新头像
    public static String UPDATE_AVATAR= getHttpUrl( "account/expand/updateAvatar");

    //是否可以编辑了
    public static String IS_APPROVE= getHttpUrl( "account/expand/isApprove");

    //修改昵称
    public static String UPDATE_NICK= getHttpUrl( "account/expand/updateNick");

    //修改生日
    public static String UPDATE_BIRTH= getHttpUrl( "account/expand/updateBirth");

    //修改用户身高
    public static String UPDATE_HEIGHT= getHttpUrl( "account/expand/updateHeight");

    //修改用户自定义学历
    public static String UPDATE_EDUCATION= getHttpUrl( "account/expand/updateEducation");

    //修改家乡
    public static String UPDATE_HOMETOWN= getHttpUrl( "account/expand/updateHometown");

    //修改学校
    public static String UPDATE_SCHOOLE= getHttpUrl( "account/expand/updateSchool");
    //修改我的工作单位
    public static String UPDATE_WORKUNIT= getHttpUrl( "account/expand/updateWorkUnit");
    //修改个性签名
    public static String UPDATE_SOLILOQUY= getHttpUrl( "account/expand/updateSoliloquy");

    //情绪列表
    public static String GET_EMOTIONALSTATE_LIST= getHttpUrl( "account/expand/emotionalStateList");
    //查询我关注的用户和粉丝列表
    public static String GET_SEARCH_WITH_FOLLOW= getHttpUrl( "account/expand/searchWithFollow");

    //谁访问过我，我访问过谁 最近的一条访问记录
    public static String TOVISITOR_LOGS_LATELY= getHttpUrl( "tovisitor/logs/lately");

    //谁访问过我，我访问过谁 最近的所有访问记录
    public static String TOVISITOR_LOGS_LATELY_ALL= getHttpUrl( "tovisitor/logs/latelyAll");

    //有什么会员
    public static String MEMBER_MEMBER_SELECT= getHttpUrl( "member/memberSelect");

    /**
     * member/ktMember sits beside MEMBER_MEMBER_SELECT and MY_MEMBER, all under member/, and each
     * is a separate endpoint.
     */
    public static String MEMBER_KT_MEMBER= getHttpUrl( "member/ktMember");

    //最近用户浏览消息和主动谁访问消息的未读总数量
    public static String TOVISITOR_LOGS_NUM= getHttpUrl( "tovisitor/logs/num");

    //邀请
    public static String  ACCOUNT_INVITE_NUM= getHttpUrl( "account/inviteNum");

    //已邀请
    public static String ACCOUNT_INVITE_LIST= getHttpUrl( "account/inviteList");

    //更新夜间免扰设置
    public static String ACCOUNT_UPDATECALLSCOPE= getHttpUrl( "account/expand/updateCallScope");

    //我的免扰设置
    public static String ACCOUNT_MYCALLSCOPE= getHttpUrl( "account/expand/myCallScope");


    //附近的用户
    public static String MY_NEAR_USERS= getHttpUrl( "account/expand/myNearUsers");
    //用户的附近群聊
    public static String MY_NEAR_GROUPS= getHttpUrl( "account/expand/myNearGroups");

    //动态点赞推送
    public static String SYSTEM_ZAN = getHttpUrl("notice/pushZan");

    //系统消息通知不含打招呼和点赞
    public static String SYSTEM_NOTICE = getHttpUrl("notice/page");

    //系统消息分页通知
    public static String SYSTEM_PUSH = getHttpUrl("notice/pushPage");

    //横幅广告
    public static String BANNER_ADVERT= getHttpUrl( "advert/myActivity");

    //我的会员
    public static String MY_MEMBER= getHttpUrl( "member/myMember");

    //脱密返回首页
    public static String CALL_SCOPE_RETURN= getHttpUrl( "account/expand/callScopeReturn");
    //我是否更新了工作信息或者绑定手机号码
    public static String IS_UPDATEWORK= getHttpUrl( "account/expand/isUpdateWork");

    //关注
    public static String FOCUS_ISFCOUS= getHttpUrl( "focus/isFocus");

    //删除消息
    public static String DELETE_PUSH= getHttpUrl( "notice/deleteNotice");

    //是否开启了脱密
    public static String CALL_SCOPE= getHttpUrl( "account/expand/callScope");


}
