/*
 * Builds parameter maps for sending a transfer to another user, collecting a transfer and reading
 * its details, and passes them to the shared HttpTool with TransferCloudApi endpoints. Each of the
 * three calls checks the session first through checkSessionIdNull, returns early when it reports
 * true, and otherwise posts through httpLoadPostSaveData.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.TransferCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-request state; each call builds its own map.
 */
public class TransferHttpTool extends BaseHttpTool {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static TransferHttpTool transferHttpTool;

    private TransferHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first call's httpTool is used; later arguments are ignored once the instance
     * exists.
     */
    public static TransferHttpTool getInstance(HttpTool httpTool) {
        if (null == transferHttpTool) {
            transferHttpTool = new TransferHttpTool(httpTool);
        }
        return transferHttpTool;
    }

    /**
     * 转账
     */
    public void httpSendToOne(String sessionId, String payPwd, String toUserId, String amount,
                              String remark, ResultListener resultListener) {
        // Returns without a request or callback when checkSessionIdNull reports true.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("payPwd", payPwd);
        // toUserId is already a String, so String.valueOf changes nothing except turning null into
        // the text "null". The other fields, including amount as a decimal string, are put exactly
        // as given.
        request.put("toUserId", String.valueOf(toUserId));
        request.put("amount", amount);
        request.put("remark", remark);
        httpTool.httpLoadPostSaveData(TransferCloudApi.SEND_TO_ONE, request, resultListener);
    }

    /**
     * 转账收款
     */
    public void httpTransferReceipt(String sessionId, String transferId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        // The transfer id is passed through as the caller's string under transferId.
        request.put("transferId", String.valueOf(transferId));
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_RECEIPT, request, resultListener);
    }

    /**
     * 转账详情
     */
    public void httpTransferDetail(String sessionId, String transferId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> request = new HashMap<>();
        request.put("sessionId", sessionId);
        request.put("transferId", String.valueOf(transferId));
        // Uses the same transferId body as the receipt call and differs only in the endpoint.
        httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_DETAIL, request, resultListener);
    }


}
