package com.jm.qingmishejiao.listener;

import android.content.Context;

import com.jm.api.util.RequestCallBack;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Toasts a refusal's desc (LoadingErrorResultListener) and the failure (LoadingResultListener),
 * then hands either to the caller's error, so subclasses only implement normal.
 */
public abstract class CallBackResultListener extends LoadingErrorResultListener {

	private final RequestCallBack callBack;

	public CallBackResultListener(Context context, RequestCallBack callBack) {
		super(context);
		this.callBack = callBack;
	}

	@Override
	public void error(int code, JSONObject json, Object[] options) {
		super.error(code, json, options);
		if (callBack != null) {
			callBack.error(json);
		}
	}

	@Override
	public void fail(int code, Call call, Exception e, Object[] options) {
		super.fail(code, call, e, options);
		if (callBack != null) {
			callBack.error(e);
		}
	}
}
