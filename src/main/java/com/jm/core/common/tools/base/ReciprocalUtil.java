package com.jm.core.common.tools.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Timers on the main thread: a second-by-second countdown, and a repeating cycle. Every call
 * runs its own timer, so one instance can drive many countdowns (e.g. one per list row).
 */
public class ReciprocalUtil {

    private static final long SECOND = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Counts down from seconds: onStart, then onCode(n) for n = seconds down to 1, one a second,
     * then onFinish.
     */
    public void reciprocal(final int seconds, final OnGetCodeCallBack callBack) {
        callBack.onStart();
        if (seconds <= 0) {
            callBack.onFinish();
            return;
        }
        handler.post(new Runnable() {
            private int left = seconds;

            @Override
            public void run() {
                if (left <= 0) {
                    callBack.onFinish();
                    return;
                }
                callBack.onCode(left);
                left--;
                handler.postDelayed(this, SECOND);
            }
        });
    }

    /**
     * onStart, then onCycle every intervalMs, for as long as the app runs.
     */
    public void cycle(final long intervalMs, final OnCycleCallBack callBack) {
        callBack.onStart();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callBack.onCycle();
                handler.postDelayed(this, intervalMs);
            }
        }, intervalMs);
    }

    public interface OnGetCodeCallBack {
        void onStart();

        void onCode(int code);

        void onFinish();
    }

    public interface OnCycleCallBack {
        void onStart();

        void onCycle();
    }
}
