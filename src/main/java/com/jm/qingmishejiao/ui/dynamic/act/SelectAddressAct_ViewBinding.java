/*
 * Connects SelectAddressAct's rvAddress and editSearch fields to the views with ids rv_address and
 * edit_search, and clears those fields again in unbind.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

public class SelectAddressAct_ViewBinding implements Unbinder {
  private SelectAddressAct target;

  @UiThread
  public SelectAddressAct_ViewBinding(SelectAddressAct target) {
    // Searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressAct_ViewBinding(SelectAddressAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAct target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.editSearch = null;
  }
}
