/*
 * Helper for the address book screen: it hides the soft keyboard and wraps two fan-related
 * requests sent through HttpCenter's fans tool with the current session id. Results go to the
 * caller's RequestCallBack, which may be null, and in that case they are dropped. requestFansList
 * reports the "data" array on success, and reports both server errors and transport failures
 * through error after the listener's own handling. getNewFansNum reports only the integer count on
 * success.
 */
package com.jm.qingmishejiao.ui.main.util;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleResultListener;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddressBookUtil extends XPBaseUtil {

    public AddressBookUtil(Context context) {
        super(context);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // Does nothing when the window's soft input mode is already the hidden state, or when no
        // view has focus; otherwise it hides the keyboard attached to the focused view's window.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void requestFansList(String keyword, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpFansList(getSessionId(), keyword, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statu, JSONObject obj, Object[] args) {
                        if (requestCallBack != null) {
                            requestCallBack.success(obj.optJSONArray("data"));
                        }
                    }

                    @Override
                    public void error(int statu, JSONObject obj, Object[] args) {
                        // super.error runs first, so the listener's own error handling happens
                        // before the caller is told; the caller then receives the whole response
                        // object.
                        super.error(statu, obj, args);
                        if (requestCallBack != null) {
                            requestCallBack.error(obj);
                        }
                    }

                    @Override
                    public void fail(int statu, Call call, Exception e, Object[] args) {
                        super.fail(statu, call, e, args);
                        if (requestCallBack != null) {
                            // Transport failures pass the exception itself, so a callback's error
                            // method must handle either a JSONObject or an Exception.
                            requestCallBack.error(e);
                        }
                    }
                });
    }

    public void getNewFansNum(final RequestCallBack requestCallBack) {
        HttpCenter center = HttpCenter.getInstance(getContext());
        center.getFansHttpTool()
                .httpNewFansNum(getSessionId(), new SimpleResultListener() {
                    @Override
                    public void success(int statu, Call call, Response res, JSONObject obj, Object[] args) {
                        if (requestCallBack != null) {
                            // optInt gives 0 when "data" is missing or is not a number, so such a
                            // response is reported as zero new fans.
                            int num = obj.optInt("data");
                            requestCallBack.success(num);
                        }
                    }
                });
    }
}
