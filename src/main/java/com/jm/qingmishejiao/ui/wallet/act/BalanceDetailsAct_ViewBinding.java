/*
 * Connects BalanceDetailsAct's recycler view, refresh layout and empty-state image to the views
 * under a root, and clears them on unbind. Each lookup fails if the layout lacks the id or the
 * view has another type. The layout must therefore hold recyclerView, refreshLayout and tv_null,
 * with tv_null as an ImageView.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceDetailsAct_ViewBinding implements Unbinder {
    private BalanceDetailsAct target;

    @UiThread
    public BalanceDetailsAct_ViewBinding(BalanceDetailsAct target) {
        // Without an explicit root, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceDetailsAct_ViewBinding(BalanceDetailsAct target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceDetailsAct target = this.target;
        // Unbinding twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's view references; no listeners need removing
        // here.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvNull = null;
    }
}
