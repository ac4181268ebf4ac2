/*
 * Binds BlackListAct's four @BindView fields by looking up their ids in a view tree, and clears
 * them again on unbind.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlackListAct_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; null afterwards marks the binding as used up.
     */
    private BlackListAct target;

    @UiThread
    public BlackListAct_ViewBinding(BlackListAct target) {
        // Without an explicit source view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackListAct_ViewBinding(BlackListAct target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is of another
        // type, so the layout must contain all four views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Unbind works once. target is nulled first, so a second call throws instead of silently
        // doing nothing.
        BlackListAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
    }
}
