/*
 * Supports a feedback form. It caps the feedback field at 200 characters through EditUtil, with a
 * linked TextView, and submits the feedback and contact text under the session id. Empty feedback
 * shows a toast and stops before any request. On success the response goes to showDesc and finish
 * is called.
 */
package com.jm.qingmishejiao.ui.setting.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class XPSubmitSuggestUtil extends XPBaseUtil {
    private final int MAX_LENGTH = 200;

    public XPSubmitSuggestUtil(Context context) {
        super(context);
    }

    public void initEditText(EditText editText, TextView textView){
        EditUtil.setMaxLength(editText ,textView, MAX_LENGTH);
    }

    public void httpSubmitFeedBack(String sessionId,EditText feedText ,EditText contactText){
        String feedBackStr = feedText.getText().toString();
        String contactStr = contactText.getText().toString();
        // Only the feedback is required; an empty contact string is still sent.
        if (TextUtils.isEmpty(feedBackStr)){
            showToast(getContext().getString(R.string.xpsubmitsuggest_util_toast_message));
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSubmitFeedBack(
                sessionId, feedBackStr, contactStr, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] data2) {
                        showDesc(jsonObject);
                        finish();
                    }
                }
        );
    }
}
