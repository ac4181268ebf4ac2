/*
 * Binds the two time text views to ActivityTimeAct and sends clicks on the start and end rows to
 * its onViewClicked. Both rows use debouncing listeners that are kept here so unbind can detach
 * them. unbind clears the fields and listeners once and throws if it is called again.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ActivityTimeAct_ViewBinding implements Unbinder {
  private ActivityTimeAct target;

  private View rlStartTimeView;

  private View rlEndTimeView;

  @UiThread
  public ActivityTimeAct_ViewBinding(ActivityTimeAct target) {
    // Lookups search the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTimeAct_ViewBinding(final ActivityTimeAct target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The rows only need a click handler, so they are kept here for unbind and not set on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    rlEndTimeView = view;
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
    ActivityTimeAct target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching views it
    // has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;

    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
  }
}
