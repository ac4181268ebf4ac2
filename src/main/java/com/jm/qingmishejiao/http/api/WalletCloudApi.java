package com.jm.qingmishejiao.http.api;

/**
 * 钱包接口
 */
public class WalletCloudApi extends BaseCloudApi {
    //用户账户信息
    public static String BALANCE_INFO = getHttpUrl("balance/info");

    //账户提现小于最小提现金额
    public static String BALANCE_CASHMIN = getHttpUrl("balance/cashMin");

    //分页获取用户流水记录
    public static String BALANCE_PAGE_RECORD = getHttpUrl("balance/pageRecord");

    //提现申请
    public static String BALANCE_CASHBANK = getHttpUrl("balance/cashBank");

    //修改提现密码
    public static String BALANCE_UPDATE_PAY_PSW = getHttpUrl("balance/updatePayPsw");

    //查询是否设置过支付密码
    public static String BALANCE_IS_SET_PAY_PSW = getHttpUrl("balance/isSetPayPsw");

    //分页获取银行卡
    public static String BANK_PAGEACCOUNT = getHttpUrl("shop/bank/pageAccount");

    //删除银行卡
    public static String BANK_DELETE = getHttpUrl("shop/bank/delete");

    //查询银行卡
    public static String BANK_GETCHOICE = getHttpUrl("shop/bank/getChoice");

    //新增修改银行卡
    public static String BANK_SAVE = getHttpUrl("shop/bank/save");

    //修改默认银行卡
    public static String BANK_CHANGECHOICE = getHttpUrl("shop/bank/changeChoice");
    //账户流水明细
    public static String BALANCE_DETAIL = getHttpUrl("balance/balanceDetail");
    //提现流水记录
    public static String BALANCE_CASHLOGS = getHttpUrl("balance/cashLogs");
}
