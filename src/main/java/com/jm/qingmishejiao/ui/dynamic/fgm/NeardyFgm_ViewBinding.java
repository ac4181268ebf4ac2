/*
 * Connects NeardyFgm's rvNeardy and smartRefreshLayout fields to views in the given root, and
 * clears them again in unbind.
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

public class NeardyFgm_ViewBinding implements Unbinder {
  private NeardyFgm target;

  @UiThread
  public NeardyFgm_ViewBinding(NeardyFgm target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.rvNeardy = Utils.findRequiredViewAsType(source, R.id.rv_neardy, "field 'rvNeardy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeardyFgm target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNeardy = null;
    target.smartRefreshLayout = null;
  }
}
