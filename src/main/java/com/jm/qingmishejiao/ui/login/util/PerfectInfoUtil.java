package com.jm.qingmishejiao.ui.login.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

import java.io.File;

/**
 * Completing the profile after the first login: the occupation list to pick from, and the
 * upload of the whole form.
 */
public class PerfectInfoUtil extends XPBaseUtil {

    public PerfectInfoUtil(Context context) {
        super(context);
    }

    /**
     * 职业列表; the callback gets the raw "data" array string.
     */
    public void httpGetOccoupationList(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetOccupationList(new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] data) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObject.optString("data"));
                }
            }
        });
    }

    /**
     * 完善信息: sends the avatar file and the fields; null, empty and -1 values are left out by
     * the request. Once the server agrees the nick is kept, so the next login needs no form.
     */
    public void httpUpdateInfo(File avatar, final String nick, int sex, String birth, int shengId, int shiId, int quId,
                               double longitude, double latitude, int occupationId, String soliloquy,
                               final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateUserInfo(getSessionId(), avatar, nick, sex, birth,
                shengId, shiId, quId, longitude, latitude, occupationId, soliloquy, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data) {
                        showDesc(jsonObject);
                        UserData.getInstance().setNick(nick);
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }
                });
    }
}
