/*
 * Looks up rv_act and smartRefresh_layout in the inflated layout and stores them in ActivityFgm's
 * fields. It fails with an exception naming the field if either view is missing or of another
 * type. unbind nulls both fields and clears target, so a second unbind throws
 * IllegalStateException.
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

public class ActivityFgm_ViewBinding implements Unbinder {
  private ActivityFgm target;

  @UiThread
  public ActivityFgm_ViewBinding(ActivityFgm target, View source) {
    this.target = target;

    target.rvAct = Utils.findRequiredViewAsType(source, R.id.rv_act, "field 'rvAct'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFgm target = this.target;
    // target was set to null by an earlier unbind, so the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAct = null;
    target.smartRefreshLayout = null;
  }
}
