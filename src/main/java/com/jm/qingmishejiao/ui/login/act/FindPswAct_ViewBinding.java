/*
 * Binds FindPswAct's layout into its fields. Four EditTexts are looked up as required views. Five
 * clickable views (the get-code and save buttons, the eye icon, and the register and login texts)
 * are each stored on the activity, kept in a private field, and given a debounced listener that
 * passes the clicked view to onViewClicked. unbind reverses this: it nulls the activity's fields,
 * detaches each listener, drops the kept views, and may run only once.
 */
package com.jm.qingmishejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

/**
 * Desc ${找回密码}
 */
public class FindPswAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag for bindings already cleared.
   */
  private FindPswAct target;

  /**
   * Each of the five view fields holds one clicked view so unbind can remove its listener later.
   */
  private View view2131296365;

  private View view2131296378;

  private View view2131296636;

  private View view2131297699;

  private View view2131297608;

  @UiThread
  public FindPswAct_ViewBinding(FindPswAct target) {
    // With no view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPswAct_ViewBinding(final FindPswAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText, so
    // layout and field types must agree.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131296365 = view;
    // DebouncingOnClickListener ignores a second click fired in quick succession, which keeps a
    // double tap from sending a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes p0, the clicked view, so one onViewClicked serves all five views
        // and can tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FindPswAct target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.btnSave = null;
    target.ivEye = null;
    target.tvRegister = null;
    target.tvLogin = null;

    // Each listener holds the activity, so it is removed before its view is dropped and the views
    // stop referencing the activity.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
  }
}
