package com.jm.qingmishejiao.utils;

import android.content.Context;

import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

import billing.Billing;

/**
 * 会员支付: hands the order the server made (member/ktMember "data") to the payment SDK.
 * WeChat Pay takes it as a JSON object, Alipay as a string.
 */
public class PayUtil extends XPBaseUtil {

    public PayUtil(Context context) {
        super(context);
    }

    /**
     * 微信支付
     */
    public void startWXPay(JSONObject order) {
        onPayResult(Billing.pay(order == null ? null : order.toString()));
    }

    /**
     * 支付宝支付
     */
    public void startAlipayPay(String orderInfo) {
        onPayResult(Billing.pay(orderInfo));
    }

    /**
     * A paid order is announced with PAY_SUCCESS; an unpaid one only gets the failure toast.
     */
    private void onPayResult(boolean paid) {
        if (paid) {
            showToast("支付成功");
            postEvent(MessageEvent.PAY_SUCCESS);
        } else {
            showToast("支付失败");
        }
    }
}
