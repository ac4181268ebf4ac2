/*
 * Turns a url and a parameter map into an okhttp POST, runs it on okhttp's threads and reports to
 * a ResultListener. Each request gets a new id, and state(id, true) is called right away on the
 * caller's thread. Later, on the main thread, state(id, false) arrives, followed by at most one of
 * success, fail or onOtherLogin. The save-data variant keeps parsed answers in memory by url plus
 * parameters. When the same request later fails on the network, it replays that answer.
 */
package com.jm.qingmishejiao.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jm.core.common.http.okhttp.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the app's requests with okhttp and hands the answers to the ResultListener on the main
 * thread. An answer whose "code" is -1 means the server no longer knows the session: it goes to
 * onOtherLogin instead of success.
 */
public class HttpTool {

    /**
     * optInt returns 0 for a missing code, so an answer without a code field goes to success.
     */
    private static final int CODE_OTHER_LOGIN = -1;
    /**
     * One empty options array is shared by every callback.
     */
    private static final Object[] NO_OPTIONS = new Object[0];

    /**
     * A single client serves all requests: 15 seconds to connect and 30 seconds to read each
     * answer.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Request ids start at 1 and grow by one per request.
     */
    private final AtomicInteger ids = new AtomicInteger();
    /**
     * Last answers of httpLoadPostSaveData requests, by url and parameters.
     */
    private final Map<String, JSONObject> savedData = new HashMap<>();

    /**
     * The context is not stored.
     */
    public HttpTool(Context context) {
    }

    public void httpLoadPost(String url, Map<String, String> params, ResultListener listener) {
        // No save key is given, so a network failure is never replaced by a kept answer.
        send(new Request.Builder().url(url).post(form(params)).build(), listener, true, null);
    }

    /**
     * Like httpLoadPost, but keeps the answer; when the network fails later, the kept answer of
     * the same request is delivered instead of the failure.
     */
    public void httpLoadPostSaveData(String url, Map<String, String> params, ResultListener listener) {
        // The key is the url followed by the map's toString. For a url ending in /list with page=1
        // the key ends in /list{page=1}. The same parameters iterated in another order give a
        // different key.
        send(new Request.Builder().url(url).post(form(params)).build(), listener, true, url + params);
    }

    /**
     * Like httpLoadPost, but a network failure is not reported to the listener.
     */
    public void httpLoadNoNetTipPost(String url, Map<String, String> params, ResultListener listener) {
        // With tipFailure false, a network failure with nothing saved produces only state(false),
        // and neither fail nor success.
        send(new Request.Builder().url(url).post(form(params)).build(), listener, false, null);
    }

    /**
     * Posts the parameters and files as multipart form data; a null file is left out.
     */
    public void httpLoadFile(String url, Map<String, String> params, Map<String, File> files, ResultListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Counts only the parts actually added, because null values and null files are skipped.
        int parts = 0;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is left out instead of being sent.
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                    parts++;
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                if (file != null) {
                    body.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    parts++;
                }
            }
        }
        // A form with no part at all is not valid multipart, so an empty one gets a blank field.
        if (parts == 0) {
            body.addFormDataPart("", "");
        }
        send(new Request.Builder().url(url).post(body.build()).build(), listener, true, null);
    }

    private RequestBody form(Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with null values are dropped, so a map of only nulls posts an empty
                // form.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return body.build();
    }

    private void send(Request request, final ResultListener listener, final boolean tipFailure, final String saveKey) {
        // incrementAndGet keeps ids distinct even when requests start from several threads.
        final int id = ids.incrementAndGet();
        if (listener != null) {
            // Runs on the caller's thread before the call is queued.
            listener.state(id, true, NO_OPTIONS);
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                final JSONObject saved;
                synchronized (savedData) {
                    // Read on okhttp's thread under the same lock that onResponse uses to write.
                    saved = saveKey == null ? null : savedData.get(saveKey);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        listener.state(id, false, NO_OPTIONS);
                        // A kept answer reaches success with a null Response and skips the code
                        // check. The network failure itself is then not reported.
                        if (saved != null) {
                            listener.success(id, call, null, saved, NO_OPTIONS);
                        } else if (tipFailure) {
                            listener.fail(id, call, e, NO_OPTIONS);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                JSONObject json = null;
                Exception error = null;
                try {
                    // Reads the whole body. An empty or non-JSON body raises JSONException and
                    // ends in fail, not success.
                    json = new JSONObject(response.body().string());
                } catch (IOException | JSONException e) {
                    error = e;
                } finally {
                    // Closing in finally releases the connection whether or not parsing worked.
                    response.close();
                }
                // Every parsed answer is kept, whatever its code. The listener does not need to be
                // present for this.
                if (json != null && saveKey != null) {
                    synchronized (savedData) {
                        savedData.put(saveKey, json);
                    }
                }
                // Copied into finals so the main-thread Runnable can read them.
                final JSONObject result = json;
                final Exception failure = error;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        listener.state(id, false, NO_OPTIONS);
                        // Only a parse or read error reaches fail here. The HTTP status is never
                        // checked, so the code field alone decides the route of a JSON answer.
                        if (result == null) {
                            listener.fail(id, call, failure, NO_OPTIONS);
                        } else if (result.optInt("code") == CODE_OTHER_LOGIN) {
                            listener.onOtherLogin();
                        } else {
                            // The Response has already been closed above. Its status and headers
                            // are still readable, but its body is not.
                            listener.success(id, call, response, result, NO_OPTIONS);
                        }
                    }
                });
            }
        });
    }

    private void post(Runnable runnable) {
        // Uses the main-looper Handler, so every callback except the first state call runs on the
        // UI thread.
        handler.post(runnable);
    }
}
