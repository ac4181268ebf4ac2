/*
 * Binds SetConstellationAct's constellation RecyclerView from a root view, and nulls it in
 * unbind(). The binding's own target reference is cleared first, so a second unbind() throws.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SetConstellationAct_ViewBinding implements Unbinder {
  private SetConstellationAct target;

  @UiThread
  public SetConstellationAct_ViewBinding(SetConstellationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetConstellationAct_ViewBinding(SetConstellationAct target, View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.rvConstellation = Utils.findRequiredViewAsType(source, R.id.rv_Constellation, "field 'rvConstellation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetConstellationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConstellation = null;
  }
}
