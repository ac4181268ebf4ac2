/*
 * Connects FindGroupAct's annotated fields and click handler to its layout. The constructor finds
 * five views by id and stores them on the activity, then gives three clickable containers
 * debouncing listeners that all call onViewClicked with the tapped view. unbind reverses this and
 * may be called only once.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class FindGroupAct_ViewBinding implements Unbinder {
  private FindGroupAct target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296838;

  private View view2131296819;

  private View view2131296779;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  @UiThread
  public FindGroupAct_ViewBinding(FindGroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGroupAct_ViewBinding(final FindGroupAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has the wrong type, instead of leaving the field null.
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view2131296838 = view;
    // The debouncing listener drops clicks that arrive before its reset runs on the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClicked'");
    view2131296779 = view;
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
    FindGroupAct target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
    target.viewRecommend = null;
    target.tvHot = null;
    target.viewHot = null;
    target.viewPager = null;

    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
  }
}
