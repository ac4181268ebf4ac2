/*
 * Gives request listeners shared behaviour. state shows or hides a spinner dialog. fail logs the
 * error and shows a toast. onOtherLogin shows the other-login dialog. success is left to
 * subclasses. Each of these moves to the main thread through runOnMain, running at once if already
 * there. One dialog is created on first show and reused, so when overlapping requests share this
 * listener, the first state(false) hides the spinner for all of them.
 */
package com.jm.qingmishejiao.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.core.common.tools.BaseUtil;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.qingmishejiao.config.change.DataConfig;
import com.jm.qingmishejiao.utils.DialogUtil;

import okhttp3.Call;

/**
 * Base listener of the screens' requests: a spinner dialog shows while the request runs (when
 * the context is an Activity), a transport failure is toasted, and a login elsewhere opens the
 * other-login dialog. Every callback may come from any thread; the UI work runs on the main one.
 */
public abstract class LoadingResultListener implements ResultListener {

    private static final String TAG = "LoadingResultListener";

    /**
     * Used for the toast, for finding the dialog's Activity and for DialogUtil. A context with no
     * Activity only loses the spinner.
     */
    protected Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created by the first showLoading and then reused. It is touched only on the main thread.
     */
    private Dialog loadingDialog;

    public LoadingResultListener(Context context) {
        this.context = context;
    }

    @Override
    public void state(int id, final boolean isLoading, Object[] options) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void fail(int id, Call call, final Exception e, Object[] options) {
        // Logged on the calling thread, before the move to main.
        Log.e(TAG, "request " + id + " failed", e);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Hides the spinner here as well, so a fail that arrives without state(false) does
                // not leave it up.
                hideLoading();
                // A null exception or an empty message falls back to the fixed text. For example,
                // an IOException with no message shows that text.
                String message = e == null ? null : e.getMessage();
                MyToast.showToast(context, TextUtils.isEmpty(message) ? "网络请求失败" : message);
            }
        });
    }

    @Override
    public void onOtherLogin() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // The dialog is built from this listener's context together with
                // DataConfig.LOGIN_CLASS.
                DialogUtil.getInstance(context, DataConfig.LOGIN_CLASS).showOtherLoginDialog();
            }
        });
    }

    private void showLoading() {
        // A dialog needs a live window. With no Activity, or one that is finishing, no spinner is
        // shown.
        Activity activity = BaseUtil.activityOf(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(activity));
            // Not cancelable, so the back key cannot close it. Only hideLoading does.
            loadingDialog.setCancelable(false);
            Window window = loadingDialog.getWindow();
            if (window != null) {
                // A transparent background and no dimming leave only the spinner over the screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0f);
            }
        }
        // Prevents a second show when state(true) comes again while the spinner is up.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Activity activity = BaseUtil.activityOf(context);
            // The dialog of a destroyed Activity is left alone. Without a known Activity it is
            // still dismissed.
            if (activity == null || !activity.isDestroyed()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void runOnMain(Runnable runnable) {
        // Runs inline on the main thread, so a UI caller's state(true) shows the spinner before
        // the request is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
