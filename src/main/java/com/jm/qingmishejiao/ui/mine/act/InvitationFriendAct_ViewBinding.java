/*
 * Connects InvitationFriendAct's three view fields to views in its layout. Each lookup is by id
 * and type, and the descriptive string names the field in the error raised when a required view is
 * missing. Unbinding clears those fields again.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationFriendAct_ViewBinding implements Unbinder {
  private InvitationFriendAct target;

  @UiThread
  public InvitationFriendAct_ViewBinding(InvitationFriendAct target) {
    // With no root given, the activity window's decor view is used as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationFriendAct_ViewBinding(InvitationFriendAct target, View source) {
    this.target = target;

    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFriendAct target = this.target;
    // The target is cleared first, so a second unbind call fails with IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNull = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
