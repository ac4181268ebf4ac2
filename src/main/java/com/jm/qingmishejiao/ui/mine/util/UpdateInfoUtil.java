/*
 * Reads and edits profile fields. Most update methods send one value with the session id and pass
 * the whole reply to the callback; httpUpdateAvatar uploads a file and calls showDesc first, and
 * httpUpdateHometown sends a full location in one request. The read methods pick out parts of the
 * reply: the "data" object, a list of EmotionalStateBean, or the "check" boolean.
 * httpGetEmotionalState is the only call here made without the session id.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.EmotionalStateBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class UpdateInfoUtil extends XPBaseUtil {
    public UpdateInfoUtil(Context context) {
        super(context);
    }


    public void httpFindAvatarNumAndSex(final  RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpFindAvatarNumAndSex(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                // Only a reply whose "data" is a JSON object reaches the callback; otherwise this
                // override delivers nothing.
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                        requestCallBack.success(data);
                }
            }
        });
    }

    public void httpUpdateConstellation(String text, final RequestCallBack requestCallBack) {
        // text is sent as given and the whole reply is handed on, as in the other single-value
        // updates below.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateConstellation(getSessionId(),text,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }


    public void httpUpdateEmotionalState(int id, final RequestCallBack requestCallBack) {
        // The emotional state is sent as an int id rather than as text.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateEmotionalState(getSessionId(),id,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
               requestCallBack.success(jsonObject);
            }
        });
    }


    public void httpUpdateOccupationId( int id, final RequestCallBack requestCallBack) {
        // The occupation is likewise sent as an int id.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateOccupationId(getSessionId(),id,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }


    public void httpUpdateAvatar(File file, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateAvatar(getSessionId(),file,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                // The reply goes to showDesc before the callback receives the same whole reply,
                // the same order httpSaveEstimate and httpReport use.
                showDesc(jsonObject);
                requestCallBack.success(jsonObject);
            }
        });

    }

    public void httpUpdateNick(String text, final RequestCallBack requestCallBack) {
        // The nickname text is forwarded unchanged.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateNick(getSessionId(),text,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }


    public void httpUpdateBirth(String text, final RequestCallBack requestCallBack) {
        // The birth value is sent as a String, with no date parsing or format check here.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateBirth(getSessionId(),text,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }


    public void httpUpdateHeight(String text, final RequestCallBack requestCallBack) {
        // The height is also sent as a String, so any unit or number format is left to the caller
        // and the server.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateHeight(getSessionId(),text,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }


    public void httpUpdateEducation(int id, final RequestCallBack requestCallBack) {
        // The education level is sent as an int id.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateEducation(getSessionId(),id,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }

    public void httpUpdateHometown(int hometownProvinceId, int hometownCityId, int hometownAreaId
                                    , double hometownLon, double hometownLat, int hometownAreaType, final RequestCallBack requestCallBack) {
        // The six location values are forwarded in the order given, longitude before latitude,
        // alongside the session id.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateHometown(getSessionId(),hometownProvinceId,hometownCityId,hometownAreaId,hometownLon,hometownLat,hometownAreaType,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }



    public void httpUpdateSchool(String text, final RequestCallBack requestCallBack) {
        // School, work unit and soliloquy below all follow the same single-text update shape.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateSchool(getSessionId(),text,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }


    public void httpUpdateWorkUnit(String text, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateWorkUnit(getSessionId(),text,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }


    public void httpUpdateSoliloquy(String text, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateSoliloquy(getSessionId(),text,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                requestCallBack.success(jsonObject);
            }
        });
    }

    public void httpGetEmotionalState(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetEmotionalState(new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                // This uses the same guard as httpGetMainInfo: "data" present, not JSON null and
                // not an empty string. Gson then parses the text into a List of
                // EmotionalStateBean; for example, a one-element array yields a one-element list.
                if (!jsonObject.isNull("data") && !jsonObject.optString("data").isEmpty()) {
                    List<EmotionalStateBean>  beans = GsonUtil.gsonToList(jsonObject.optString("data"), EmotionalStateBean.class);
                    requestCallBack.success(beans);
                }
            }
        });
    }


    public void httpGetUpdateState(final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetUpdateState(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] array) {
                if (requestCallBack!=null) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    // The callback receives a Boolean only when "data" has a "check" key.
                    // optBoolean accepts a boolean or the string "true" or "false"; any other
                    // value, such as 1, gives false.
                    if (data.has("check")){
                       boolean check= data.optBoolean("check");
                        requestCallBack.success(check);
                    }
                }

            }
        });
    }

}
