/*
 * Binds the withdrawal screen's view fields on WithdrawAct to views looked up by id inside a
 * source view, and routes clicks from six of them to the activity's single onViewClicked handler.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor fills every field at once and fails as soon as a required view is missing or has the
 * wrong type. unbind reverses this: it nulls the activity's fields, then detaches and drops the
 * six click listeners, and it may run only once.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

/**
 * 现金提现
 */
public class WithdrawAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and the null check there is what makes
   * a second unbind fail.
   */
  private WithdrawAct target;

  /**
   * The six clickable views are kept here as well as in the activity's fields, because unbind
   * nulls those fields first and still needs these references to detach the listeners.
   */
  private View rlZfbView;
  private View tvAllWithdrawView;
  private View rlBankCardView;
  private View llSelectCardView;
  private View tvNoticeView;
  private View btnConfimView;

  @UiThread
  public WithdrawAct_ViewBinding(WithdrawAct target) {
    // Searches the whole window, so the activity's layout must already be inflated when this runs,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAct_ViewBinding(final WithdrawAct target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, kept in the
    // matching holder field, and then given a listener.
    View view;
    target.viewBankCark = Utils.findRequiredView(source, R.id.view_bank_cark, "field 'viewBankCark'");
    target.viewZfb = Utils.findRequiredView(source, R.id.view_zfb, "field 'viewZfb'");
    // The description names both the field and the handler, so a lookup failure reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    rlZfbView = view;
    // The debouncing listener collapses rapid repeat taps, so one quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view to the same handler, so onViewClicked has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.editBalance = Utils.findRequiredViewAsType(source, R.id.edit_balance, "field 'editBalance'", EditText.class);
    target.tvBalance2 = Utils.findRequiredViewAsType(source, R.id.tv_balance2, "field 'tvBalance2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    tvAllWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_card, "field 'llSelectCard' and method 'onViewClicked'");
    target.llSelectCard = Utils.castView(view, R.id.ll_select_card, "field 'llSelectCard'", LinearLayout.class);
    llSelectCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onViewClicked'");
    target.btnConfim = Utils.castView(view, R.id.btn_confim, "field 'btnConfim'", Button.class);
    btnConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two lookups demand the custom MyClearEditText type, so the layout must declare these
    // ids with that class or the cast check fails.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", MyClearEditText.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", MyClearEditText.class);
    target.llSelectZfb = Utils.findRequiredViewAsType(source, R.id.ll_select_zfb, "field 'llSelectZfb'", LinearLayout.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.tvMinCash = Utils.findRequiredViewAsType(source, R.id.tv_min_cash, "field 'tvMinCash'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawAct target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.viewBankCark = null;
    target.viewZfb = null;
    target.rlZfb = null;
    target.tvBankCard = null;
    target.editBalance = null;
    target.tvBalance2 = null;
    target.tvAllWithdraw = null;
    target.llMain = null;
    target.rlBankCard = null;
    target.llSelectCard = null;
    target.tvNotice = null;
    target.btnConfim = null;
    target.editName = null;
    target.editAccount = null;
    target.llSelectZfb = null;
    target.tvZfb = null;
    target.tvBankAccount = null;
    target.tvMinCash = null;
    target.rlParent = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // a finished activity reachable.
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    llSelectCardView.setOnClickListener(null);
    llSelectCardView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
  }
}
