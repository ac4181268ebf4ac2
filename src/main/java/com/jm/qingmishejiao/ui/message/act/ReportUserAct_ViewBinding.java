/*
 * Binds the report list view of a ReportUserAct to its rvReport field and clears that field again
 * on unbind. The one-argument constructor searches under the activity window's decor view. unbind
 * can run only once, since a second call finds the target already cleared and throws.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ReportUserAct_ViewBinding implements Unbinder {
  private ReportUserAct target;

  @UiThread
  public ReportUserAct_ViewBinding(ReportUserAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportUserAct_ViewBinding(ReportUserAct target, View source) {
    this.target = target;

    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportUserAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
  }
}
