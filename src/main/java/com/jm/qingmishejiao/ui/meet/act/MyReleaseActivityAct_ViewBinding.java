/*
 * Binds the list and refresh layout fields of MyReleaseActivityAct by view id, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseActivityAct_ViewBinding implements Unbinder {
  private MyReleaseActivityAct target;

  @UiThread
  public MyReleaseActivityAct_ViewBinding(MyReleaseActivityAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivityAct_ViewBinding(MyReleaseActivityAct target, View source) {
    this.target = target;

    target.rvAct = Utils.findRequiredViewAsType(source, R.id.rv_act, "field 'rvAct'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivityAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind call hits the exception above.
    this.target = null;

    target.rvAct = null;
    target.smartRefreshLayout = null;
  }
}
