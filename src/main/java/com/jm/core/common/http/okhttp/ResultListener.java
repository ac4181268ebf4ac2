package com.jm.core.common.http.okhttp;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What an http request reports back: its loading state, a transport failure, a parsed JSON reply,
 * or that the session was taken over by a login elsewhere. id is the request's id; options are
 * the extra values the request was made with.
 */
public interface ResultListener {

    void state(int id, boolean isLoading, Object[] options);

    void fail(int id, Call call, Exception e, Object[] options);

    void success(int id, Call call, Response response, JSONObject json, Object[] options);

    void onOtherLogin();
}
