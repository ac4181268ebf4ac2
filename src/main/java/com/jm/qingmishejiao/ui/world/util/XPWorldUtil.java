/*
 * Wraps the video-feed HTTP calls of the world HTTP tool from HttpCenter, adding the inherited
 * session id to every request and passing each response on to a RequestCallBack. Each method sends
 * one request and returns at once; results arrive later through the callback. Success is forwarded
 * only when the response body is non-null. The paginated list calls and httpLikeVideoComment also
 * forward errors to the callback. The other action calls forward only success and leave failures
 * to their LoadingErrorResultListener.
 */
package com.jm.qingmishejiao.ui.world.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

public class XPWorldUtil extends XPBaseUtil {
    /**
     * The context goes to the base class, which supplies the getContext, getActivity and
     * getSessionId used by every request below.
     */
    public XPWorldUtil(Context context) {
        super(context);
    }

    /**
     * Posts a comment on the video identified by friendsId. If the response body is null, the
     * callback is never called, and because error is not overridden, failures never reach
     * callBack.
     */
    public void httpCommentVideo(long friendsId, String content, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpCommentVideo(getSessionId(), friendsId, content, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * Fetches one page of the current user's videos. page and pageSize are passed to the tool
     * unchanged, with no bounds checked here.
     */
    public void httpMyVideoList(int page, int pageSize, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpMyVideoList(getSessionId(), page, pageSize, new SimpleErrorResultListener() {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }

            @Override
            public void error(int code, JSONObject jsonObject, Object[] args) {
                // The base error handling runs first, then the caller is told, so both happen for
                // each failure. jsonObject is passed on without the null check used for success.
                super.error(code, jsonObject, args);
                callBack.error(jsonObject);
            }
        });
    }

    /**
     * Likes a video and forwards only success. Unlike the comment, release, delete and report
     * calls, its listener is built from getActivity rather than getContext.
     */
    public void httpLikeVideo(int friendsId, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpLikeVideo(getSessionId(), friendsId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * Fetches a page of the general video feed, with the same success and error forwarding as
     * httpMyVideoList.
     */
    public void httpVideoList(int page, int pageSize, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpVideoList(getSessionId(), page, pageSize, new SimpleErrorResultListener() {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }

            @Override
            public void error(int code, JSONObject jsonObject, Object[] args) {
                super.error(code, jsonObject, args);
                callBack.error(jsonObject);
            }
        });
    }

    /**
     * Same forwarding as httpVideoList, but for the friends' video feed.
     */
    public void httpFriendVideoList(int page, int pageSize, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpFriendVideoList(getSessionId(), page, pageSize, new SimpleErrorResultListener() {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }

            @Override
            public void error(int code, JSONObject jsonObject, Object[] args) {
                super.error(code, jsonObject, args);
                callBack.error(jsonObject);
            }
        });
    }

    /**
     * Uploads a video file, its cover image and caption text in one request. Neither file is
     * checked here, and only success is forwarded.
     */
    public void httpReleaseVideo(File videoFile, File coverFile, String content, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpReleaseVideo(getSessionId(), videoFile, coverFile, content, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * Loads one page of comments for the video identified by videoId. Errors are forwarded after
     * the base handling, as in the list calls.
     */
    public void httpVideoCommentList(long videoId, int page, int pageSize, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpVideoCommentList(getSessionId(), videoId, page, pageSize, new SimpleErrorResultListener() {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }

            @Override
            public void error(int code, JSONObject jsonObject, Object[] args) {
                super.error(code, jsonObject, args);
                callBack.error(jsonObject);
            }
        });
    }

    /**
     * Likes one comment. It is the only LoadingErrorResultListener call here that also forwards
     * errors to callBack, after the listener's own error handling.
     */
    public void httpLikeVideoComment(long commentId, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpLikeVideoComment(getSessionId(), commentId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }

            @Override
            public void error(int code, JSONObject jsonObject, Object[] args) {
                super.error(code, jsonObject, args);
                callBack.error(jsonObject);
            }
        });
    }

    /**
     * Deletes the video identified by friendsId. Only success is forwarded.
     */
    public void httpDelVideo(long friendsId, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpDelVideo(getSessionId(), friendsId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * Submits a report with a type, a reason and the target friendsId. The page value is passed
     * through unchanged.
     */
    public void httpReport(String type, String reason, long friendsId, int page, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpReport(getSessionId(), type, reason, friendsId, page, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] args) {
                if (jsonObject != null) {
                    callBack.success(jsonObject);
                }
            }
        });
    }
}
