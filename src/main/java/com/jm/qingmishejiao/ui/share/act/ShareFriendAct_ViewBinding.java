/*
 * Connects ShareFriendAct's rvFriend field to the R.id.rv_friend view found under a source view,
 * and clears it again on unbind.
 */
package com.jm.qingmishejiao.ui.share.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ShareFriendAct_ViewBinding implements Unbinder {
  private ShareFriendAct target;

  @UiThread
  public ShareFriendAct_ViewBinding(ShareFriendAct target) {
    // With no source given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendAct_ViewBinding(ShareFriendAct target, View source) {
    this.target = target;

    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriend = null;
  }
}
