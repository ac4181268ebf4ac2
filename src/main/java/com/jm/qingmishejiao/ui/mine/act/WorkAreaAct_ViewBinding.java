/*
 * Wires WorkAreaAct's annotated fields to views found by id and routes clicks on ll_location to
 * onViewClicked through a debouncing listener. unbind nulls those fields and removes the listener;
 * each binding can be cleared once.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class WorkAreaAct_ViewBinding implements Unbinder {
  private WorkAreaAct target;

  /**
   * Keeps the ll_location view so that unbind can remove the click listener it set.
   */
  private View view2131296788;

  @UiThread
  public WorkAreaAct_ViewBinding(WorkAreaAct target) {
    // The activity's decor view serves as the root that all ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAreaAct_ViewBinding(final WorkAreaAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAreaAct target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLocation = null;
    target.recyclerView = null;
    target.tvLocation = null;

    view2131296788.setOnClickListener(null);
    view2131296788 = null;
  }
}
