/*
 * Connects the filter screen's widgets to their fields on ActivitySreenAct and sends clicks on
 * seven views to its single onViewClicked handler, which tells them apart by view id. The
 * constructor runs once: it looks up every required view under the source view, casts it to the
 * field's type, and attaches a debouncing click listener where a handler is bound. Views that
 * carry a listener are also kept in private fields of this class, so unbind can detach them later.
 * After unbind, the object cannot be used again.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;

public class ActivitySreenAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks these bindings as already cleared.
   */
  private ActivitySreenAct target;

  /**
   * Each of these View fields keeps a clicked view only so unbind can remove its listener;
   * btnClearStart and btnClearEnd have no field on the activity and are kept only here.
   */
  private View cbTypeView;

  private View btnConfirmView;

  private View cbStartTimeView;

  private View cbEndTimeView;

  private View btnClearStartView;

  private View btnClearEndView;

  private View cbAreaView;

  @UiThread
  public ActivitySreenAct_ViewBinding(ActivitySreenAct target) {
    // With no explicit root, lookups search the activity window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySreenAct_ViewBinding(final ActivitySreenAct target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with this description, so a layout without cb_type fails
    // here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.cb_type, "field 'cbType' and method 'onViewClicked'");
    target.cbType = Utils.castView(view, R.id.cb_type, "field 'cbType'", CheckBox.class);
    cbTypeView = view;
    // A debouncing listener ignores a click that arrives before the previous click's dispatch has
    // settled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields only need the typed view; a wrong widget class in the layout fails in the cast
    // with the quoted field name.
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.cbNumUnlimit = Utils.findRequiredViewAsType(source, R.id.cb_num_unlimit, "field 'cbNumUnlimit'", CheckBox.class);
    target.rvObject = Utils.findRequiredViewAsType(source, R.id.rv_object, "field 'rvObject'", NoScrollRecyclerView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", NoScrollRecyclerView.class);
    target.cbAgeNulimit = Utils.findRequiredViewAsType(source, R.id.cb_age_nulimit, "field 'cbAgeNulimit'", CheckBox.class);
    target.editMinAge = Utils.findRequiredViewAsType(source, R.id.edit_min_age, "field 'editMinAge'", EditText.class);
    target.editMaxAge = Utils.findRequiredViewAsType(source, R.id.edit_max_age, "field 'editMaxAge'", EditText.class);
    target.cbDistanceUnlimit = Utils.findRequiredViewAsType(source, R.id.cb_distance_unlimit, "field 'cbDistanceUnlimit'", CheckBox.class);
    target.editDistanceStart = Utils.findRequiredViewAsType(source, R.id.edit_distance_start, "field 'editDistanceStart'", EditText.class);
    target.editDistanceEnd = Utils.findRequiredViewAsType(source, R.id.edit_distance_end, "field 'editDistanceEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_start_time, "field 'cbStartTime' and method 'onViewClicked'");
    target.cbStartTime = Utils.castView(view, R.id.cb_start_time, "field 'cbStartTime'", CheckBox.class);
    cbStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_end_time, "field 'cbEndTime' and method 'onViewClicked'");
    target.cbEndTime = Utils.castView(view, R.id.cb_end_time, "field 'cbEndTime'", CheckBox.class);
    cbEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_area, "field 'cbArea' and method 'onViewClicked'");
    target.cbArea = Utils.castView(view, R.id.cb_area, "field 'cbArea'", CheckBox.class);
    cbAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These clear buttons only need a click handler, so the view is kept here for unbind and
    // nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.btn_clear_start, "method 'onViewClicked'");
    btnClearStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_end, "method 'onViewClicked'");
    btnClearEndView = view;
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
    ActivitySreenAct target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbType = null;
    target.editNum = null;
    target.cbNumUnlimit = null;
    target.rvObject = null;
    target.rvCost = null;
    target.cbAgeNulimit = null;
    target.editMinAge = null;
    target.editMaxAge = null;
    target.cbDistanceUnlimit = null;
    target.editDistanceStart = null;
    target.editDistanceEnd = null;
    target.btnConfirm = null;
    target.cbStartTime = null;
    target.cbEndTime = null;
    target.cbArea = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    cbTypeView.setOnClickListener(null);
    cbTypeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    cbStartTimeView.setOnClickListener(null);
    cbStartTimeView = null;
    cbEndTimeView.setOnClickListener(null);
    cbEndTimeView = null;
    cbAreaView.setOnClickListener(null);
    cbAreaView = null;
    btnClearStartView.setOnClickListener(null);
    btnClearStartView = null;
    btnClearEndView.setOnClickListener(null);
    btnClearEndView = null;
  }
}
