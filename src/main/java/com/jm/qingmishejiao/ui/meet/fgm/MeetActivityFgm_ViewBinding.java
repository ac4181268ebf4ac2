/*
 * Connects MeetActivityFgm's views and click handler. The constructor finds tv_new, tv_lately,
 * fl_parent and btn_release in the source view, assigns the fields, and sends clicks on the three
 * clickable views to onViewClicked through DebouncingOnClickListener. It keeps those views so
 * unbind can remove their listeners and clear every field.
 */
package com.jm.qingmishejiao.ui.meet.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class MeetActivityFgm_ViewBinding implements Unbinder {
  private MeetActivityFgm target;

  /**
   * Kept only so unbind can remove the listeners; fl_parent needs no entry because it has no
   * listener.
   */
  private View tvNewView;
  private View tvLatelyView;
  private View btnReleaseView;

  @UiThread
  public MeetActivityFgm_ViewBinding(final MeetActivityFgm target, View source) {
    this.target = target;

    View view;
    // The description text is used in ButterKnife's error message if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lately, "field 'tvLately' and method 'onViewClicked'");
    target.tvLately = Utils.castView(view, R.id.tv_lately, "field 'tvLately'", TextView.class);
    tvLatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    // btn_release gets a click listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetActivityFgm target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call is caught by the check above.
    this.target = null;

    target.tvNew = null;
    target.tvLately = null;
    target.flParent = null;

    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvLatelyView.setOnClickListener(null);
    tvLatelyView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
