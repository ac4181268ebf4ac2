/*
 * Binds MoreAct's blacklist row to its field and routes clicks from four views to onViewClicked
 * through debounced listeners, keeping each click target so unbind can detach it. Only tvBlackList
 * becomes an activity field; the other three rows are kept here just for their listeners. unbind
 * clears everything once and throws on a second call.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class MoreAct_ViewBinding implements Unbinder {
  private MoreAct target;

  private View tvBlackListView;

  private View tvSettingRemarkView;

  private View tvRecommendFriendView;

  private View tvReportView;

  @UiThread
  public MoreAct_ViewBinding(MoreAct target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAct_ViewBinding(final MoreAct target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception naming the field and method, rather than later as
    // a null view.
    view = Utils.findRequiredView(source, R.id.tv_black_list, "field 'tvBlackList' and method 'onViewClicked'");
    target.tvBlackList = Utils.castView(view, R.id.tv_black_list, "field 'tvBlackList'", TextView.class);
    tvBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a listener are neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_setting_remark, "method 'onViewClicked'");
    tvSettingRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_friend, "method 'onViewClicked'");
    tvRecommendFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    tvReportView = view;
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
    MoreAct target = this.target;
    // A null target marks the binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlackList = null;

    // Detaching the listeners keeps later clicks away from the finished activity.
    tvBlackListView.setOnClickListener(null);
    tvBlackListView = null;
    tvSettingRemarkView.setOnClickListener(null);
    tvSettingRemarkView = null;
    tvRecommendFriendView.setOnClickListener(null);
    tvRecommendFriendView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
