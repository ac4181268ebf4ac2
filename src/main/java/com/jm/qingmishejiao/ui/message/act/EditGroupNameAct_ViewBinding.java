/*
 * Binds EditGroupNameAct's name field to the view with id edt_name through a required lookup, and
 * nulls it again on unbind.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

public class EditGroupNameAct_ViewBinding implements Unbinder {
  private EditGroupNameAct target;

  @UiThread
  public EditGroupNameAct_ViewBinding(EditGroupNameAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupNameAct_ViewBinding(EditGroupNameAct target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupNameAct target = this.target;
    // A repeat unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
  }
}
