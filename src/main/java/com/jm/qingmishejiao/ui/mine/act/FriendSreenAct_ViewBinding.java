/*
 * Connects FriendSreenAct to its layout. The constructor looks up each annotated id in a source
 * view, casts it and stores it in the matching activity field. For the five clickable views it
 * also installs a DebouncingOnClickListener that forwards the tap to onViewClicked, and it keeps
 * each of those views in a field here so unbind can detach its listener later. unbind reverses all
 * of this and works only once; a second call throws.
 */
package com.jm.qingmishejiao.ui.mine.act;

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

/**
 * @desc: 朋友刷选活动页面的ButterKnife控件绑定管理类
 */
public class FriendSreenAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private FriendSreenAct target;

  /**
   * Kept only so unbind can remove the click listener from the constellation box; the four fields
   * below do the same for the type, hometown, work-area and confirm views, in that order.
   */
  private View view2131296410;

  private View view2131296418;

  private View view2131296413;

  private View view2131296420;

  private View view2131296357;

  @UiThread
  public FriendSreenAct_ViewBinding(FriendSreenAct target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendSreenAct_ViewBinding(final FriendSreenAct target, View source) {
    this.target = target;

    View view;
    // The Required lookups throw an exception naming the field when the id is missing from source
    // or has the wrong type, so a mismatched layout fails at bind time.
    target.rvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rvSex'", NoScrollRecyclerView.class);
    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rvEducation'", NoScrollRecyclerView.class);
    target.rvEmotion = Utils.findRequiredViewAsType(source, R.id.rv_emotion, "field 'rvEmotion'", NoScrollRecyclerView.class);
    // A view that is both a field and a click target is fetched once as a plain View, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.cb_constellation, "field 'cbConstellation' and method 'onViewClicked'");
    target.cbConstellation = Utils.castView(view, R.id.cb_constellation, "field 'cbConstellation'", CheckBox.class);
    view2131296410 = view;
    // The debouncing listener ignores clicks that follow too closely on one another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_type, "field 'cbType' and method 'onViewClicked'");
    target.cbType = Utils.castView(view, R.id.cb_type, "field 'cbType'", CheckBox.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The age box and the two age fields get no listener; their state is read only when confirm is
    // pressed.
    target.cbAgeNulimit = Utils.findRequiredViewAsType(source, R.id.cb_age_nulimit, "field 'cbAgeNulimit'", CheckBox.class);
    target.editMinAge = Utils.findRequiredViewAsType(source, R.id.edit_min_age, "field 'editMinAge'", EditText.class);
    target.editMaxAge = Utils.findRequiredViewAsType(source, R.id.edit_max_age, "field 'editMaxAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_hometown, "field 'cbHometown' and method 'onViewClicked'");
    target.cbHometown = Utils.castView(view, R.id.cb_hometown, "field 'cbHometown'", CheckBox.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_work_area, "field 'cbWorkArea' and method 'onViewClicked'");
    target.cbWorkArea = Utils.castView(view, R.id.cb_work_area, "field 'cbWorkArea'", CheckBox.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    FriendSreenAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call fail at the check above.
    this.target = null;

    target.rvSex = null;
    target.rvEducation = null;
    target.rvEmotion = null;
    target.cbConstellation = null;
    target.cbType = null;
    target.cbAgeNulimit = null;
    target.editMinAge = null;
    target.editMaxAge = null;
    target.cbHometown = null;
    target.cbWorkArea = null;
    target.btnConfirm = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
