// Stand-in for DKVideoPlayer's com.dueeeke.videoplayer.player.VideoView: keeps the address and the play state; nothing is decoded or shown.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * A video needs a decoder and a screen, which this stand-in does not have: start() only moves the
 * state to playing (or to error without an address), pause/resume/release move it as a player
 * would, and the view stays empty apart from the controller laid over it.
 */
public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String mUrl;
    private PlayerFactory mPlayerFactory;
    private BaseVideoController mVideoController;
    private int mCurrentPlayState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            mCurrentPlayState = TextUtils.isEmpty(mUrl) ? STATE_ERROR : STATE_PLAYING;
        }
    }

    /** Plays again from the start (resetPosition) or from where it was. */
    public void replay(boolean resetPosition) {
        mCurrentPlayState = TextUtils.isEmpty(mUrl) ? STATE_ERROR : STATE_PLAYING;
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            mCurrentPlayState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            mCurrentPlayState = STATE_PLAYING;
        }
    }

    public void release() {
        mCurrentPlayState = STATE_IDLE;
    }

    /** true when the controller used the Back press (to leave full screen). */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }
}
