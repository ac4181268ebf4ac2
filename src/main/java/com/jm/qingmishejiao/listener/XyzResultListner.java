/*
 * Base listener that passes only code 1 replies to normal, shows exception messages as toasts and
 * opens the other-login dialog. context must be an Activity, because fail and success cast it.
 */
package com.jm.qingmishejiao.listener;

import android.app.Activity;
import android.content.Context;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.qingmishejiao.config.change.DataConfig;
import com.jm.qingmishejiao.utils.DialogUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class XyzResultListner implements ResultListener {
	protected Context context;
	
	public XyzResultListner(Context context) {
		this.context = context;
	}

	@Override
	public void state(int id, boolean isLoading, Object[] options) {

	}

	@Override
	public void fail(int id, Call call, final Exception e, Object[] options) {
		e.printStackTrace();
		((Activity)context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MyToast.showToast(context, e.getMessage());
			}
		});
	}

	@Override
	public void onOtherLogin() {
		DialogUtil.getInstance(context, DataConfig.LOGIN_CLASS).showOtherLoginDialog();
	}

	
	protected void showDesc(JSONObject jsonObject){
		MyToast.showToast(context,getDesc(jsonObject));
	}
	
	protected String getDesc(JSONObject jsonObject){
		// Falls back to an empty string when desc is absent.
		return jsonObject.optString("desc","");
	}

	@Override
	public void success(int id, Call call, Response response, JSONObject json, Object[] options) {
		Activity nowActivity = (Activity) context;
		// A finishing Activity gets no callback, so normal never touches a closing screen.
		if (nowActivity == null || nowActivity.isFinishing()) {
			return;
		}
		int code = json.optInt("code");
		// Codes other than 1, including a missing code read as 0, are dropped without any
		// callback.
		if (code == 1) {
			normal(id, json, options);
		}
	}

	public abstract void normal(int id, JSONObject json, Object[] options);
}
