/*
 * Holds six red/ endpoint URLs: sending to and receiving from one user or a group, plus preread
 * and detail. Each is fixed once from the API base when the class loads.
 */
package com.jm.qingmishejiao.http.api;

/**
 * 红包接口
 */
public class RedCloudApi extends BaseCloudApi {

    public static String RED_SENDTOONE = getHttpUrl("red/sendToOne");
    public static String RED_RECEIPTONE = getHttpUrl("red/receiptOne");
    public static String RED_SENDTOGROUP = getHttpUrl("red/sendToGroup");
    public static String RED_RECEIPTFROMGROUP = getHttpUrl("red/receiptFromGroup");
    public static String RED_PREREADRED = getHttpUrl("red/prereadRed");
    public static String RED_DETAIL = getHttpUrl("red/detail");


}
