/*
 * Binds HotFgm's two view fields to views found by id in the inflated layout, and nulls them again
 * on unbind. The constructor is marked for the UI thread.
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

public class HotFgm_ViewBinding implements Unbinder {
  private HotFgm target;

  @UiThread
  public HotFgm_ViewBinding(HotFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFgm target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
