/*
 * Connects PayPswAct's annotated fields to the views of its layout and wires the send-code and
 * submit views to its onViewClicked. The constructor looks up each id in source, casts the view to
 * the field's type and stores it on the target. unbind reverses all of this and can run only once
 * per binding.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.core.common.widget.edittext.PwdEditText;
import com.jm.qingmishejiao.R;

public class PayPswAct_ViewBinding implements Unbinder {
  private PayPswAct target;

  private View view2131296381;

  private View view2131296387;

  @UiThread
  public PayPswAct_ViewBinding(PayPswAct target) {
    // Uses the window's decor view as the search root, so the layout must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPswAct_ViewBinding(final PayPswAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from source, so
    // a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    // Kept so unbind can detach the listener later.
    view2131296381 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPayPwd = Utils.findRequiredViewAsType(source, R.id.edit_pay_pwd, "field 'editPayPwd'", PwdEditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", MyClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPswAct target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSendCode = null;
    target.editPayPwd = null;
    target.editPsw = null;
    target.btnSubmit = null;
    target.editCode = null;
    target.tvMobile = null;

    // Detaching the listeners stops the views from holding a callback that references the
    // activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
