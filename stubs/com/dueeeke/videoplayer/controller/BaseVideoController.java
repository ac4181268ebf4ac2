// Stand-in for DKVideoPlayer's com.dueeeke.videoplayer.controller.BaseVideoController (the controls laid over a VideoView).
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back while the controls are full screen would leave full screen; there is no full screen here. */
    public boolean onBackPressed() {
        return false;
    }
}
