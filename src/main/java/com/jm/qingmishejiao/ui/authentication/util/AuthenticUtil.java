/*
 * Wraps the authentication requests of the shared HTTP tool for one Context and hands the results
 * to a caller-supplied RequestCallBack. Every call except the team-explanation lookup adds the
 * session id that XPBaseUtil provides. Most methods pass a LoadingErrorResultListener and forward
 * only its normal path to success. The team-member and team-state calls use other listeners that
 * can also report an error or a substitute result. Each method returns at once, and the callback
 * runs later when the response arrives.
 */
package com.jm.qingmishejiao.ui.authentication.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.AuthenticBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.CallBackResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticUtil extends XPBaseUtil {

    public AuthenticUtil(Context context) {
        super(context);
    }

    /**
     * Expects "data" to be an object keyed "0" to "6". Each key becomes an AuthenticBean in key
     * order, so the list handed to success always has seven entries, with position i built from
     * key i. If "data" is missing or is not an object, success is never called.
     */
    public void httpGetAccountAc(final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpGetAccountAc(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                JSONObject array = data.optJSONObject("data");
                if (array != null){
                    List<AuthenticBean> list = new ArrayList<>();
                    for (int i = 0; i < 7; i++) {
                        AuthenticBean bean = (AuthenticBean) GsonUtil.gsonToBean(array.optJSONObject(String.valueOf(i)), AuthenticBean.class);
                        list.add(bean);
                    }
                    requestCallBack.success(list);
                }
            }
        });

    }

    /**
     * Sends type, no and the file with the session id, and passes the whole response object, not
     * just its "data" field, to success.
     */
    public void httpAccountEducation(String type, String no, File file,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpAccountEducation(getSessionId(), type, no, file, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                requestCallBack.success(data);
            }
        });
    }

    /**
     * Forwards the name and the three files in the order given, and passes the full response
     * object to success.
     */
    public void httpAccountEnterprise(String name,File first,File second,File third,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpAccountEnterprise(getSessionId(), name, first, second, third, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                requestCallBack.success(data);
            }
        });
    }

    /**
     * Same pattern as the other uploads, with a name and an id string in front of the three files.
     */
    public void httpAccountIdCard(String name,String id,File first,File second,File third,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpAccountIdCard(getSessionId(), name, id, first, second, third, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                requestCallBack.success(data);
            }
        });
    }

    /**
     * The car and house requests carry only three files besides the session id.
     */
    public void httpAccountCar(File first,File second,File third,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpAccountCar(getSessionId(), first, second, third, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                requestCallBack.success(data);
            }
        });
    }

    public void httpAccountHouse(File first,File second,File third, final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpAccountHouse(getSessionId(), first, second, third, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                requestCallBack.success(data);
            }
        });
    }

    /**
     * Name, count and content all travel as strings; count is not checked to be numeric here.
     */
    public void httpAccountTeam(String name,String count,String content, final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpAccountTeam(getSessionId(),name,count,content, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                requestCallBack.success(data);
            }
        });
    }

    /**
     * Runs without the session id and hands only the "data" field on as a string; optString yields
     * an empty string when "data" is absent. A null callback is tolerated.
     */
    public void httpGetTeamExplain(final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpGetTeamExplain(new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                if (requestCallBack != null)
                    requestCallBack.success(data.optString("data"));
            }
        });
    }

    /**
     * Page, size and status are forwarded unchanged, and the callback is also given to
     * CallBackResultListener itself.
     */
    public void httpMyTeamMember(int page,int size,int status,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpMyTeamMember(getSessionId(), page, size, status, new CallBackResultListener(getContext(), requestCallBack) {
            @Override
            public void normal(int id, JSONObject data, Object[] state) {
                // Success only when "data" is an object, so it never gets null; else error.
                if (requestCallBack != null && data.optJSONObject("data") != null)
                    requestCallBack.success(data.optJSONObject("data"));
                else if (requestCallBack != null)
                    requestCallBack.error(data);
            }
        });
    }

    /**
     * Unlike the other calls, this one uses SimpleResultListener directly, and success receives
     * the full response object.
     */
    public void httpGetTeamState(final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getAuthenticHttpTool().httpGetTeamState(getSessionId(), new SimpleResultListener() {
            @Override
            public void success(int id, Call call, Response response, JSONObject data, Object[] state) {
                if (requestCallBack != null)
                    requestCallBack.success(data);
            }

            @Override
            public void onOtherLogin() {
                // When onOtherLogin fires, the caller still gets success, but with a fixed object
                // whose code is 2, so callers must check code rather than assume a server reply.
                // The parent handling runs afterwards.
                if (requestCallBack != null){
                    try {
                        requestCallBack.success(new JSONObject("{code:2,desc:需认证通过身份信息!}"));
                    } catch (JSONException e) {
                        // A JSONException from the fixed literal is only printed, and the callback
                        // is then never called.
                        e.printStackTrace();
                    }
                }
                super.onOtherLogin();
            }
        });
    }
}
