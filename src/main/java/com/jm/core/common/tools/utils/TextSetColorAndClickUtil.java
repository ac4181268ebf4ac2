package com.jm.core.common.tools.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Colours a part of a TextView's text and makes that part clickable.
 */
public class TextSetColorAndClickUtil {

    private final TextView textView;
    private final String text;

    public TextSetColorAndClickUtil(TextView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    /**
     * Colours [start, end) of the text and, with a listener, makes it clickable. An invalid range
     * leaves the text plain.
     */
    public void setColorAndClick(int start, int end, int color, TextClickListener listener) {
        setColorAndClick(textView, text, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, color, listener, null);
    }

    /**
     * Sets text on the view with [start, end) coloured (flags as for Spannable.setSpan) and
     * clickable through textClickListener; a tap elsewhere on the view goes to
     * otherClickListener.
     */
    public static void setColorAndClick(TextView textView, String text, int start, int end, int flags, int color,
                                        final TextClickListener textClickListener,
                                        final OtherClickListener otherClickListener) {
        if (textView == null) {
            return;
        }
        String content = text == null ? "" : text;
        SpannableString spannable = new SpannableString(content);
        // Set when a tap lands on a clickable span (this one or any other, e.g. a fold tip), so
        // the view's own click that follows the same tap is not passed on.
        final boolean[] spanTapped = {false};
        if (start >= 0 && end <= content.length() && start < end) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, flags);
            if (textClickListener != null) {
                final int spanColor = color;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        textClickListener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(spanColor);
                        ds.setUnderlineText(false);
                    }
                }, start, end, flags);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            }
        }
        textView.setText(spannable);
        if (otherClickListener != null) {
            textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        spanTapped[0] = isOnClickableSpan((TextView) v, event);
                    }
                    // Not consumed: the view handles the touch as usual.
                    return false;
                }
            });
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (spanTapped[0]) {
                        spanTapped[0] = false;
                        return;
                    }
                    otherClickListener.onClick(v);
                }
            });
        }
    }

    private static boolean isOnClickableSpan(TextView textView, MotionEvent event) {
        Layout layout = textView.getLayout();
        CharSequence text = textView.getText();
        if (layout == null || !(text instanceof Spanned)) {
            return false;
        }
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        return ((Spanned) text).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }

    public interface TextClickListener {
        void onClick(View view);
    }

    public interface OtherClickListener {
        void onClick(View view);
    }
}
