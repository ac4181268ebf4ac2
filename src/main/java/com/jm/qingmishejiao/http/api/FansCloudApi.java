/*
 * Holds the social-relation endpoint URLs, mostly under fans/ and focus/, plus a few group/ and
 * account/ paths. Each is joined to the API base once, when the class loads, so
 * BaseCloudApi.refreshIP must run first.
 */
package com.jm.qingmishejiao.http.api;

public class FansCloudApi  extends BaseCloudApi {
    public static String FANS_LIST = getHttpUrl("fans/list");
    public static String FOCUS_LIST = getHttpUrl("focus/list");
    public static String DEL_FANS = getHttpUrl("fans/delFans");
    public static String ISFANS = getHttpUrl("fans/isFans");
    public static String GET_BY_NO = getHttpUrl("fans/getByNo");
    public static String PAGE_BY_NO = getHttpUrl("fans/pageByNo");
    public static String ADD_FANS = getHttpUrl("fans/addFans");
    public static String ADD_BY_UID = getHttpUrl("fans/addByUId");
    public static String PAGE_NEWS = getHttpUrl("fans/pageNews");
    public static String EXAMINE_NEWS = getHttpUrl("fans/examineNews");
    public static String DELETE_NEWS = getHttpUrl("fans/deleteNews");
    public static String NEW_FANS_NUM = getHttpUrl("fans/newFansNum");
    public static String SET_BLACK = getHttpUrl("fans/setBlack");
    public static String SET_REMARK = getHttpUrl("focus/setRemark");
    public static String GET_FANSNUM = getHttpUrl("focus/getFansNum");
    public static String LIST_BLACK = getHttpUrl("fans/listBlack");
    public static String GET_BY_ID = getHttpUrl("focus/getByFaId");
    /**
     * Joining a group by code is kept here, apart from GroupCloudApi, which has joinConfirm and
     * requestJoin instead.
     */
    public static String GROUP_JOINBYCODE = getHttpUrl("group/joinByCode");
    public static String GROUP_GETINFOBYCODE = getHttpUrl("group/getInfoByCode");
    public static String ACCOUNT_PHONEBOOK = getHttpUrl("account/phoneBook");

    /**
     * The black/ URLs from here down are separate endpoints from fans/setBlack and fans/listBlack
     * above, not aliases of them.
     */
    public static String BLACK_PAGE = getHttpUrl("black/page");

    public static String BLACK_SAVE = getHttpUrl("black/save");

    public static String BLACK_DELETE = getHttpUrl("black/delete");

    public static String BLACK_ISBLACK = getHttpUrl("black/isBlack");

    /**
     * Differs from ISFANS: this field targets focus/isFans, that one fans/isFans.
     */
    public static String FOCUS_ISFANS = getHttpUrl("focus/isFans");

}
