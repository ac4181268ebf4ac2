package com.jm.core.common.http.okhttp;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Splits replies by their "code": 1 goes to normal, 0 (or a missing code) to error. Other codes
 * reach neither.
 */
public abstract class SimpleCodeResultListener extends SimpleResultListener {

    @Override
    public void success(int id, Call call, Response response, JSONObject json, Object[] options) {
        if (json == null) {
            return;
        }
        int code = json.optInt("code");
        if (code == 1) {
            normal(id, json, options);
        } else if (code == 0) {
            error(id, json, options);
        }
    }

    public abstract void normal(int id, JSONObject json, Object[] options);

    public abstract void error(int id, JSONObject json, Object[] options);
}
