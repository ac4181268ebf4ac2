/*
 * Connects ReleaseMeetAct to its layout. The constructor looks up nine views under a root view and
 * stores them in the activity's fields, then gives each of the eight ll_ rows a click listener
 * that forwards to onViewClicked. The row views are kept here so unbind can later remove their
 * listeners. unbind clears the activity's fields and these row references, and a second call fails
 * because target is already null.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ReleaseMeetAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ReleaseMeetAct target;

  /**
   * Row views are held only so unbind can detach their listeners.
   */
  private View viewLlType;

  private View viewLlObject;

  private View viewLlAge;

  private View viewLlCost;

  private View viewLlNum;

  private View viewLlCategory;

  private View viewLlAddress;

  private View viewLlExplain;

  @UiThread
  public ReleaseMeetAct_ViewBinding(ReleaseMeetAct target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseMeetAct_ViewBinding(final ReleaseMeetAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so the layout and the fields must agree.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    viewLlType = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick double tap opens only one picker screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_object, "method 'onViewClicked'");
    viewLlObject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    viewLlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cost, "method 'onViewClicked'");
    viewLlCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num, "method 'onViewClicked'");
    viewLlNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_explain, "method 'onViewClicked'");
    viewLlExplain = view;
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
    ReleaseMeetAct target = this.target;
    // Clearing target before anything else makes a later call fail here instead of touching
    // references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.tvType = null;
    target.tvObject = null;
    target.tvAge = null;
    target.tvCost = null;
    target.tvNum = null;
    target.tvCategory = null;
    target.tvAddress = null;
    target.tvExplain = null;

    // Removing the listeners drops the anonymous classes that capture target, so the row views no
    // longer hold the activity.
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlObject.setOnClickListener(null);
    viewLlObject = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewLlCost.setOnClickListener(null);
    viewLlCost = null;
    viewLlNum.setOnClickListener(null);
    viewLlNum = null;
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlExplain.setOnClickListener(null);
    viewLlExplain = null;
  }
}
