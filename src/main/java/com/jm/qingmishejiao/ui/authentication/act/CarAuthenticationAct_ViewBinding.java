/*
 * Binds CarAuthenticationAct's photo view and review-status views from the layout, and forwards
 * taps on the car row to its onViewClicked. unbind may run only once; it clears the fields and
 * removes the row's listener.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class CarAuthenticationAct_ViewBinding implements Unbinder {
  private CarAuthenticationAct target;

  /**
   * Kept so unbind can detach the click listener from the car row.
   */
  private View view7f0901e2;

  @UiThread
  public CarAuthenticationAct_ViewBinding(CarAuthenticationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAuthenticationAct_ViewBinding(final CarAuthenticationAct target, View source) {
    this.target = target;

    View view;
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.ivCheckState = Utils.findRequiredViewAsType(source, R.id.iv_check_state, "field 'ivCheckState'", ImageView.class);
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
    target.llCheckState = Utils.findRequiredViewAsType(source, R.id.ll_check_state, "field 'llCheckState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
    view7f0901e2 = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so the
    // photo dialog is not opened twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAuthenticationAct target = this.target;
    // A second unbind fails at once rather than clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.ivCheckState = null;
    target.tvCheckState = null;
    target.llCheckState = null;

    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
