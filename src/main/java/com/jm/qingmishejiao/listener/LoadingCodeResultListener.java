/*
 * Routes a successful response by its code field to the abstract error or normal handler that
 * subclasses supply.
 */
package com.jm.qingmishejiao.listener;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class LoadingCodeResultListener extends LoadingResultListener {
	
	public LoadingCodeResultListener(Context context) {
		super(context);
	}


	@Override
	public void success(int id, Call call, Response response, JSONObject json, Object[] options) {
		// optInt yields 0 when code is missing or not numeric, so such replies land in error; any
		// other code reaches neither handler.
		int code = json.optInt("code");
		if(code==0){
			error(id, json, options);
		}else if(code==1){
			normal(id, json, options);
		}
	}

	public abstract void error(int id, JSONObject json, Object[] options);
	
	public abstract void normal(int id, JSONObject json, Object[] options);
	
}
