/*
 * Binds MyFriendAct's friend list, refresh layout, count label, IndexBar and the hint TextView to
 * views found by id. unbind sets all five fields back to null. The one-argument constructor
 * searches the activity window's decor view, and the two-argument form accepts any root view. A
 * missing view, or one that cannot be cast to the field's type, fails at construction rather than
 * later in the activity. Clearing target first in unbind makes a repeated call throw.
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
import com.jm.qingmishejiao.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendAct_ViewBinding implements Unbinder {
  private MyFriendAct target;

  @UiThread
  public MyFriendAct_ViewBinding(MyFriendAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendAct_ViewBinding(MyFriendAct target, View source) {
    this.target = target;

    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The app's own IndexBar widget is bound by id like the platform views, so its class must
    // match the view declared in the layout.
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendAct target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriend = null;
    target.smartRefreshLayout = null;
    target.tvNum = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
  }
}
