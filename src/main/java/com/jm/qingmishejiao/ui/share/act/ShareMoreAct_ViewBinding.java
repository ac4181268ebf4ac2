/*
 * Binds ShareMoreAct's three row views and routes a click on any of them to onViewClicked. It
 * keeps each clicked view so that unbind can detach the listeners and clear the fields.
 */
package com.jm.qingmishejiao.ui.share.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ShareMoreAct_ViewBinding implements Unbinder {
  private ShareMoreAct target;

  private View viewSearch;

  private View viewFriend;

  private View viewGroupchat;

  @UiThread
  public ShareMoreAct_ViewBinding(ShareMoreAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMoreAct_ViewBinding(final ShareMoreAct target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    // Uses ButterKnife's debouncing listener, which ignores rapid repeated clicks so a double tap
    // does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    viewFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_groupchat, "field 'llGroupchat' and method 'onViewClicked'");
    target.llGroupchat = Utils.castView(view, R.id.ll_groupchat, "field 'llGroupchat'", LinearLayout.class);
    viewGroupchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMoreAct target = this.target;
    // Calling unbind a second time throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.llFriend = null;
    target.llGroupchat = null;

    // Removing the listeners drops the views' references to the activity held through target.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewGroupchat.setOnClickListener(null);
    viewGroupchat = null;
  }
}
