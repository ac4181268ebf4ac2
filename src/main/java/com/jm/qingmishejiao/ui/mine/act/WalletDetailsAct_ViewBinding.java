/*
 * Connects WalletDetailsAct's annotated fields to views found under a source view and routes taps
 * on the four tab containers and the date label to onViewClicked. The constructor looks up each
 * view, casting where a specific type is needed, and keeps the five clickable views so unbind can
 * detach their listeners. unbind clears the target, every bound field and each listener, and can
 * run only once per binding.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailsAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private WalletDetailsAct target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View clickViewAll;
  private View clickViewRecharge;
  private View clickViewRedPacket;
  private View clickViewRefund;
  private View clickViewSelectDate;

  @UiThread
  public WalletDetailsAct_ViewBinding(WalletDetailsAct act) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(act, act.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailsAct_ViewBinding(final WalletDetailsAct target, View source) {
    this.target = target;

    // findRequiredView and its typed forms throw if the id is missing; the quoted text names the
    // field, and where relevant the method, for that error.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    // This container is both a bound field and a click source, so it is looked up once as a View,
    // then cast to FrameLayout for the field.
    View allView = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = ((FrameLayout) Utils.castView(allView, R.id.ll_all, "field 'llAll'", FrameLayout.class));
    clickViewAll = allView;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap calls onViewClicked once. The clicked view is passed on so the switch there can tell the
    // ids apart.
    allView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.viewRecharge = Utils.findRequiredView(source, R.id.view_recharge, "field 'viewRecharge'");
    View rechargeView = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = ((FrameLayout) Utils.castView(rechargeView, R.id.ll_recharge, "field 'llRecharge'", FrameLayout.class));
    clickViewRecharge = rechargeView;
    rechargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.viewRedPacket = Utils.findRequiredView(source, R.id.view_red_packet, "field 'viewRedPacket'");
    View redPacketView = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket' and method 'onViewClicked'");
    target.llRedPacket = ((FrameLayout) Utils.castView(redPacketView, R.id.ll_red_packet, "field 'llRedPacket'", FrameLayout.class));
    clickViewRedPacket = redPacketView;
    redPacketView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.viewRefund = Utils.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    View refundView = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onViewClicked'");
    target.llRefund = ((FrameLayout) Utils.castView(refundView, R.id.ll_refund, "field 'llRefund'", FrameLayout.class));
    clickViewRefund = refundView;
    refundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The date label is both a field and a click source; castView checks that it is a TextView.
    View selectDateView = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = ((TextView) Utils.castView(selectDateView, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class));
    clickViewSelectDate = selectDateView;
    selectDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The list and the refresh layout are bound without click handling.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletDetailsAct target = this.target;
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAll = null;
    target.viewAll = null;
    target.llAll = null;
    target.tvRecharge = null;
    target.viewRecharge = null;
    target.llRecharge = null;
    target.tvRedPacket = null;
    target.viewRedPacket = null;
    target.llRedPacket = null;
    target.tvRefund = null;
    target.viewRefund = null;
    target.llRefund = null;
    target.tvSelectDate = null;
    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;

    // Each anonymous listener captures target, so removing the listeners drops their references to
    // the activity.
    clickViewAll.setOnClickListener(null);
    clickViewAll = null;

    clickViewRecharge.setOnClickListener(null);
    clickViewRecharge = null;

    clickViewRedPacket.setOnClickListener(null);
    clickViewRedPacket = null;

    clickViewRefund.setOnClickListener(null);
    clickViewRefund = null;

    clickViewSelectDate.setOnClickListener(null);
    clickViewSelectDate = null;
  }
}
