/*
 * Binds DynamicFgm's list and refresh-layout fields to the views with ids rv_Dynamic and
 * smartRefresh_layout. Utils.findRequiredViewAsType fails if either view is missing or has another
 * type, and unbind sets both fields back to null.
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

public class DynamicFgm_ViewBinding implements Unbinder {
  private DynamicFgm target;

  @UiThread
  public DynamicFgm_ViewBinding(DynamicFgm target, View source) {
    this.target = target;

    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_Dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFgm target = this.target;
    // Clearing target on the first unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDynamic = null;
    target.smartRefreshLayout = null;
  }
}
