/*
 * Binds UpdatePswAct's three EditText fields to edit_psw_old, edit_psw and edit_psw2, and nulls
 * them on unbind. The one-argument constructor searches the window's decor view as the root. A
 * second unbind throws IllegalStateException because the target reference is cleared on the first
 * call.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class UpdatePswAct_ViewBinding implements Unbinder {
  private UpdatePswAct target;

  @UiThread
  public UpdatePswAct_ViewBinding(UpdatePswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePswAct_ViewBinding(UpdatePswAct target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is not an EditText, naming the
    // field in the error.
    target.editPswOld = Utils.findRequiredViewAsType(source, R.id.edit_psw_old, "field 'editPswOld'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePswAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a call that reaches here only once
    // leaves later calls failing fast.
    this.target = null;

    target.editPswOld = null;
    target.editPsw = null;
    target.editPsw2 = null;
  }
}
