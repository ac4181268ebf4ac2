/*
 * Builds the request parameters for wallet, withdrawal, payment-password and bank-account calls
 * and passes them to a shared HttpTool. Each method first returns without sending anything when
 * checkSessionIdNull(sessionId) is true. It then fills a fresh String-to-String map keyed by the
 * server's field names. Finally it calls httpTool.httpLoadPostSaveData with one WalletCloudApi
 * endpoint and the caller's ResultListener, which receives the outcome. Instances come from
 * getInstance, which keeps one static object; nothing is kept between calls except the httpTool
 * handed to the base constructor.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.WalletCloudApi;

import java.util.HashMap;
import java.util.Map;

public class WalletHttpTool extends BaseHttpTool {
    private WalletHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static WalletHttpTool walletHttpTool;

    public static WalletHttpTool getInstance(HttpTool httpTool) {
        // Lazy creation: only the first call's HttpTool is used, and later calls return the
        // existing object and ignore their argument.
        if (walletHttpTool == null) {
            walletHttpTool = new WalletHttpTool(httpTool);
        }
        return walletHttpTool;
    }

    /**
     * 获取钱包主页
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpWallet(String sessionId, ResultListener resultListener) {
        // When the check returns true the method stops here, and resultListener is never passed
        // on, since it is only referenced in the final call.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // This sessionId-only map is the same one httpGetCashMin builds; the two calls differ only
        // in the endpoint constant.
        httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_INFO, params, resultListener);
    }
	/**
     * 获取最低提现额度
     * sessionId:用户会话sessionId
     */
    public void httpGetCashMin(String sessionId, ResultListener resultListener){
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_CASHMIN, params, resultListener);
    }


    /**
     * 提现到银行
     * sessionId ：用户会话sessionId
     * money ：提现金额
     * payPwd：支付密码
     * type：提现方式  1-到银行卡  2-微信  3-支付宝
     * bankId：银行ID
     * alipayRealName：支付宝实名
     * alipayAccount：支付宝帐号
     */
    public void httpCashBank(String sessionId, String money, String payPwd, int type,
                             int bankId, String alipayRealName, String alipayAccount,
                             ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // money and payPwd are put unchecked, even when null, because HashMap accepts null values.
        params.put("money", money);
        params.put("payPwd", payPwd);
        // Numeric fields are sent as decimal text, so type 3 becomes "3".
        params.put("type", String.valueOf(type));
        // -1 is the sentinel for no bank, and then the bankId key is left out entirely rather than
        // sent as "-1".
        if (bankId != -1) {
            params.put("bankId", String.valueOf(bankId));
        }
        // Null Alipay fields are omitted, so a bank-card withdrawal can pass null for both. For
        // example, type 1, bankId 7 and two nulls yield sessionId, money, payPwd, type "1" and
        // bankId "7".
        if (alipayRealName != null) {
            params.put("alipayRealName", alipayRealName);
        }
        if (alipayAccount != null) {
            params.put("alipayAccount", alipayAccount);
        }
        httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_CASHBANK, params, resultListener);
    }

    /**
     * 钱包明细（收益明细/提现明细）
     *
     * @param sessionId
     * @param msgType   详细列表类型(0-收益 1-提现)
     * @param month
     * @param pageNumber
     * @param pageSize
     * @param resultListener
     */
    public void httpWalletDetails(String sessionId, int msgType, String month, int pageNumber, int pageSize,
                                  ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("msgType", String.valueOf(msgType));
        // month is passed through as given, with no format check.
        params.put("month", month);
        // pageNumber and pageSize are sent verbatim; no range or starting-page rule is applied
        // here.
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_PAGE_RECORD, params, resultListener);
    }

    /**
     * 修改支付密码
     *
     * @param sessionId
     * @param payPsw
     * @param code
     * @param type      0- 设置  1- 修改
     * @param resultListener
     */
    public void httpUpdatePayPsw(String sessionId, String payPsw, String code, int type,
                                 ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // One call serves both setting and changing the password, and only the type value tells
        // the two apart.
        params.put("payPsw", payPsw);
        // code and payPsw are forwarded as given, with no null or length check.
        params.put("code", code);
        params.put("type", String.valueOf(type));
        httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_UPDATE_PAY_PSW, params, resultListener);
    }

    /**
     * 是否设置支付密码
     * @param sessionId
     * @param resultListener
     */
    public void httpIsSetPayPsw(String sessionId, ResultListener resultListener){
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_IS_SET_PAY_PSW, params, resultListener);
    }

    /**
     * 银行设置列表
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpGetBankList(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        httpTool.httpLoadPostSaveData(WalletCloudApi.BANK_PAGEACCOUNT, params, resultListener);
    }

    /**
     * 删除银行
     *
     * @param sessionId
     * @param bankAccountId
     * @param resultListener
     */
    public void httpDeleteBank(String sessionId, String bankAccountId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // bankAccountId is a String and is sent unchanged; httpChangeBank uses the same key.
        params.put("bankAccountId", bankAccountId);
        httpTool.httpLoadPostSaveData(WalletCloudApi.BANK_DELETE, params, resultListener);
    }

    // bankAddress选填
    public void httpSaveBank(String sessionId, String bankNick, String bankName, String bankAddress,
                             String bankAccount, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("bankNick", bankNick);
        params.put("bankName", bankName);
        // bankAddress is optional but is still put into the map when null; how a null value is
        // then sent depends on httpTool.
        params.put("bankAddress", bankAddress);
        params.put("bankAccount", bankAccount);
        httpTool.httpLoadPostSaveData(WalletCloudApi.BANK_SAVE, params, resultListener);
    }

    /**
     * 改变所选银行
     *
     * @param sessionId
     * @param bankAccountId
     * @param resultListener
     */
    public void httpChangeBank(String sessionId, String bankAccountId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("bankAccountId", bankAccountId);
        // Like httpDeleteBank, this sends only sessionId and bankAccountId; the two differ only in
        // endpoint.
        httpTool.httpLoadPostSaveData(WalletCloudApi.BANK_CHANGECHOICE, params, resultListener);
    }

    /**
     * 获取选择的银行
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpGetBank(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        httpTool.httpLoadPostSaveData(WalletCloudApi.BANK_GETCHOICE, params, resultListener);
    }

    /**
     * 获取钻石明细
     *
     * @param sessionId
     * @param pageSize
     * @param pageNumber
     * @param type           查询类型（1数字是收入金额，2数字是支出金额，0查询所有）
     * @param resultListener
     */
    public void httpGetBalanceDetail(String sessionId, int pageSize, int pageNumber, int type,
                                     ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        // type is not range-checked, so values outside 0–2 are sent unchanged.
        params.put("type", String.valueOf(type));
        httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_DETAIL, params, resultListener);
    }


    /**
     * Follows the same paging pattern as httpGetBalanceDetail but without a type filter; pageSize
     * and pageNumber go out as decimal text.
     */
    public void httpCashLogs(String sessionId, int pageSize, int pageNumber,
                             ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_CASHLOGS, params, resultListener);
    }
}
