/*
 * Binds GroupMembersAct to its layout. It finds the grid and the refresh layout by id and assigns
 * them to the activity's fields, then wires the search bar to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener, and it may run only once.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupMembersAct_ViewBinding implements Unbinder {
    private GroupMembersAct target;

    private View view7f09023a;

    @UiThread
    public GroupMembersAct_ViewBinding(GroupMembersAct target) {
        // With no explicit root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMembersAct_ViewBinding(final GroupMembersAct target, View source) {
        this.target = target;

        // A required lookup fails if the id is absent or the view has another type, and the field
        // name goes into the message.
        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view7f09023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMembersAct target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewContent = null;
        target.smartRefreshLayout = null;

        // Removing the listener leaves the search bar holding no reference back to the activity.
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
    }
}
