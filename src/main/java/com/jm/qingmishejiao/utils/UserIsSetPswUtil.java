package com.jm.qingmishejiao.utils;

import android.content.Context;
import android.view.View;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.ui.wallet.act.PayPswAct;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;

import org.json.JSONObject;

/**
 * 是否设置了支付密码 (balance/isSetPayPsw, "data" true or false)
 */
public class UserIsSetPswUtil extends XPBaseUtil {

    public UserIsSetPswUtil(Context context) {
        super(context);
    }

    /**
     * The callback gets a Boolean: whether a pay password is set.
     */
    public void getUserIsSetPsw(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpIsSetPayPsw(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                requestCallBack.success(response.optBoolean("data"));
            }
        });
    }

    /**
     * Before a payment: success only when a pay password is set. Otherwise the user is asked to
     * set one first, and "去设置" opens the pay password screen.
     */
    public void userIsSetPsw(final RequestCallBack requestCallBack) {
        getUserIsSetPsw(new RequestCallBack() {
            @Override
            public void success(Object result) {
                if ((boolean) result) {
                    requestCallBack.success(result);
                } else {
                    showSetPswDialog();
                }
            }
        });
    }

    private void showSetPswDialog() {
        PublicHintSelectDialog dialog = new PublicHintSelectDialog(getContext(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View v) {
            }

            @Override
            public void onRight(View v) {
                PayPswAct.actionStart(getContext(), UserData.getInstance().getMobile(), PayPswAct.change_pay_pwd);
            }
        });
        dialog.setContent("您还未设置支付密码，请先设置支付密码");
        dialog.setLeftContent("取消");
        dialog.setRightContent("去设置");
        dialog.getDialog().show();
    }
}
