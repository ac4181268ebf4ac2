/*
 * Uploads a file as the wall background image. The resulting "data" string is spread two ways: as
 * a MessageEvent.ALTER_BG event through the base class's postEvent, and to the optional callback.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

public class SetBgUtil extends XPBaseUtil {


    public SetBgUtil(Context context) {
        super(context);
    }

    public void   setWallImg(File file, final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpSetWallImg(getSessionId(),file,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // The event is posted before, and whether or not, a callback is set, so ALTER_BG
                // subscribers learn of the change either way. optString gives an empty string when
                // "data" is missing.
                SetBgUtil.this.postEvent(MessageEvent.ALTER_BG,jsonObject.optString("data"));
                if (requestCallBack!=null) {
                    requestCallBack.success(jsonObject.optString("data"));
                }
            }
        });
 
    }

}
