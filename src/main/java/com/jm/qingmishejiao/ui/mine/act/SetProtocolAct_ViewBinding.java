/*
 * ButterKnife binding for SetProtocolAct. Each of the four protocol rows is found in the source
 * view and kept in its own field. Each row gets a debounced listener that passes the clicked view
 * to onViewClicked, which branches on the view's id. unbind() throws if the bindings are already
 * cleared; otherwise it removes all four listeners and drops the references, so the rows no longer
 * point back to the activity.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SetProtocolAct_ViewBinding implements Unbinder {
  private SetProtocolAct target;

  private View userProtocolView;

  private View dynamicProtocolView;

  private View meetProtocolView;

  private View actProtocolView;

  @UiThread
  public SetProtocolAct_ViewBinding(SetProtocolAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetProtocolAct_ViewBinding(final SetProtocolAct target, View source) {
    this.target = target;

    // One local variable is reused for each lookup, and the per-row fields keep each view
    // reachable for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onViewClicked'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, which lets the activity tell the four rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_protocol, "method 'onViewClicked'");
    dynamicProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_protocol, "method 'onViewClicked'");
    meetProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_act_protocol, "method 'onViewClicked'");
    actProtocolView = view;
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
    // Reading and then nulling target first makes a second unbind() fail at once instead of
    // touching views that were already released.
    SetProtocolAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    dynamicProtocolView.setOnClickListener(null);
    dynamicProtocolView = null;
    meetProtocolView.setOnClickListener(null);
    meetProtocolView = null;
    actProtocolView.setOnClickListener(null);
    actProtocolView = null;
  }
}
