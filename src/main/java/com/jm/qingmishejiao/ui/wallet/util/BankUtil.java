/*
 * Wraps the wallet bank-card requests: list, delete, add, change default and fetch. Each method
 * sends its request through the shared HttpCenter's wallet tool, with the session id from the base
 * class and a LoadingErrorResultListener built on the same context. Only that listener's normal()
 * callback is overridden, so the caller's RequestCallBack is reached only from normal().
 */
package com.jm.qingmishejiao.ui.wallet.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.BankCard;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONObject;

public class BankUtil extends XPBaseUtil {
    public BankUtil(Context mContext) {
        super(mContext);
    }

    /**
     * 获取银行卡列表
     *
     * @param requestCallBack
     */
    public void httpGetBankList(final RequestCallBack requestCallBack) {
        // The cards sit under data.list, and GsonUtil parses the list string into BankCard
        // objects. When the reply has no data object the callback is never called, so the caller
        // gets neither a list nor an empty list in that case.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpGetBankList(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int from, JSONObject result, Object[] objects) {
                JSONObject jsonObject = result.optJSONObject("data");
                if (null != jsonObject) {
                    List<BankCard> bankCardList = GsonUtil.gsonToList(jsonObject.optString("list"),BankCard.class);
                    requestCallBack.success(bankCardList);
                }
            }
        });
    }

    /**
     * 删除银行卡
     *
     * @param bankid
     * @param requestCallBack
     */
    public void httpDeleteBank(String bankid, final RequestCallBack requestCallBack) {
        // Delete, save and change-default all hand the whole reply JSON to the callback unparsed,
        // and the caller must read any fields it needs.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpDeleteBank(getSessionId(), bankid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int from, JSONObject result, Object[] objects) {
                requestCallBack.success(result);
            }
        });
    }

    /**
     * 新增银行卡
     *
     * @param bankCard
     * @param bankname
     * @param bankuser
     * @param mobilePhoneNumber
     * @param requestCallBack
     */
    public void httpSaveBank(String bankCard, String bankname, String bankuser, String mobilePhoneNumber, final RequestCallBack requestCallBack) {
        // The four card values are forwarded after the session id in the order given, with no
        // checks on them here.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpSaveBank(getSessionId(), bankCard, bankname, bankuser, mobilePhoneNumber, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int from, JSONObject result, Object[] objects) {
                requestCallBack.success(result);
            }
        });
    }

    /**
     * 修改默认银行卡
     *
     * @param bankid
     * @param requestCallBack
     */
    public void httpChangeBank(String bankid, final RequestCallBack requestCallBack) {
        // The card to make the default is identified only by bankid.
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpChangeBank(getSessionId(), bankid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int from, JSONObject result, Object[] objects) {
                requestCallBack.success(result);
            }
        });
    }

    public void httpGetBank(RequestCallBack back) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpGetBank(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int from, JSONObject result, Object[] objects) {

            }
        });
    }
}
