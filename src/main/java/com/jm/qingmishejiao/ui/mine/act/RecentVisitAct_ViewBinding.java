/*
 * Looks up the two RecyclerViews and the SmartRefreshLayout of a RecentVisitAct by id and stores
 * them in its fields, then nulls them again in unbind. No listeners are attached, so unbind only
 * clears the fields, and a second call throws.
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

public class RecentVisitAct_ViewBinding implements Unbinder {
    private RecentVisitAct target;

    @UiThread
    public RecentVisitAct_ViewBinding(RecentVisitAct target) {
        // Searches from the window's decor view, so all three ids must be present in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecentVisitAct_ViewBinding(RecentVisitAct target, View source) {
        this.target = target;

        target.rvRecentVisit = Utils.findRequiredViewAsType(source, R.id.rv_recent_visit, "field 'rvRecentVisit'", RecyclerView.class);
        target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentVisitAct target = this.target;
        // Bindings can be released only once; target turns null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecentVisit = null;
        target.rvAll = null;
        target.refreshLayout = null;
    }
}
