package com.jm.qingmishejiao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index beside the friend and blacklist lists; it behaves as the index library's
 * IndexBar (letters the rows, sorts them, scrolls to a touched letter).
 */
public class IndexBar extends com.mcxtzhang.indexlib.IndexBar.widget.IndexBar {

    public IndexBar(Context context) {
        super(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
