/*
 * Holds the three transfer/ URLs (send, receipt and detail), each fixed once from the API base
 * when the class loads.
 */
package com.jm.qingmishejiao.http.api;

/**
 * 转账接口
 */
public class TransferCloudApi extends BaseCloudApi {

    public static String SEND_TO_ONE= getHttpUrl("transfer/sendToOne");
    public static String TRANSFER_RECEIPT= getHttpUrl("transfer/receipt");
    public static String TRANSFER_DETAIL= getHttpUrl("transfer/detail");

}
