/*
 * Binds ApplyJoinGroupAct's reason field to the view with id edit_cause and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches any root view it is given.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ApplyJoinGroupAct_ViewBinding implements Unbinder {
  private ApplyJoinGroupAct target;

  @UiThread
  public ApplyJoinGroupAct_ViewBinding(ApplyJoinGroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJoinGroupAct_ViewBinding(ApplyJoinGroupAct target, View source) {
    this.target = target;

    target.editCause = Utils.findRequiredViewAsType(source, R.id.edit_cause, "field 'editCause'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJoinGroupAct target = this.target;
    // The first unbind nulls target, so a second unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCause = null;
  }
}
