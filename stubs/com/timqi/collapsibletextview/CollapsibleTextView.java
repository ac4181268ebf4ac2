// Stand-in for com.timqi.collapsibletextview.CollapsibleTextView: a TextView that folds a long text.
package com.timqi.collapsibletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * setFullString shows the text folded to its first line (ended with "…") while collapsed, and
 * whole while expanded; setExpanded switches between the two. Text set with setText is shown
 * as it is, like the library. The library's "show all / hide" suffix is not drawn.
 */
public class CollapsibleTextView extends TextView {

    private static final int COLLAPSED_LINES = 1;

    private String mFullString;
    private boolean mExpanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFullString(String str) {
        mFullString = str;
        applyState();
    }

    public void setExpanded(boolean expanded) {
        if (mExpanded != expanded) {
            mExpanded = expanded;
            applyState();
        }
    }

    private void applyState() {
        if (mFullString == null) {
            return;
        }
        if (mExpanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
        setText(mFullString);
    }
}
