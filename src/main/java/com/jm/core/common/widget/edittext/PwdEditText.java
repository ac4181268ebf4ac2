/*
 * A numeric password field limited to six characters. onDraw does not call the superclass, so no
 * text or cursor is drawn. Instead it draws six equal boxes across the padded width and a dot in
 * each of the first n boxes, where n is the current text length.
 */
package com.jm.core.common.widget.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A six-digit payment password field drawn as six boxes, a dot in each filled box.
 */
public class PwdEditText extends EditText {

    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Numeric input with the password variation, for a numeric keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // This replaces any filters from XML attributes; LENGTH caps the text so the number filled
        // never exceeds the boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // Replaces the default background drawable, so only the boxes show.
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        // Border 1 dp wide.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes replace the normal text drawing.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes split the width and take the full padded height. E.g. 600×100 gives boxes 100 wide
        // and a dot radius of min(100, 100)/8 = 12.5.
        float box = width / LENGTH;
        float top = getPaddingTop();
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * box;
            canvas.drawRect(new RectF(left, top, left + box, top + height), borderPaint);
            if (i < filled) {
                canvas.drawCircle(left + box / 2, top + height / 2, Math.min(box, height) / 8, dotPaint);
            }
        }
    }
}
