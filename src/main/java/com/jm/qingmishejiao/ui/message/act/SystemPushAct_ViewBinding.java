/*
 * Looks up the three views SystemPushAct needs under a source view and stores them in its fields:
 * the empty-state image, the list and the refresh layout. unbind sets those fields back to null.
 * No click listeners are attached, so there is nothing else to clear.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemPushAct_ViewBinding implements Unbinder {
  private SystemPushAct target;

  @UiThread
  public SystemPushAct_ViewBinding(SystemPushAct target) {
    // Searches the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemPushAct_ViewBinding(SystemPushAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView.
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.rvPush = Utils.findRequiredViewAsType(source, R.id.rv_push, "field 'rvPush'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemPushAct target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNull = null;
    target.rvPush = null;
    target.smartRefreshLayout = null;
  }
}
