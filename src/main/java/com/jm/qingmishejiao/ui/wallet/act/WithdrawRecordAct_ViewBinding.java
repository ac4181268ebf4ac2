/*
 * Fills WithdrawRecordAct's recycler, refresh layout and empty-state image fields from views found
 * by id in a source view, defaulting to the activity's decor view. Each lookup throws if its view
 * is missing or has another type. unbind nulls the three fields, and a second call throws.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 自动生成
 */
public class WithdrawRecordAct_ViewBinding implements Unbinder {
  private WithdrawRecordAct target;

  @UiThread
  public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAct target = this.target;
    // Guards against unbinding twice; target is cleared right after the check, so only the first
    // call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvNull = null;
  }
}
