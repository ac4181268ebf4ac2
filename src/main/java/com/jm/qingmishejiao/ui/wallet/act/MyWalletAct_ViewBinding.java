/*
 * Connects MyWalletAct's annotated fields to views found under a root view and sends clicks on the
 * balance, bank card and pay-password rows to onViewClicked. The constructor looks up each
 * required view and casts it to the field's type. It also keeps each clickable view, so unbind can
 * later remove that view's listener. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class MyWalletAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private MyWalletAct target;

  /**
   * Keeps a clickable view so unbind can detach its listener; the two fields below do the same for
   * the other two rows.
   */
  private View view2131296730;

  private View view2131296731;

  private View view2131296812;

  @UiThread
  public MyWalletAct_ViewBinding(MyWalletAct target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletAct_ViewBinding(final MyWalletAct target, View source) {
    this.target = target;

    View view;
    // Looks up and casts the view in one step; the description string names the field in the error
    // raised when the view is missing or of another type.
    target.tvSmallChange = Utils.findRequiredViewAsType(source, R.id.tv_smallChange, "field 'tvSmallChange'", TextView.class);
    // The view is looked up once and then used twice: it is cast into the field and it gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view2131296730 = view;
    // A debounced listener drops rapid repeat clicks, then forwards the click to the activity's
    // single onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onViewClicked'");
    target.llBankCard = Utils.castView(view, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_psw, "field 'llPayPsw' and method 'onViewClicked'");
    target.llPayPsw = Utils.castView(view, R.id.ll_pay_psw, "field 'llPayPsw'", LinearLayout.class);
    view2131296812 = view;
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
    MyWalletAct target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound fields so the activity no longer points at views after unbinding.
    target.tvSmallChange = null;
    target.llBalance = null;
    target.llBankCard = null;
    target.llPayPsw = null;

    // Removes each listener before dropping the view, so the views stop calling into the activity.
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
  }
}
