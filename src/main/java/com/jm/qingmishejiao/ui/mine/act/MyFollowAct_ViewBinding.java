/*
 * Binds MyFollowAct's follow list, count label and refresh layout to views found by id, and clears
 * those three fields on unbind. The one-argument constructor uses the window's decor view as the
 * search root. Any missing or wrongly typed view fails at construction. unbind can run only once,
 * because it drops its reference to the activity first.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowAct_ViewBinding implements Unbinder {
  private MyFollowAct target;

  @UiThread
  public MyFollowAct_ViewBinding(MyFollowAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowAct_ViewBinding(MyFollowAct target, View source) {
    this.target = target;

    target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rvFollow'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowAct target = this.target;
    // A second unbind sees the already-cleared target and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFollow = null;
    target.tvNum = null;
    target.smartRefreshLayout = null;
  }
}
