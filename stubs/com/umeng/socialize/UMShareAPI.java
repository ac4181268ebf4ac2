// Stand-in for the Umeng social SDK's com.umeng.socialize.UMShareAPI: sign-in with another platform, which can't be reached here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * No platform app or server is asked: every sign-in completes at once with the same stand-in
 * user of that platform (uid "standin-<platform>", name 微信用户, no picture).
 */
public class UMShareAPI {

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /**
     * Reports the platform's user to the listener on the main thread, as the SDK does.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", "standin-" + platform.name().toLowerCase());
        data.put("name", "微信用户");
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }
}
