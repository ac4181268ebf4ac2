/*
 * Binds PayManagementAct's three payment-password entries to their layout views and sends a tap on
 * any of them to the shared onViewClicked(View), passing the tapped view, which the activity
 * switches on by id. When only the activity is given, lookups start from the window's decor view.
 * A lookup throws if the view is missing or is not a TextView. unbind clears the fields and
 * detaches the three listeners, and it may run only once.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class PayManagementAct_ViewBinding implements Unbinder {
  private PayManagementAct target;

  /**
   * Each of these three fields holds one clickable view, so unbind can remove exactly the listener
   * set here.
   */
  private View view2131297532;

  private View view2131297504;

  private View view2131297564;

  @UiThread
  public PayManagementAct_ViewBinding(PayManagementAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayManagementAct_ViewBinding(final PayManagementAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_pay_psw, "field 'tvCreatePayPsw' and method 'onViewClicked'");
    target.tvCreatePayPsw = Utils.castView(view, R.id.tv_create_pay_psw, "field 'tvCreatePayPsw'", TextView.class);
    view2131297532 = view;
    // Passing p0 lets the single handler tell the entries apart. The debouncing listener drops a
    // repeat tap that arrives before the previous tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pay_psw, "field 'tvChangePayPsw' and method 'onViewClicked'");
    target.tvChangePayPsw = Utils.castView(view, R.id.tv_change_pay_psw, "field 'tvChangePayPsw'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_psw, "field 'tvFindPsw' and method 'onViewClicked'");
    target.tvFindPsw = Utils.castView(view, R.id.tv_find_psw, "field 'tvFindPsw'", TextView.class);
    view2131297564 = view;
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
    PayManagementAct target = this.target;
    // target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatePayPsw = null;
    target.tvChangePayPsw = null;
    target.tvFindPsw = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
  }
}
