/*
 * Fills the four view fields of ReleaseAddressAct2 by id and clears them again on unbind. Each
 * lookup fails at once if a view is missing or has a different type, and after unbind sets target
 * to null, a second unbind throws IllegalStateException.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ReleaseAddressAct2_ViewBinding implements Unbinder {
  private ReleaseAddressAct2 target;

  @UiThread
  public ReleaseAddressAct2_ViewBinding(ReleaseAddressAct2 target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseAddressAct2_ViewBinding(ReleaseAddressAct2 target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseAddressAct2 target = this.target;
    // Guards against clearing the same target twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.rvAddress = null;
    target.rlSearch = null;
    target.editSearch = null;
  }
}
