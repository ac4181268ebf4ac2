package com.jm.core.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.jm.core.common.widget.toast.MyToast;

import org.json.JSONObject;

/**
 * Base of the screen helpers: holds the screen's Context, finds the Activity behind a Context
 * (also for other classes) and offers toasts and finishing the screen.
 */
public class BaseUtil {

    protected Context context;

    public BaseUtil(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The Activity behind the context, or null when the context is not one (e.g. the
     * application).
     */
    public Activity getActivity() {
        return activityOf(context);
    }

    /**
     * The Activity behind a context (unwrapping ContextWrappers), or null when there is none.
     */
    public static Activity activityOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Toasts the reply's "desc"; nothing when the reply is null or has no desc.
     */
    public void showDesc(JSONObject json) {
        if (json == null) {
            return;
        }
        String desc = json.optString("desc");
        if (desc != null && desc.length() > 0) {
            showToast(desc);
        }
    }

    public void showToast(String text) {
        MyToast.showToast(context, text);
    }

    /**
     * For a reply whose data can't be read.
     */
    public void showDataErrorToast() {
        showToast("数据错误");
    }

    /**
     * Closes the screen this helper works for, when it is an Activity.
     */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
