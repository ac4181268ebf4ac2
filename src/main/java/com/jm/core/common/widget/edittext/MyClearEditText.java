/*
 * Keeps a clear icon in the right compound-drawable slot. A TextWatcher and onFocusChanged show it
 * only while the field is focused and not empty. onTouchEvent empties the text when a touch ends
 * inside the icon's width at the right edge. Visibility replaces only the right slot, so the other
 * three compound drawables stay as they are.
 */
package com.jm.core.common.widget.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end, shown while it has focus and text; tapping
 * the button empties the field.
 */
public class MyClearEditText extends EditText {

    private Drawable clearDrawable;

    public MyClearEditText(Context context) {
        this(context, null);
    }

    public MyClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 18 dp in pixels, e.g. density 3 gives a 54 px square. setCompoundDrawables uses the
        // drawable's own bounds, so they must be set before the icon is shown.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clearDrawable = new ClearDrawable();
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checking hasFocus keeps a setText on an unfocused field from showing the icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which setClearIconVisible sets only to the clear icon or
        // null, so this check only passes while the icon shows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone is the icon's width, ending at the right padding, over the full height.
            // E.g. width 600, paddingRight 30 and a 54 px icon give x from 516 to 570.
            int right = getWidth() - getPaddingRight();
            int left = right - clearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // The text watcher then sees length 0 and hides the icon. The event still goes to
                // super below, so normal touch handling continues.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /**
     * A grey circle with a white cross, drawn in code.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float cx = getBounds().left + w / 2;
            float cy = getBounds().top + h / 2;
            // Radius is half the shorter side; the stroke is r/5 and the cross arms reach 0.45r
            // from the centre. E.g. 54 px bounds give r 27, stroke 5.4, and arms of ±12.15 px.
            float r = Math.min(w, h) / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, paint);
            // The style stays FILL, which drawLine ignores, so the cross is drawn as stroked
            // lines.
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 5);
            float d = r * 0.45f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx + d, cy - d, cx - d, cy + d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, since the square outside the circle is left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
