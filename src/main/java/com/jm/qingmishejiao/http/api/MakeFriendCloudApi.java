/*
 * Holds the friend-condition endpoint URLs, all under account/friendCondition/, each resolved once
 * against the API base when the class loads. The field names UPDATE_CONSTELLATION,
 * UPDATE_EMOTIONALSTATE and UPDATE_HOMETOWN also exist in UserCloudApi, but there they point at
 * account/expand/, so qualify them by class.
 */
package com.jm.qingmishejiao.http.api;

public class MakeFriendCloudApi extends BaseCloudApi{

    //修改职业条件
    public static String UPDATE_OCCUPATION = getHttpUrl("account/friendCondition/updateOccupation");

    //修改年龄条件
    public static String UPDATE_AGE_SCOPE = getHttpUrl("account/friendCondition/updateAgeScope");

    //修改性别条件
    public static String UPDATE_SEX = getHttpUrl("account/friendCondition/updateSex");

    //修改星座条件
    public static String UPDATE_CONSTELLATION = getHttpUrl("account/friendCondition/updateConstellation");

    //修改情感状态条件
    public static String UPDATE_EMOTIONALSTATE = getHttpUrl("account/friendCondition/updateEmotionalState");

    //修改身高条件
    public static String UPDATE_HEIGHT_SCOPE = getHttpUrl("account/friendCondition/updateHeightScope");

    //修改学历条件
    public static String UPDATE_EDUCATIONID = getHttpUrl("account/friendCondition/updateEducationId");

    //修改家乡条件
    public static String UPDATE_HOMETOWN = getHttpUrl("account/friendCondition/updateHometown");

    //获取交友条件详情
    public static String GET_FRIENDCODITION_DETAILS = getHttpUrl("account/friendCondition/details");

}
