/*
 * Holds the checking/table endpoint URLs: seven table URLs and three team-related ones. Each is
 * joined to the API base once, when the class loads, so BaseCloudApi.refreshIP must run before
 * first use, or every field holds only a bare relative path such as checking/table/AC.
 */
package com.jm.qingmishejiao.http.api;

/**
 * 认证接口
 */
public class AuthenticCloudApi extends BaseCloudApi{
    //账户信息认证表
    public static String ACCOUNT_TABLE_AC=getHttpUrl("checking/table/AC");
    public static String ACCOUNT_TABLE_EDUCATION=getHttpUrl("checking/table/education");
    public static String ACCOUNT_TABLE_ENTERPRISE =getHttpUrl("checking/table/enterprise");
    public static String ACCOUNT_TABLE_IDCARD =getHttpUrl("checking/table/idCard");
    public static String ACCOUNT_TABLE_CAR =getHttpUrl("checking/table/car");
    public static String ACCOUNT_TABLE_HOUSE =getHttpUrl("checking/table/house");
    public static String ACCOUNT_TABLE_TEAM= getHttpUrl("checking/table/team");

    public static String ACCOUNT_TEAMEXPLAIN=getHttpUrl("checking/table/getTeamExplain");
    public static String MY_TEAMMEMBER =getHttpUrl("checking/table/myTeamMember");
    public static String TEAM_STATE =getHttpUrl("checking/table/teamState");

}
