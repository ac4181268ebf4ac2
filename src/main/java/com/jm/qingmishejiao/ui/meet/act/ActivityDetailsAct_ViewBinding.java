/*
 * Connects the detail screen's view fields to the views in its layout, and sends seven clickable
 * views to the activity's single onViewClicked handler. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each id under source and assigns it to the
 * activity's field. For clickable ids it also keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses this: it drops the activity reference, nulls every bound
 * field, then detaches and forgets each stored clickable view, and it may run only once.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.core.common.widget.textview.SpannableFoldTextView;
import com.jm.qingmishejiao.R;

public class ActivityDetailsAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ActivityDetailsAct target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their listeners; each is
   * assigned in the constructor when its listener is attached.
   */
  private View view7f0901ba;

  private View view7f090128;

  private View view7f0900d8;

  private View view7f0900e1;

  private View view7f0900d7;

  private View view7f0900e8;

  private View view7f090078;

  @UiThread
  public ActivityDetailsAct_ViewBinding(ActivityDetailsAct target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content once its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsAct_ViewBinding(final ActivityDetailsAct target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent, and the typed variant also fails when the view is not of the given class. A layout
    // edit that drops or retypes one of these views therefore fails at bind time rather than
    // later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.ivOneImage = Utils.findRequiredViewAsType(source, R.id.iv_one_image, "field 'ivOneImage'", ImageView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", NoScrollRecyclerView.class);
    target.ivMoreHead = Utils.findRequiredViewAsType(source, R.id.iv_more_head, "field 'ivMoreHead'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivEdu = Utils.findRequiredViewAsType(source, R.id.iv_edu, "field 'ivEdu'", ImageView.class);
    target.ivHous = Utils.findRequiredViewAsType(source, R.id.iv_hous, "field 'ivHous'", ImageView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.ivBusi = Utils.findRequiredViewAsType(source, R.id.iv_busi, "field 'ivBusi'", ImageView.class);
    // view is reused for each clickable id: it is looked up, cast into the activity field, stored
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    view7f0901ba = view;
    // The debouncing listener ignores further clicks until the main thread has handled the reset
    // it posts, so a fast double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActTime = Utils.findRequiredViewAsType(source, R.id.tv_act_time, "field 'tvActTime'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvSignUpNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_num, "field 'tvSignUpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onViewClicked'");
    target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", Button.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShared = Utils.findRequiredViewAsType(source, R.id.ll_shared, "field 'llShared'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cause, "field 'tvCause' and method 'onViewClicked'");
    target.tvCause = Utils.castView(view, R.id.tv_cause, "field 'tvCause'", TextView.class);
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSignUp = Utils.findRequiredViewAsType(source, R.id.ll_sign_up, "field 'llSignUp'", LinearLayout.class);
    // btn_cancel has no matching field in the activity; it is found only to attach the listener,
    // so its error message names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f090078 = view;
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
    ActivityDetailsAct target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from this point the binding itself holds no reference to the activity.
    this.target = null;

    // After this, activity code that still reads these view fields will get null.
    target.recyclerView = null;
    target.ivOneImage = null;
    target.rvHead = null;
    target.ivMoreHead = null;
    target.ivHead = null;
    target.ivVip = null;
    target.tvName = null;
    target.ivCard = null;
    target.ivEdu = null;
    target.ivHous = null;
    target.ivCar = null;
    target.ivBusi = null;
    target.tvReport = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvTime = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvActTime = null;
    target.tvCost = null;
    target.tvAsk = null;
    target.tvAllNum = null;
    target.tvSignUpNum = null;
    target.btnShare = null;
    target.btnSignUp = null;
    target.btnCollection = null;
    target.llShared = null;
    target.llCancel = null;
    target.tvCause = null;
    target.llSignUp = null;

    // Each listener captures target, so removing it drops that last path to the activity; the
    // stored view references are cleared right after.
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
