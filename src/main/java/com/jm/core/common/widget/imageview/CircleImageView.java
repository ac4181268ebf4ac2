/*
 * Clips ImageView's normal drawing to a path. onDraw rebuilds the path on every pass from the
 * current size: a centred circle whose radius is half the shorter side, or a rounded rectangle
 * whose corner radius is an eighth of it. It then lets ImageView draw inside that clip.
 */
package com.jm.core.common.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to a circle (the default), or to a rounded square with setCircle(false).
 */
public class CircleImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Changed through setCircle, which invalidates so the next draw uses the new shape.
     */
    private boolean circle = true;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP makes the image cover the whole view; set after super, it overrides any
        // scaleType from XML.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // At zero size no path is built and the image draws unclipped.
        if (w > 0 && h > 0) {
            clipPath.reset();
            rect.set(0, 0, w, h);
            if (circle) {
                // E.g. 200×100 gives a circle at (100, 50) with radius 50, leaving the side strips
                // empty.
                clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            } else {
                // E.g. 200×100 gives corners of radius 12.5.
                float r = Math.min(w, h) / 8f;
                clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
            }
            // save and restore limit the clip to this draw, so later drawing on the canvas is not
            // clipped.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
