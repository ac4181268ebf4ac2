/*
 * Fills in the error branch by toasting the reply's desc text, leaving only normal for subclasses
 * to write.
 */
package com.jm.qingmishejiao.listener;

import android.content.Context;

import com.jm.core.common.widget.toast.MyToast;

import org.json.JSONObject;

public abstract class LoadingErrorResultListener extends LoadingCodeResultListener {

	public LoadingErrorResultListener(Context context) {
		super(context);
	}

	@Override
	public void error(int id, JSONObject json, Object[] options) {
		MyToast.showToast(context, json.optString("desc"));
	}
	
}
