package com.jm.core.common.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that folds long text to a few lines ending in "...全文". The tip is clickable:
 * with a TipClickListener it reports the click (e.g. to open the details), without one it
 * unfolds the text (which then ends in "收起"). Spans in the text (coloured, clickable parts)
 * are kept.
 */
public class SpannableFoldTextView extends TextView {

    private static final int FOLD_LINES = 5;
    private static final String ELLIPSIS = "...";
    private static final String TIP_EXPAND = "全文";
    private static final String TIP_FOLD = "收起";
    private static final int TIP_COLOR = Color.rgb(26, 177, 255);

    /** The full text last set by the caller (no initializer: the super constructor sets it). */
    private CharSequence fullText;
    private boolean expanded;
    /** The text the expanded state given to setExpand belongs to. */
    private String expandText;
    private boolean tipClickable;
    private boolean tipClickableSet;
    private TipClickListener tipListener;
    /** True while this class sets the folded text itself. */
    private boolean folding;

    public SpannableFoldTextView(Context context) {
        this(context, null);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Whether the given text starts unfolded; applies when that text is set.
     */
    public void setExpand(boolean expand, String text) {
        this.expanded = expand;
        this.expandText = text;
        if (text != null && fullText != null && text.contentEquals(fullText)) {
            applyFold();
        }
    }

    /**
     * Whether the tip reacts to taps (it does by default).
     */
    public void setTipClickable(boolean clickable) {
        this.tipClickable = clickable;
        this.tipClickableSet = true;
        applyFold();
    }

    public void setTipListener(TipClickListener listener) {
        this.tipListener = listener;
    }

    private boolean isTipClickable() {
        return !tipClickableSet || tipClickable;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (folding) {
            super.setText(text, type);
            return;
        }
        fullText = text;
        if (expandText == null || text == null || !expandText.contentEquals(text)) {
            // A text other than the one setExpand named starts folded.
            expanded = false;
        }
        super.setText(text, type);
        applyFold();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    applyFold();
                }
            });
        }
    }

    /**
     * Re-lays the full text at the current width and shows it folded or unfolded with its tip.
     * Does nothing until the view has a width.
     */
    private void applyFold() {
        if (fullText == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(fullText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        CharSequence shown;
        if (layout.getLineCount() <= FOLD_LINES) {
            shown = fullText;
        } else if (expanded) {
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
            builder.append(' ');
            appendTip(builder, TIP_FOLD);
            shown = builder;
        } else {
            int lineStart = layout.getLineStart(FOLD_LINES - 1);
            int end = layout.getLineEnd(FOLD_LINES - 1);
            float tipWidth = paint.measureText(ELLIPSIS + TIP_EXPAND);
            // Drop characters from the last shown line until the ellipsis and tip fit on it.
            while (end > lineStart
                    && paint.measureText(fullText, lineStart, end) + tipWidth > width) {
                end--;
            }
            while (end > lineStart && (fullText.charAt(end - 1) == '\n' || fullText.charAt(end - 1) == ' ')) {
                end--;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText.subSequence(0, end));
            builder.append(ELLIPSIS);
            appendTip(builder, TIP_EXPAND);
            shown = builder;
        }
        folding = true;
        super.setText(shown, BufferType.SPANNABLE);
        folding = false;
        if (shown != fullText) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void appendTip(SpannableStringBuilder builder, String tip) {
        int start = builder.length();
        builder.append(tip);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!isTipClickable()) {
                    return;
                }
                if (tipListener != null) {
                    tipListener.onClick();
                } else {
                    expanded = !expanded;
                    expandText = fullText == null ? null : fullText.toString();
                    applyFold();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(TIP_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface TipClickListener {
        void onClick();
    }
}
