/*
 * Fetches pages of visitor logs with the session id. There are two endpoint variants: the first
 * hands the caller only the "list" array inside "data", the second hands on the whole "data"
 * object. Both act only in the normal override of LoadingErrorResultListener.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentVisitUtil extends XPBaseUtil{

    public RecentVisitUtil(Context context) {
        super(context);
    }


    /**
     * pageIndex and pageSize are forwarded unchanged. The callback receives "data"."list" as a
     * JSONArray, which is null when "list" is absent or not an array.
     */
    public void httpGetTovisitorLogsLately(final int pageIndex, int pageSize, final RequestCallBack requestCallBack){
      HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetTovisitorLogsLately(pageIndex,pageSize,getSessionId(),new LoadingErrorResultListener(getContext()){
          @Override
          public void normal(int code, JSONObject jsonObject, Object[] array) {
              if (jsonObject != null) {
                  JSONObject data=jsonObject.optJSONObject("data");
                  JSONArray jsonArray=data.optJSONArray("list");
                  requestCallBack.success(jsonArray);
              }
          }
      });
    }

    /**
     * Unlike the method above, the callback gets the whole "data" object, so the caller reads the
     * list and any paging fields itself. optJSONObject gives null if "data" is not an object.
     */
    public void httpGetTovisitorLogsLatelyAll(final int pageIndex, int pageSize, final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetTovisitorLogsLatelyAll(pageIndex,pageSize,getSessionId(),new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                if (jsonObject != null) {
                    JSONObject data=jsonObject.optJSONObject("data");
                    requestCallBack.success(data);
                }
            }
        });
    }


}
