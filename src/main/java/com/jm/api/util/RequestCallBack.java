package com.jm.api.util;

import android.util.Log;

/**
 * Result callback handed from the helpers to the screens. success carries whatever the helper
 * passes on (a JSONObject, a parsed bean, a number...); error carries the refused reply
 * (JSONObject) or the failure (Exception).
 */
public abstract class RequestCallBack {

    private static final String TAG = "RequestCallBack";

    public abstract void success(Object result);

    /**
     * Default error handling only logs; subclasses call super.error and then do their own part.
     */
    public void error(Object result) {
        Log.w(TAG, "error: " + result);
    }
}
