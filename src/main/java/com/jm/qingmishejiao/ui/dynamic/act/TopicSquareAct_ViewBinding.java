/*
 * Connects TopicSquareAct's rvTopic and slTopic fields to the views with ids rv_topic and
 * sl_topic, and fails if either view is missing or has the wrong type. unbind sets both fields
 * back to null.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicSquareAct_ViewBinding implements Unbinder {
    private TopicSquareAct target;

    @UiThread
    public TopicSquareAct_ViewBinding(TopicSquareAct target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicSquareAct_ViewBinding(TopicSquareAct target, View source) {
        this.target = target;

        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        target.slTopic = Utils.findRequiredViewAsType(source, R.id.sl_topic, "field 'slTopic'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicSquareAct target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTopic = null;
        target.slTopic = null;
    }
}
