/*
 * ButterKnife binding that finds recyclerView_content in MyFansAct's view tree, stores it in the
 * activity's field and clears it again on unbind.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class MyFansAct_ViewBinding implements Unbinder {
  private MyFansAct target;

  @UiThread
  public MyFansAct_ViewBinding(MyFansAct target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansAct_ViewBinding(MyFansAct target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAct target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
  }
}
