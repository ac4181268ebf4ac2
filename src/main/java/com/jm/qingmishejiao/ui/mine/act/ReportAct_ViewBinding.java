/*
 * Connects ReportAct's recyclerView field to the R.id.recyclerView view, looking it up in the
 * window's decor view unless a source view is given. unbind clears the field, and a second unbind
 * throws IllegalStateException.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;

public class ReportAct_ViewBinding implements Unbinder {
  private ReportAct target;

  @UiThread
  public ReportAct_ViewBinding(ReportAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAct_ViewBinding(ReportAct target, View source) {
    this.target = target;

    // A missing view or a different view type fails here, at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
