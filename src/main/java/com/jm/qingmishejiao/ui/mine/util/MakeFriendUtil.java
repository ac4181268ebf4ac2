/*
 * Sends single-field profile updates and fetches another user's details. The updated fields are
 * constellation, emotional state, occupation, height range, age range, education, hometown and
 * sex. Each update sends the session id plus its values and, on a normal result, hands the whole
 * response to the caller. The callback is invoked without a null check, so one must always be
 * passed. Only normal is overridden, so errors and failed calls never reach the callback. The
 * details request is the only one that converts its reply, turning the "data" object into a
 * MakeFriendBean.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.MakeFriendBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class MakeFriendUtil extends XPBaseUtil {

    public MakeFriendUtil(Context context) {
        super(context);

    }

    /**
     * constellation is sent as a String; the updates below all take numeric ids or values.
     */
    public void httpUpdateConstellation(String constellation, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpUpdateConstellation(getSessionId(), constellation,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        requestCallBack.success(response);
                    }
                });

    }

    public void httpUpdateEmotionalState(int emotionalState, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpUpdateEmotionalState(getSessionId(), emotionalState,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        requestCallBack.success(response);
                    }
                });

    }

    public void httpUpdateOccupationId(int occupationId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpUpdateOccupationId(getSessionId(), occupationId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        requestCallBack.success(response);
                    }
                });

    }

    /**
     * Both bounds are sent as given, and nothing here checks their order: a call with min 170 and
     * max 160 is forwarded unchanged.
     */
    public void httpUpdateHeightScope(int minHeight, int maxHeight, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpUpdateHeightScope(getSessionId(), minHeight, maxHeight,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        requestCallBack.success(response);
                    }
                });

    }

    /**
     * Same two-bound pattern as the height range, with the ages passed through unchecked.
     */
    public void httpUpdateAgeScope(int minAge, int maxAge, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpUpdateAgeScope(getSessionId(), minAge, maxAge,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        requestCallBack.success(response);
                    }
                });

    }

    public void httpUpdateEducation(int educationId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpUpdateEducation(getSessionId(), educationId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        requestCallBack.success(response);
                    }
                });

    }

    /**
     * The three region ids, the latitude/longitude pair and the status value are forwarded in this
     * order with no validation.
     */
    public void httpUpdateHometown(int provinceId, int cityId, int districtId,
                                   double latitude, double longitude, int status, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpUpdateHometown(getSessionId(), provinceId, cityId, districtId,
                latitude, longitude, status, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        requestCallBack.success(response);
                    }
                });

    }

    /**
     * sex is an int code passed through as given.
     */
    public void httpUpdateSex(int sex, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpUpdateSex(getSessionId(), sex,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        requestCallBack.success(response);
                    }
                });

    }

    public void httpGetMakeFriendDetails(int toUserId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getMakeFriendHttpTool().httpGetMakeFriendDetails(getSessionId(), toUserId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] tag) {
                        // When "data" is missing, the callback is never called. The object is
                        // looked up twice: once to test it and once to use it.
                        if (response.optJSONObject("data") != null) {
                            JSONObject jsonObject = response.optJSONObject("data");
                            // GsonUtil maps the JSON fields onto a MakeFriendBean, and success
                            // receives that bean rather than the raw response.
                            MakeFriendBean bean = GsonUtil.gsonToBean(jsonObject, MakeFriendBean.class);
                            requestCallBack.success(bean);
                        }
                    }
                });

    }
}
