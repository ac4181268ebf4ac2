// Stand-in for Android-PickerView's com.contrarywind.view.WheelView: a vertical wheel of items with one centred (selected) item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

/**
 * Keeps its adapter's items and the index of the centred one. Dragging moves the items one row
 * per item height; on release the wheel settles on the centred item and reports it to the
 * OnItemSelectedListener. A tap on a row above or below the centre moves that row to the centre.
 * setCurrentItem moves the wheel without reporting, like the library.
 */
public class WheelView extends View {

    private static final int ITEMS_VISIBLE = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentIndex;
    /** Drag offset in px of the rows from their rest position (positive = moved down). */
    private float offsetY;

    private String label;
    private boolean centerLabel = true;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // The attrs are not read here, whereas the library takes text size, colours, divider
        // colour and line spacing from its XML attributes.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        applyPaints();
    }

    private void applyPaints() {
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(textColorOut);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(textColorCenter);
        paintDivider.setColor(dividerColor);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentIndex = clampIndex(currentIndex);
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Centres the item at index without reporting it to the listener. */
    public final void setCurrentItem(int index) {
        currentIndex = clampIndex(index);
        offsetY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return clampIndex(currentIndex);
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label is drawn only beside the centred item; false: beside every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    /** Text size in px. */
    public final void setTextSize(float size) {
        // The size is used as pixels as given; the library multiplies it by the screen density
        // first.
        if (size > 0) {
            textSize = size;
            applyPaints();
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        applyPaints();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        applyPaints();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** Height of one row in px. */
    public int getItemHeight() {
        return Math.max(1, Math.round(textSize * lineSpacingMultiplier));
    }

    /** The text of the item at index as the wheel shows it (integers as two digits, like the library). */
    private String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * ITEMS_VISIBLE + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, paintCenter.measureText(getContentText(adapter.getItem(i))));
        }
        if (label != null) {
            widest += paintCenter.measureText(label) * 2;
        }
        int width = (int) widest + getItemHeight() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintDivider);
        if (count == 0) {
            return;
        }
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = currentIndex + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Rows are drawn flat at equal spacing; the library draws them scaled as on a curved
            // drum.
            float rowCenter = centerY + k * itemHeight + offsetY;
            boolean centred = Math.abs(rowCenter - centerY) < itemHeight / 2f;
            Paint paint = centred ? paintCenter : paintOuter;
            String text = getContentText(adapter.getItem(index));
            if (label != null && !centerLabel) {
                text = text + label;
            }
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
            if (centred && label != null && centerLabel) {
                canvas.drawText(label, centerX + paint.measureText(text) / 2 + paint.measureText(label),
                        baseline, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        int itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows dragged past the centre change the centred item.
                while (offsetY >= itemHeight / 2f && (cyclic || currentIndex > 0)) {
                    currentIndex--;
                    offsetY -= itemHeight;
                }
                while (offsetY <= -itemHeight / 2f && (cyclic || currentIndex < count() - 1)) {
                    currentIndex++;
                    offsetY += itemHeight;
                }
                if (!cyclic) {
                    // No rows beyond the ends: the first and last item stop at the centre.
                    offsetY = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offsetY));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap: the tapped row becomes the centred one.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    currentIndex += rows;
                }
                // The wheel snaps straight to the centred row and reports it at once; the library
                // keeps a fling going with inertia and scrolls smoothly onto the row before
                // reporting.
                offsetY = 0;
                int count = count();
                currentIndex = cyclic ? ((currentIndex % count) + count) % count : clampIndex(currentIndex);
                invalidate();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentIndex);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
