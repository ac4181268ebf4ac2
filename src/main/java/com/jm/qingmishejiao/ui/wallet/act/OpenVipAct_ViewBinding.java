/*
 * Connects OpenVipAct's twenty annotated fields to views found under a root view. It sends clicks
 * on the three plan cards, the return area and the confirm button to onViewClicked. The
 * constructor looks up each view, casts it to the field's type and assigns it. Each of the five
 * clickable views also gets a debounced listener and is kept in a field of its own. unbind clears
 * target, nulls every bound field and detaches those five listeners. A second unbind call throws
 * IllegalStateException.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.textview.LineTextView;
import com.jm.qingmishejiao.R;

public class OpenVipAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind and serves as the already-unbound marker.
   */
  private OpenVipAct target;

  /**
   * Keeps the month card so its listener can be removed in unbind; the next four fields do the
   * same for the year card, lifelong card, return area and confirm button.
   */
  private View view2131296796;

  private View view2131296850;

  private View view2131296784;

  private View view2131296824;

  private View view2131296357;

  @UiThread
  public OpenVipAct_ViewBinding(OpenVipAct target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipAct_ViewBinding(final OpenVipAct target, View source) {
    this.target = target;

    View view;
    // Looks the view up once; the description names both the field and the handler, for the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_month_member, "field 'llMonthMember' and method 'onViewClicked'");
    // Casts the view found above into the field; a view of another type is reported under the
    // field's name.
    target.llMonthMember = Utils.castView(view, R.id.ll_month_member, "field 'llMonthMember'", LinearLayout.class);
    view2131296796 = view;
    // Forwards the click to onViewClicked, which switches on the view id. The debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year_member, "field 'llYearMember' and method 'onViewClicked'");
    target.llYearMember = Utils.castView(view, R.id.ll_year_member, "field 'llYearMember'", LinearLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lifelong_member, "field 'llLifelongMember' and method 'onViewClicked'");
    target.llLifelongMember = Utils.castView(view, R.id.ll_lifelong_member, "field 'llLifelongMember'", LinearLayout.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a reference are looked up and cast in one call, with no listener
    // attached.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    // The return area is bound between the title views and gets the same forwarding listener as
    // the plan cards.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvMonthRule = Utils.findRequiredViewAsType(source, R.id.tv_month_rule, "field 'tvMonthRule'", TextView.class);
    target.tvYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_money, "field 'tvYearMoney'", TextView.class);
    target.tvYearRule = Utils.findRequiredViewAsType(source, R.id.tv_year_rule, "field 'tvYearRule'", TextView.class);
    target.tvAlwaysMoney = Utils.findRequiredViewAsType(source, R.id.tv_always_money, "field 'tvAlwaysMoney'", TextView.class);
    // Cast to LineTextView to match the field's declared type; a plain TextView in the layout
    // would fail this cast.
    target.tvOllMoney = Utils.findRequiredViewAsType(source, R.id.tv_oll_money, "field 'tvOllMoney'", LineTextView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
    // The confirm button is bound last; its clicks open the member dialog through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296357 = view;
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
    OpenVipAct target = this.target;
    // Rejects a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views.
    target.llMonthMember = null;
    target.llYearMember = null;
    target.llLifelongMember = null;
    target.ivLeft = null;
    target.leftText = null;
    target.llReturn = null;
    target.title = null;
    target.rightImage = null;
    target.rightText = null;
    target.rightLayout = null;
    target.tvUnreadNum = null;
    target.rlTitleBar = null;
    target.tvMonthMoney = null;
    target.tvMonthRule = null;
    target.tvYearMoney = null;
    target.tvYearRule = null;
    target.tvAlwaysMoney = null;
    target.tvOllMoney = null;
    target.tvCurrentMoney = null;
    target.btnConfirm = null;

    // Detaches each stored listener before dropping the view, so later clicks no longer reach the
    // activity.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
