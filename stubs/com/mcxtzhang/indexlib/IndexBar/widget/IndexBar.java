// Stand-in for SuspensionIndexBar's com.mcxtzhang.indexlib.IndexBar.widget.IndexBar: the letter column beside a list.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws the index letters top to bottom (A-Z and #, or with setNeedRealIndex(true) only the
 * letters the rows have). setmSourceDatas gives every row its letter and sorts the list in place
 * (see IndexBarDataHelperImpl). Touching a letter shows it in the pressed TextView and scrolls
 * the list so the first row of that letter is at the top; letting go hides the TextView.
 */
public class IndexBar extends View {

    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final IndexBarDataHelperImpl dataHelper = new IndexBarDataHelperImpl();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pressedBackground = 0x39000000;
    private boolean isNeedRealIndex;
    private List<String> indexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs are not read here, whereas the library takes the letter text size and pressed
        // background from its XML attributes.
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        this.pressedShowTextView = textView;
        return this;
    }

    /** true: only the letters the rows have; false: always A-Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.isNeedRealIndex = needRealIndex;
        indexDatas = needRealIndex ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(INDEX_STRING));
        if (needRealIndex) {
            dataHelper.getSortedIndexDatas(sourceDatas, indexDatas);
        }
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Letters the rows and sorts the list (the same list the adapter shows). */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (sourceDatas != null && !sourceDatas.isEmpty()) {
            dataHelper.convert(sourceDatas);
            dataHelper.sortSourceDatas(sourceDatas);
            if (isNeedRealIndex) {
                indexDatas.clear();
                dataHelper.getSortedIndexDatas(sourceDatas, indexDatas);
                requestLayout();
            }
        }
        return this;
    }

    private float gapHeight() {
        int count = Math.max(1, indexDatas.size());
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String index : indexDatas) {
            widest = Math.max(widest, paint.measureText(index));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(paint.getTextSize() * 1.5f * indexDatas.size())
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = gapHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < indexDatas.size(); i++) {
            float center = getPaddingTop() + gap * i + gap / 2;
            canvas.drawText(indexDatas.get(i), x, center - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(pressedBackground);
                // fall through: the touched letter is pressed at once
            case MotionEvent.ACTION_MOVE:
                if (indexDatas.isEmpty()) {
                    return true;
                }
                int index = (int) ((event.getY() - getPaddingTop()) / gapHeight());
                index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                onIndexPressed(indexDatas.get(index));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(View.VISIBLE);
            pressedShowTextView.setText(text);
        }
        if (layoutManager != null) {
            int position = getPosByTag(text);
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /** Index of the first row with that letter, or -1. */
    private int getPosByTag(String tag) {
        // The position found counts from the first row of sourceDatas; the library adds its
        // header-view count to it.
        if (sourceDatas == null || tag == null) {
            return -1;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }
}
