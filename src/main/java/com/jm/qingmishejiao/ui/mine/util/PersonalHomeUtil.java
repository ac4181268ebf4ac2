/*
 * Wraps the profile-page requests. Each method gets a user, topic or group tool from HttpCenter,
 * sends the request (with the base class's session id where the call takes one) and hands a chosen
 * part of the JSON reply to the caller's RequestCallBack. That part is picked inside an anonymous
 * listener override: normal for the LoadingErrorResultListener and CallBackResultListener calls,
 * success for the LoadingResultListener calls. No state is kept between calls, so the methods can
 * be called in any order.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.CallBackResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.listener.LoadingResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalHomeUtil extends XPBaseUtil {

    public PersonalHomeUtil(Context mContext) {
        super(mContext);
    }



    /**
     * Parses the "data" string into a MainUserInfoBean with Gson. This happens only when the
     * callback is set and "data" is present, not JSON null and not an empty string. For example,
     * {"data":""} reaches no callback from this override.
     */
    public void httpGetMainInfo(long targetId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetMainUserInfo(getSessionId(), targetId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                if (requestCallBack != null && !jsonObject.isNull("data") && !jsonObject.optString("data").isEmpty()) {
                    MainUserInfoBean mainUserInfoBean = GsonUtil.<MainUserInfoBean>gsonToBean(jsonObject.optString("data"), MainUserInfoBean.class);
                    requestCallBack.success(mainUserInfoBean);
                }
            }
        });
    }

    /**
     * The callback is given to CallBackResultListener as well as used here, and this override
     * hands on only the "page" object nested inside "data".
     */
    public void httpTopicPageOnes(int page, int limit, long id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPageOnes(getSessionId(),page,limit,
                id,new CallBackResultListener(getContext(), requestCallBack) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                // Only a reply whose "data" is a JSON object reaches success; any other goes to
                // error.
                if (jsonObject.optJSONObject("data") != null) {
                    // getJSONObject declares JSONException, so the try is required. If it is
                    // thrown, the trace is printed and the callback gets nothing.
                    try {
                        JSONObject data=jsonObject.getJSONObject("data");
                        // optJSONObject yields null when "page" is missing or not an object. For
                        // example, {"data":{}} calls success(null).
                        JSONObject page=data.optJSONObject("page");
                        requestCallBack.success(page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (requestCallBack != null) {
                    requestCallBack.error(jsonObject);
                }
            }
        });
    }

    public void httpGetGroupList(long id,String isAll,final RequestCallBack requestCallBack) {
        // No session id is sent here, and isAll is forwarded as the caller gave it. The callback
        // receives the whole reply, including its "code" and other top-level fields.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetGroupList(id,isAll, new CallBackResultListener(getContext(), requestCallBack) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObject);
                }
            }
        });
    }

    public void httpGetEstimateList(long userId,final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpGetEstimateList(userId,new CallBackResultListener(getContext(), callBack){
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                if (callBack!=null) {
                    // Only "data" is handed on. When it is absent or not a JSON object,
                    // optJSONObject gives null and success receives null.
                    callBack.success(jsonObject.optJSONObject("data"));
                }
            }
        });
    }
    public void httpSaveEstimate(int estimateId, String textView  , final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpSaveEstimate(getSessionId(),estimateId,textView,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                    // The reply goes to showDesc before the callback gets the same whole reply.
                    showDesc(jsonObject);
                 requestCallBack.success(jsonObject);
            }
        });
    }

    public void httpCallScope(long id, final RequestCallBack requestCallBack) {
        // This uses LoadingResultListener's success override, which also receives the okhttp Call
        // and Response. Only the reply's "code" value is passed on, as whatever type opt returns
        // (for example an Integer or a String), or null when the key is absent.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpCallScope(getSessionId(), id, new LoadingResultListener(getContext()) {
            @Override
            public void success(int i, Call call, Response response, JSONObject jsonObject, Object[] objects) {
                if (requestCallBack!=null)
                requestCallBack.success(jsonObject.opt("code"));
            }
        });
    }

    public void httpIsFcous(long id,  final RequestCallBack requestCallBack) {
        // This follows the same shape as httpCallScope against the other user-tool endpoint, so
        // the callback again receives only the raw "code" value.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpIsFcous(getSessionId(), id, new LoadingResultListener(getContext()) {
            @Override
            public void success(int i, Call call, Response response, JSONObject jsonObject, Object[] objects) {
                if (requestCallBack!=null)
                    requestCallBack.success(jsonObject.opt("code"));
            }
        });
    }


}
