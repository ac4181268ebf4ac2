package com.jm.core.common.http.okhttp;

import android.util.Log;

import okhttp3.Call;

/**
 * A ResultListener without a Context: no loading state is shown, failures and other-login are
 * only logged. Subclasses implement success.
 */
public abstract class SimpleResultListener implements ResultListener {

    private static final String TAG = "ResultListener";

    @Override
    public void state(int id, boolean isLoading, Object[] options) {

    }

    @Override
    public void fail(int id, Call call, Exception e, Object[] options) {
        Log.e(TAG, "request " + id + " failed", e);
    }

    @Override
    public void onOtherLogin() {
        Log.w(TAG, "request reported a login elsewhere");
    }
}
