package com.jm.core.common.http.okhttp;

import android.util.Log;

import org.json.JSONObject;

/**
 * Fills in error: having no Context to toast with, it logs the reply's "desc". Subclasses only
 * implement normal.
 */
public abstract class SimpleErrorResultListener extends SimpleCodeResultListener {

    private static final String TAG = "ResultListener";

    @Override
    public void error(int id, JSONObject json, Object[] options) {
        Log.w(TAG, "request " + id + " refused: " + (json == null ? null : json.optString("desc")));
    }
}
