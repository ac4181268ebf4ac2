/*
 * Finds MyReleaseMeetAct's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * fields, then clears those fields again on unbind.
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

public class MyReleaseMeetAct_ViewBinding implements Unbinder {
  private MyReleaseMeetAct target;

  @UiThread
  public MyReleaseMeetAct_ViewBinding(MyReleaseMeetAct target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseMeetAct_ViewBinding(MyReleaseMeetAct target, View source) {
    this.target = target;

    target.rvMeet = Utils.findRequiredViewAsType(source, R.id.rv_meet, "field 'rvMeet'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseMeetAct target = this.target;
    // Unbinding works once only: target is nulled, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeet = null;
    target.smartRefreshLayout = null;
  }
}
