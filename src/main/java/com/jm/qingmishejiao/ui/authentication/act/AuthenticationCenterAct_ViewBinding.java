/*
 * Wires AuthenticationCenterAct's five status labels and five clickable rows to the views of its
 * layout. The constructor looks up each view by id in the given source, which is the window's
 * decor view by default, and fails if any view is missing or has the wrong type. It routes every
 * row's click into the single onViewClicked method, which tells the rows apart by view id. unbind
 * reverses this exactly once, detaching the listeners and clearing the fields.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class AuthenticationCenterAct_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private AuthenticationCenterAct target;

  /**
   * Each row view is kept so unbind can remove its click listener.
   */
  private View view7f09020c;

  private View view7f0901f7;

  private View view7f0901fa;

  private View view7f0901e3;

  private View view7f09022d;

  @UiThread
  public AuthenticationCenterAct_ViewBinding(AuthenticationCenterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationCenterAct_ViewBinding(final AuthenticationCenterAct target, View source) {
    this.target = target;

    View view;
    target.tvIdAut = Utils.findRequiredViewAsType(source, R.id.tv_id_aut, "field 'tvIdAut'", TextView.class);
    target.tvEduAut = Utils.findRequiredViewAsType(source, R.id.tv_edu_aut, "field 'tvEduAut'", TextView.class);
    target.tvEntAut = Utils.findRequiredViewAsType(source, R.id.tv_ent_aut, "field 'tvEntAut'", TextView.class);
    target.tvCarAut = Utils.findRequiredViewAsType(source, R.id.tv_car_aut, "field 'tvCarAut'", TextView.class);
    target.tvProAut = Utils.findRequiredViewAsType(source, R.id.tv_pro_aut, "field 'tvProAut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_id_aut, "method 'onViewClicked'");
    view7f09020c = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so one burst of taps cannot open two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the activity's switch can match its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edu_aut, "method 'onViewClicked'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ent_aut, "method 'onViewClicked'");
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_aut, "method 'onViewClicked'");
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pro_aut, "method 'onViewClicked'");
    view7f09022d = view;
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
    AuthenticationCenterAct target = this.target;
    // Calling unbind a second time fails at once instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdAut = null;
    target.tvEduAut = null;
    target.tvEntAut = null;
    target.tvCarAut = null;
    target.tvProAut = null;

    // Listeners are removed before the references are dropped, so the rows no longer reach the
    // activity through them.
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
  }
}
