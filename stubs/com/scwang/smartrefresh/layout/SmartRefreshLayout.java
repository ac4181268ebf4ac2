// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull down to refresh, pull up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Wraps its content (the first child, usually a RecyclerView). Dragging down while the content is
 * at its top, or up while it is at its bottom, by at least {@link #TRIGGER_DP} starts a refresh or
 * a load-more; {@link #autoRefresh()} and {@link #autoLoadmore()} start them without a gesture.
 * Either one calls its listener at once and stays running until finishRefresh/finishLoadmore.
 * No header or footer is drawn: the content only follows the finger while it is dragged.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far (dp) the finger must pull before a release starts a refresh or a load-more. */
    private static final int TRIGGER_DP = 60;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private final int touchSlop;
    private final float triggerDistance;
    private float downX;
    private float downY;
    /** 1 while a pull-down is dragged, -1 while a pull-up is dragged, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        // A new refresh starts the list over, so more data may come again.
        loadmoreFinished = false;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loadmoreFinished || refreshing || loading) {
            return false;
        }
        loading = true;
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = pullDirection(ev.getX() - downX, ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                break;
        }
        return dragging != 0;
    }

    /** 1 for a pull-down that may refresh, -1 for a pull-up that may load more, else 0. */
    private int pullDirection(float dx, float dy) {
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx) || refreshing || loading) {
            return 0;
        }
        View content = content();
        if (dy > 0 && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < 0 && enableLoadmore && !loadmoreFinished
                && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                // Keep the gesture when the content did not take it, so a pull can start here.
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = pullDirection(ev.getX() - downX, ev.getY() - downY);
                }
                if (dragging != 0) {
                    float dy = ev.getY() - downY;
                    // The content follows the finger at half speed, only in the pulled direction.
                    float offset = dragging > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    View content = content();
                    if (content != null) {
                        content.setTranslationY(offset / 2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View content = content();
                if (content != null) {
                    content.setTranslationY(0);
                }
                float dy = ev.getY() - downY;
                int direction = dragging;
                dragging = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0 && dy >= triggerDistance) {
                        autoRefresh();
                    } else if (direction < 0 && -dy >= triggerDistance) {
                        autoLoadmore();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
