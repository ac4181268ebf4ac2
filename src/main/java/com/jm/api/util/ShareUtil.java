package com.jm.api.util;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sharing to social platforms. The platform SDK is not available, so this is a plain stand-in:
 * shareUrl only logs what would be shared and shares nothing.
 */
public class ShareUtil {

    private static final String TAG = "ShareUtil";

    private final Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    /**
     * Stand-in: records the request in the log; no share sheet opens and nothing is sent.
     */
    public void shareUrl(SHARE_MEDIA platform, String url, String title, int thumbResId, String description) {
        Log.i(TAG, "share (stand-in, not sent) to " + platform + ": " + title + " " + url
                + " thumb=" + thumbResId + " desc=" + description + " from " + context);
    }
}
