/*
 * Wires FriendTypeSearchAct's view fields to views looked up by id under a root view, and routes
 * clicks on the return and right title areas to its onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. unbind nulls every field and detaches both
 * click listeners; it may run only once, since a second call finds the target already cleared and
 * throws.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendTypeSearchAct_ViewBinding implements Unbinder {
  private FriendTypeSearchAct target;

  /**
   * Kept so unbind can remove the listeners that were attached here.
   */
  private View llTitleReturnView;

  private View llTitleRightView;

  @UiThread
  public FriendTypeSearchAct_ViewBinding(FriendTypeSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendTypeSearchAct_ViewBinding(final FriendTypeSearchAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the click method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_return, "field 'llTitleReturn' and method 'onViewClicked'");
    target.llTitleReturn = Utils.castView(view, R.id.ll_title_return, "field 'llTitleReturn'", LinearLayout.class);
    llTitleReturnView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast to the field's type in one step, which
    // throws if the view has another type.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSreent = Utils.findRequiredViewAsType(source, R.id.tv_sreent, "field 'tvSreent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'llTitleRight' and method 'onViewClicked'");
    target.llTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
    llTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendTypeSearchAct target = this.target;
    // The target is nulled right below, so this check makes a second unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleReturn = null;
    target.editSearch = null;
    target.tvCancel = null;
    target.tvSreent = null;
    target.llTitleRight = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ivNull = null;

    // Removing the listeners stops both views from holding the anonymous listeners that reference
    // the activity.
    llTitleReturnView.setOnClickListener(null);
    llTitleReturnView = null;
    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
  }
}
