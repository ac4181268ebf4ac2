/*
 * Fills GroupFgm's RecyclerView and SmartRefreshLayout fields with views looked up by id in a
 * source view, and sets them back to null on unbind.
 */
package com.jm.qingmishejiao.ui.main.fgm.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupFgm_ViewBinding implements Unbinder {
    private GroupFgm target;

    @UiThread
    public GroupFgm_ViewBinding(GroupFgm target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the source view or when the
        // view found there has a different type.
        target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupFgm target = this.target;
        // A second unbind call fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvGroup = null;
        target.smartRefreshLayout = null;
    }
}
