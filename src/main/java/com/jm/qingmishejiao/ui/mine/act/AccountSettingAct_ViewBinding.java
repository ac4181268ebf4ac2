/*
 * Connects AccountSettingAct to its layout. It finds the clear-cache label and stores it in
 * tvClearCache. It then gives each of the ten rows named in the activity's @OnClick list a
 * debouncing listener, which passes the clicked view to onViewClicked, where the view's id picks
 * the action. Each clickable view is kept in its own field so that unbind can remove its listener
 * later. unbind clears the activity reference, the label field and every stored view, so a second
 * call throws.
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

public class AccountSettingAct_ViewBinding implements Unbinder {
  private AccountSettingAct target;

  /**
   * One field per clickable view, kept only so that unbind can remove that view's listener and
   * drop the reference.
   */
  private View view2131297515;

  private View view2131297682;

  private View view2131297609;

  private View view2131297455;

  private View view2131297490;

  private View view2131297563;

  private View view2131297454;

  private View view2131297685;

  private View view2131297508;

  private View view2131297538;

  @UiThread
  public AccountSettingAct_ViewBinding(AccountSettingAct target) {
    // Uses the activity's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingAct_ViewBinding(final AccountSettingAct target, View source) {
    this.target = target;

    View view;
    // tv_clear_cache is both a bound field and a click target, so it is found once and used for
    // both. The message names both uses for the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it, and fails with the
    // field name otherwise.
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    view2131297515 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps don't trigger the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id; all ten
        // listeners call this one method.
        target.onViewClicked(p0);
      }
    });
    // The remaining rows are click targets only and have no field in the activity, so only a
    // listener is attached to each.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onViewClicked'");
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black_list, "method 'onViewClicked'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onViewClicked'");
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    view2131297538 = view;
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
    AccountSettingAct target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the activity from keeping a reference to a view after unbind.
    target.tvClearCache = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listeners hold through target.
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
  }
}
