/*
 * Connects ReleaseActivityAct's layout to its fields and its click handler. The constructor looks
 * up each view by id and assigns it to the activity's field. For the seven clickable views it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. References to those seven
 * views are kept in the numbered fields so that unbind can detach their listeners. unbind clears
 * the fields and listeners and may be called only once per binding.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

public class ReleaseActivityAct_ViewBinding implements Unbinder {
  private ReleaseActivityAct target;

  /**
   * Each numbered field holds one clickable view found in the constructor. It is kept only so
   * unbind can remove that view's listener.
   */
  private View view2131296843;

  private View view2131296835;

  private View view2131296806;

  private View view2131296726;

  private View view2131296754;

  private View view2131296805;

  private View view2131297462;

  @UiThread
  public ReleaseActivityAct_ViewBinding(ReleaseActivityAct target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivityAct_ViewBinding(final ReleaseActivityAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted description names the field in the error.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", MyClearEditText.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'editMessage'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
    // tv_address is both a field and a click target. It is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131297462 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap starts the picker screen only once.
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
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cost, "field 'llCost' and method 'onViewClicked'");
    target.llCost = Utils.castView(view, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onViewClicked'");
    target.llNum = Utils.castView(view, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_slot, "field 'llTimeSlot' and method 'onViewClicked'");
    target.llTimeSlot = Utils.castView(view, R.id.ll_time_slot, "field 'llTimeSlot'", LinearLayout.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_type has a click handler but no field in the activity, so it is looked up only to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    view2131296843 = view;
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
    ReleaseActivityAct target = this.target;
    // A second call throws. The target is cleared before anything else, which marks the binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.rvPhoto = null;
    target.editTitle = null;
    target.editMessage = null;
    target.tvType = null;
    target.tvObject = null;
    target.tvAge = null;
    target.tvCost = null;
    target.tvNum = null;
    target.tvTimeSlot = null;
    target.tvAddress = null;
    target.llObject = null;
    target.llAge = null;
    target.llCost = null;
    target.llNum = null;
    target.llTimeSlot = null;

    // Detaches each click listener before dropping the stored view, so the views no longer route
    // clicks to the activity.
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
  }
}
