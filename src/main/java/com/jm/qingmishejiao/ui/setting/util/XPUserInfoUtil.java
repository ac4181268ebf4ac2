/*
 * Fetches the user profile and parses the data part of the response into a UserInfoBean with
 * GsonUtil. It then copies mobile, head and nick into the UserData singleton and passes the bean
 * to the caller's callback. The callback interface is declared at the end, and the error override
 * only defers to the listener's own handling.
 */
package com.jm.qingmishejiao.ui.setting.util;

import android.content.Context;

import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.bean.UserInfoBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class XPUserInfoUtil extends XPBaseUtil {
    public XPUserInfoUtil(Context context) {
        super(context);
    }

    public void requestUserInfo(String sessionId ,final RequestUserInfoCallBack callBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUserInfo(
                sessionId, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data2) {

                        UserInfoBean bean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data").toString(),UserInfoBean.class);
                        // If parsing yields null, neither UserData nor the callback is touched, so
                        // the caller hears nothing.
                        if(bean != null){
                            UserData userData = UserData.getInstance();
                            userData.setMobile(bean.getMobile());
                            // The bean's head field is what UserData stores as its avatar.
                            userData.setAvatar(bean.getHead());
                            userData.setNick(bean.getNick());
                            if(callBack != null){
                                callBack.success(bean);
                            }
                        }
                    }
                    @Override
                    public void error(int code, JSONObject jsonObject, Object[] data2) {
                        super.error(code, jsonObject, data2);
                    }
                }
        );
    }

    public interface RequestUserInfoCallBack{
        void success(UserInfoBean bean);
    }
}
