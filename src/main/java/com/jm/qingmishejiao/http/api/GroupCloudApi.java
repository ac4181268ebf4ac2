/*
 * Holds the group/ endpoint URLs for creating, joining, administering, muting and searching
 * groups. Each is resolved once against the API base when the class loads, so
 * BaseCloudApi.refreshIP must run before the class is first touched.
 */
package com.jm.qingmishejiao.http.api;

public class GroupCloudApi extends BaseCloudApi{
    public static String GROUP_EXIT = getHttpUrl("group/exit");
    /**
     * GROUP_JOIN targets joinConfirm. Asking to join uses GROUP_REQUEST_JOIN, and joining by code
     * uses FansCloudApi.GROUP_JOINBYCODE.
     */
    public static String GROUP_JOIN = getHttpUrl("group/joinConfirm");
    public static String GROUP_CREATE = getHttpUrl("group/create");
    public static String GROUP_LIST= getHttpUrl("group/list");
    public static String GROUP_NUM= getHttpUrl("group/getGroupNum");
    public static String GROUP_SEARCH= getHttpUrl("group/search");
    public static String GROUP_REMOVEGAG= getHttpUrl("group/removeGag");
    public static String GROUP_LISTGAGUSER= getHttpUrl("group/listGagUser");
    public static String GROUP_SETGAG= getHttpUrl("group/setGag");
    public static String GROUP_LISTADMIN= getHttpUrl("group/listAdmin");
    public static String GROUP_ADDADMIN= getHttpUrl("group/addAdmin");
    public static String GROUP_REMOVEADMIN= getHttpUrl("group/removeAdmin");
    public static String GROUP_LISTUSERS= getHttpUrl("group/listUsers");
    public static String GROUP_MYGROUPS= getHttpUrl("group/myGroups");
    /**
     * group/users is a different endpoint from group/listUsers above, just as GROUP_GETDETAIL
     * below differs from GROUP_GETINFO.
     */
    public static String GROUP_USERS= getHttpUrl("group/users");
    public static String GROUP_ELIMINATE= getHttpUrl("group/eliminate");
    public static String GROUP_DISMISS= getHttpUrl("group/dismiss");
    public static String GROUP_UPDATEINFO= getHttpUrl("group/updateInfo");
    public static String GROUP_GET20= getHttpUrl("group/get20");
    public static String GROUP_GETDETAIL= getHttpUrl("group/getDetail");
    public static String GROUP_GETINFO= getHttpUrl("group/getInfo");
    public static String GROUP_SETNICK= getHttpUrl("group/setNick");
    public static String GROUP_SETOPEN= getHttpUrl("group/setOpen");
    public static String GROUP_MOVEADMIN= getHttpUrl("group/moveAdmin");
    public static String GROUP_SENDTOSTRANGER= getHttpUrl("group/sendToStranger");
    /**
     * Muting has two write endpoints, addGag here and setGag above, with removeGag and listGagUser
     * beside them.
     */
    public static String GROUP_ADDGAG= getHttpUrl("group/addGag");
    public static String GROUP_GETCODE= getHttpUrl("group/getCode");
    /**
     * updateAdminRequest here and updateRequest on the next line are two separate endpoints;
     * choose by field, not by the shared prefix.
     */
    public static String GROUP_UPDATE_REQUEST= getHttpUrl("group/updateAdminRequest");
    public static String GROUP_UPDATE_REQUEST_SINGLE= getHttpUrl("group/updateRequest");
    public static String GROUP_SAVE_HOTLOGO= getHttpUrl("group/saveHotLogo");
    public static String GROUP_FIND_RECOMMEND= getHttpUrl("group/findRecommend");
    public static String GROUP_FIND_HOT= getHttpUrl("group/findHot");
    public static String GROUP_REQUEST_JOIN= getHttpUrl("group/requestJoin");

}
