/*
 * Builds form parameters for sending, opening, previewing and looking up red packets, both
 * one-to-one and in groups, and posts each through the shared HttpTool with httpLoadPost. Each
 * method returns before building a request when checkSessionIdNull reports true. A single
 * instance, created through the private constructor, is cached by getInstance.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.RedCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 描述：红包接口工具类
 * <p>
 */
public class RedHttpTool extends BaseHttpTool {
    private static RedHttpTool redHttpTool;

    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private RedHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * The instance is created on the first call only. Later calls return it and ignore their
     * httpTool argument.
     */
    public static RedHttpTool getInstance(HttpTool httpTool) {
        if (redHttpTool == null) {
            redHttpTool = new RedHttpTool(httpTool);
        }
        return redHttpTool;
    }

    /***
     * 发送个人红包
     */
    public void httpRedSendToOne(String sessiongId, String toUserId, String amount, String remark, String payPwd, ResultListener listener) {
        if (checkSessionIdNull(sessiongId)) return;

        Map<String, String> map = new HashMap<String, String>();
        // String.valueOf on a String argument resolves to valueOf(Object), so a null toUserId,
        // remark or payPwd is sent as the text "null" instead of being left out.
        map.put("sessionId", String.valueOf(sessiongId));
        map.put("toUserId", String.valueOf(toUserId));
        map.put("amount", String.valueOf(amount));
        map.put("remark", String.valueOf(remark));
        map.put("payPwd", String.valueOf(payPwd));
        httpTool.httpLoadPost(RedCloudApi.RED_SENDTOONE, map, listener);
    }

    /***
     * 领取个人红包
     *
     * @param sessiongId
     * @param redId
     */
    public void httpRedReceiptOne(String sessiongId, String redId, ResultListener listener) {
        if (checkSessionIdNull(sessiongId)) return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", String.valueOf(sessiongId));
        // redId is already a string, so it is sent unchanged unless it is null.
        map.put("redId", String.valueOf(redId));
        httpTool.httpLoadPost(RedCloudApi.RED_RECEIPTONE, map, listener);
    }

    /***
     * 发送群红包
     *
     * @param sessiongId
     * @param groupId
     * @param amount
     * @param mode
     * @param num
     * @param payPwd
     * @param remark
     */
    public void httpRedSendToGroup(String sessiongId, String groupId, String amount, int mode, int num, String payPwd, String remark, ResultListener listener) {
        if (checkSessionIdNull(sessiongId)) return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", String.valueOf(sessiongId));
        map.put("groupId", String.valueOf(groupId));
        map.put("amount", String.valueOf(amount));
        // mode and num are ints, so they always produce digits; for example, num 5 becomes "5".
        // amount is the caller's string, sent as given.
        map.put("mode", String.valueOf(mode));
        map.put("num", String.valueOf(num));
        map.put("payPwd", String.valueOf(payPwd));
        map.put("remark", String.valueOf(remark));
        httpTool.httpLoadPost(RedCloudApi.RED_SENDTOGROUP, map, listener);
    }

    /**
     * 收取群红包
     *
     * @param sessiongId
     * @param redId
     * @param listener
     */
    public void httpRedReceiptFromGroup(String sessiongId, String redId, ResultListener listener) {
        if (checkSessionIdNull(sessiongId)) return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", String.valueOf(sessiongId));
        map.put("redId", String.valueOf(redId));
        httpTool.httpLoadPost(RedCloudApi.RED_RECEIPTFROMGROUP, map, listener);
    }

    /**
     * 预读红包
     *
     * @param sessiongId
     * @param redId
     * @param listener
     */
    public void httpRedPrereadRed(String sessiongId, String redId, ResultListener listener) {
        if (checkSessionIdNull(sessiongId)) return;
        Map<String, String> map = new HashMap<String, String>();
        // Builds the same two keys as httpRedReceiptFromGroup and httpRedDetail; only the endpoint
        // differs.
        map.put("sessionId", String.valueOf(sessiongId));
        map.put("redId", String.valueOf(redId));
        httpTool.httpLoadPost(RedCloudApi.RED_PREREADRED, map, listener);
    }

    /***
     * 查询红包详情
     *
     * @param sessiongId
     * @param redId
     */
    public void httpRedDetail(String sessiongId, String redId, ResultListener listener) {
        if (checkSessionIdNull(sessiongId)) return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", String.valueOf(sessiongId));
        map.put("redId", String.valueOf(redId));
        httpTool.httpLoadPost(RedCloudApi.RED_DETAIL, map, listener);
    }


}
