/*
 * Assigns FollowFgm's two view fields from the source view by id and clears them again in unbind,
 * which can succeed only once per binding.
 */
package com.jm.qingmishejiao.ui.dynamic.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowFgm_ViewBinding implements Unbinder {
  private FollowFgm target;

  @UiThread
  public FollowFgm_ViewBinding(FollowFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the source view or holds a view
    // of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFgm target = this.target;
    // Clearing target before nulling the fields makes any second unbind call hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
