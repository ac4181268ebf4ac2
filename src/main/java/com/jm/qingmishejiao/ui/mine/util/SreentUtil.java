/*
 * Loads the occupation list without a session id and hands the "data" value to the callback as
 * text.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class SreentUtil extends XPBaseUtil{
    public SreentUtil(Context context) {
        super(context);
    }

//   获取职业列表
    public void httpGetOccoupationList(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetOccupationList(new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
               // optString returns the value as text, so an array comes through as its JSON text
               // (for example "[...]"), and a missing key gives an empty string. The caller parses
               // that text itself.
               String   jsonArray = jsonObject.optString("data");
                if (jsonArray!=null) {
                    requestCallBack.success(jsonArray);
                }
            }
        });
    }


}
