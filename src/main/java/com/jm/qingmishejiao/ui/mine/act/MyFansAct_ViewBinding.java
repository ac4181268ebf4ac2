/*
 * Binds MyFansAct's fan RecyclerView and SmartRefreshLayout fields to views looked up by id, and
 * sets them back to null on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument form lets the caller choose the root view. A missing or
 * wrongly typed view makes Utils.findRequiredViewAsType fail during construction.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansAct_ViewBinding implements Unbinder {
  private MyFansAct target;

  @UiThread
  public MyFansAct_ViewBinding(MyFansAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansAct_ViewBinding(MyFansAct target, View source) {
    this.target = target;

    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAct target = this.target;
    // unbind works once; because target is cleared here, a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFans = null;
    target.smartRefreshLayout = null;
  }
}
