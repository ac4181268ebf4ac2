/*
 * Runs EpEditor.exec on a new named background thread for each call, writing inPath to outPath
 * with default output options. It relays each editor callback (success, failure, progress) to the
 * caller's listener by posting it through a Handler on the main looper. A null listener is allowed
 * and its callbacks are simply dropped. Calls do not share state beyond the handler, and there is
 * no way to cancel a run.
 */
package com.jm.qingmishejiao.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

/**
 * Makes the upload copy of a video with EpMedia's editor, off the main thread; the listener
 * hears the result on the main thread.
 */
public class VideoUtil {

    /**
     * Bound to the main looper when the object is built, so posted callbacks run on the UI thread
     * whichever thread the editor calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is not stored.
     */
    public VideoUtil(Context context) {
    }

    /** Writes the video at inPath to outPath through the editor (no size or rate options set). */
    public void setCompactVideo(final String inPath, final String outPath, final OnEditorListener listener) {
        // Each call starts its own thread, so two calls run their edits side by side.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EpEditor.exec(new EpVideo(inPath), new EpEditor.OutputOption(outPath), new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The null check sits inside the posted runnable, so passing a
                                // null listener never fails on the worker thread.
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onFailure();
                                }
                            }
                        });
                    }

                    @Override
                    public void onProgress(final float progress) {
                        // Each progress value posts a separate message to the main thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onProgress(progress);
                                }
                            }
                        });
                    }
                });
            }
        }, "VideoUtil-compact").start();
    }
}
