/*
 * Binds CollectionAct's RecyclerView and SmartRefreshLayout fields from a view tree, and nulls
 * them on unbind.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionAct_ViewBinding implements Unbinder {

    private CollectionAct target;

    @UiThread
    public CollectionAct_ViewBinding(CollectionAct target) {
        // Uses the activity window's decor view as the tree to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionAct_ViewBinding(CollectionAct target, View source) {
        this.target = target;

        // Throws IllegalStateException if either id is missing or has another view type.
        target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Unbind works once. target is cleared first, so a repeated call throws.
        CollectionAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCollection = null;
        target.smartRefreshLayout = null;
    }
}
