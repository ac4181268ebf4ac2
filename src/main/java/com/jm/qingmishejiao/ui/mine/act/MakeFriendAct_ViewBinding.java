/*
 * Connects MakeFriendAct's layout to its fields: each row LinearLayout and value TextView is
 * looked up by id in a source view and assigned to the activity's package-visible fields. Every
 * row also gets a click listener that forwards to onViewClicked. The clickable row views are kept
 * in this object's own fields so unbind can later detach their listeners. Construction does all
 * the binding at once on the UI thread; unbind reverses it and may run only once.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class MakeFriendAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private MakeFriendAct target;

  /**
   * Each of the nine View fields holds one clickable row so unbind can clear its listener. The
   * TextViews need no field here because they carry no listener.
   */
  private View view2131296726;

  private View view2131296777;

  private View view2131296806;

  private View view2131296760;

  private View view2131296778;

  private View view2131296750;

  private View view2131296847;

  private View view2131296809;

  private View view2131296798;

  @UiThread
  public MakeFriendAct_ViewBinding(MakeFriendAct target) {
    // With no explicit source, views are searched from the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendAct_ViewBinding(final MakeFriendAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent.
    // A missing row therefore fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    // castView checks that the view found is a LinearLayout and throws with the field description
    // otherwise.
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    view2131296726 = view;
    // DebouncingOnClickListener ignores further clicks in the short window after one is handled,
    // so a fast double tap starts one picker. doClick passes the tapped view so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onViewClicked'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_object, "field 'llObject' and method 'onViewClicked'");
    target.llObject = Utils.castView(view, R.id.ll_object, "field 'llObject'", LinearLayout.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_educatioin, "field 'llEducatioin' and method 'onViewClicked'");
    target.llEducatioin = Utils.castView(view, R.id.ll_educatioin, "field 'llEducatioin'", LinearLayout.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hometown, "field 'llHometown' and method 'onViewClicked'");
    target.llHometown = Utils.castView(view, R.id.ll_hometown, "field 'llHometown'", LinearLayout.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_constellation, "field 'llConstellation' and method 'onViewClicked'");
    target.llConstellation = Utils.castView(view, R.id.ll_constellation, "field 'llConstellation'", LinearLayout.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_area, "field 'llWorkArea' and method 'onViewClicked'");
    target.llWorkArea = Utils.castView(view, R.id.ll_work_area, "field 'llWorkArea'", LinearLayout.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_occupation, "field 'llOccupation' and method 'onViewClicked'");
    target.llOccupation = Utils.castView(view, R.id.ll_occupation, "field 'llOccupation'", LinearLayout.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_motional, "field 'llMotional' and method 'onViewClicked'");
    target.llMotional = Utils.castView(view, R.id.ll_motional, "field 'llMotional'", LinearLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The value TextViews are only displayed, so they are bound by type with no listener;
    // findRequiredViewAsType does the lookup and the type check in one call.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvMational = Utils.findRequiredViewAsType(source, R.id.tv_mational, "field 'tvMational'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws instead of
    // touching released views.
    MakeFriendAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the activity's bound fields fails with NullPointerException rather
    // than touching stale views.
    target.llAge = null;
    target.llHeight = null;
    target.llObject = null;
    target.llEducatioin = null;
    target.llHometown = null;
    target.llConstellation = null;
    target.llWorkArea = null;
    target.llOccupation = null;
    target.llMotional = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvObject = null;
    target.tvEdu = null;
    target.tvHometown = null;
    target.tvConstellation = null;
    target.tvWorkArea = null;
    target.tvOccupation = null;
    target.tvMational = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views stop keeping it reachable; the stored view is then released.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
