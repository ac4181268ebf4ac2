/*
 * Backs account cancellation with two requests. One loads the list of cancellation options without
 * a session id; the other submits the chosen option id and a reason under the current session.
 * Parsed options go to a RequestCallBack. On a successful submission the user is sent to login
 * through DataConfig, cached user data is cleared and the response goes to showDesc.
 */
package com.jm.qingmishejiao.ui.setting.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.CancelAccountBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.change.DataConfig;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONObject;

public class XpCancelAccountUtil extends XPBaseUtil {

    public XpCancelAccountUtil(Context context) {
        super(context);
    }

    /**
     * 获取注销账号列表
     */
    public void httpGetCancelList(RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCancelList(
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data2) {
                        // The list is parsed only when data is present and is not an empty string;
                        // otherwise the callback is not called at all.
                        if (!jsonObject.isNull("data") && !jsonObject.optString("data").isEmpty()){
                            List<CancelAccountBean> cancelAccountBeans = GsonUtil.gsonToList(jsonObject.optString("data"),CancelAccountBean.class);
                            requestCallBack.success(cancelAccountBeans);
                        }
                    }
                }
        );
    }

    /**
     * 申请注销账号
     */
    public void httpUserCancelAccount(int cancelId,String reason)
    {
        // Takes no callback; the outcome is handled entirely inside the listener below.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUserCancelAccount(
                getSessionId(), cancelId,reason,  new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data2) {
                        DataConfig.turnToLogin(getContext());
                        UserData.getInstance().clear();
                        showDesc(jsonObject);
                    }
                }
        );
    }
}
