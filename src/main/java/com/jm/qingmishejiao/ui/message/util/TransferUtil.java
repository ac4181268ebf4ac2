/*
 * Drives three transfer flows: sending money to one user with a password, accepting a transfer,
 * and loading transfer details. On success, sending opens PayResultAct with status 0 plus jid and
 * amount; on failure, it opens PayResultAct with status 1. Both sending and accepting call finish
 * after success. Accepting also records the transfer id as true in the "TransferId" preferences,
 * and details are parsed into TransferDetailBean for the caller.
 */
package com.jm.qingmishejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.TransferDetailBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.ui.message.act.PayResultAct;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * <p>描述：转账工具类</p>
 */

public class TransferUtil extends XPBaseUtil {
    public TransferUtil(Context context) {
        super(context);
    }

    public void sendToOne(String userTo,String password,String money,String describe,final String jid) {
        // drop a trailing decimal point, e.g. "10." -> "10"
        if (money.endsWith(".")){
            money = money.substring(0, money.length() - 1);
        }
        // The trimmed value is copied into a final local so the anonymous listener can use it;
        // this same cleaned amount is both sent to the server and shown on the result screen.
        final String amount = money;
        HttpCenter.getInstance(getActivity()).getTransferHttpTool().httpSendToOne(getSessionId(),userTo,password,amount,describe, new LoadingErrorResultListener(getContext()){

            @Override
            public void normal(int code, JSONObject response, Object... args) {
                // The result screen opens first with status 0, then the description shows and the
                // host is finished.
                PayResultAct.actionStart(TransferUtil.this.getContext(),0,jid,amount);
                showDesc(response);
                TransferUtil.this.finish();
            }

            @Override
            public void error(int code, JSONObject response, Object... args) {
                // A failure opens the result screen with status 1 and no amount, before the
                // listener's default error handling.
                PayResultAct.actionStart(TransferUtil.this.getContext(),1);
                super.error(code, response, args);
            }
        });
    }

    /**
     * 接受转账
     * @param id
     */
    public void transferReceipt(final String id){
        HttpCenter.getInstance(getActivity()).getTransferHttpTool().httpTransferReceipt(getSessionId(), id, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                SharedPreferencesTool spt = new SharedPreferencesTool(TransferUtil.this.getContext(),"TransferId");
                // Stores true under the transfer id itself as the key, in the "TransferId"
                // preferences file, only after the accept succeeds.
                spt.setParam(id,true);
                showDesc(response);
                TransferUtil.this.finish();
            }
        });

    }

    /**
     * 获取转账详情
     * @param id
     * @param callback
     */
    public void transferDetail(final String id, final RequestCallBack callback){
        HttpCenter.getInstance(getActivity()).getTransferHttpTool().httpTransferDetail(getSessionId(), id, new LoadingErrorResultListener(getContext()) {

            @Override
            public void normal(int code, JSONObject response, Object... args) {
                if (callback!=null){
                    TransferDetailBean bean = GsonUtil.gsonToBean(response.optJSONObject("data"),TransferDetailBean.class);
                    // If "data" does not parse into a bean, the callback is not called at all.
                    if (bean!=null){
                        callback.success(bean);
                    }
                }

            }
        });
    }


}
