/*
 * Binds GuidePagesAct's layout into its fields: the view pager, the jump-over and experience
 * texts, and the guide index layout. Both texts get debounced listeners that pass the clicked view
 * to onViewClicked. unbind clears the four fields, detaches the two listeners, and may be called
 * only once.
 */
package com.jm.qingmishejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class GuidePagesAct_ViewBinding implements Unbinder {
  private GuidePagesAct target;

  private View view2131297599;

  private View view2131297558;

  @UiThread
  public GuidePagesAct_ViewBinding(GuidePagesAct target) {
    // With no view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePagesAct_ViewBinding(final GuidePagesAct target, View source) {
    this.target = target;

    View view;
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'adViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "field 'tvJumpOver' and method 'onViewClicked'");
    target.tvJumpOver = Utils.castView(view, R.id.tv_jump_over, "field 'tvJumpOver'", TextView.class);
    // Kept so unbind can remove this view's listener.
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both texts call the same onViewClicked with the clicked view, so the handler tells
        // jump-over from experience by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout gets no listener, so unbind only nulls its field.
    target.llGuideIndex = Utils.findRequiredViewAsType(source, R.id.ll_guide_index, "field 'llGuideIndex'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GuidePagesAct target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewPager = null;
    target.tvJumpOver = null;
    target.tvExperience = null;
    target.llGuideIndex = null;

    // Listeners go before the views because each one holds the activity.
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
  }
}
