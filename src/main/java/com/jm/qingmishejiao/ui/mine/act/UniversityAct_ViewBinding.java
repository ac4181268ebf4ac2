/*
 * Binds UniversityAct's editCollegesName field to the edit_colleges_name view as a
 * MyClearEditText. The one-argument constructor searches the window's decor view. Unbind nulls the
 * field, and a second unbind throws IllegalStateException because the target reference is cleared
 * first.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

public class UniversityAct_ViewBinding implements Unbinder {
  private UniversityAct target;

  @UiThread
  public UniversityAct_ViewBinding(UniversityAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversityAct_ViewBinding(UniversityAct target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a MyClearEditText.
    target.editCollegesName = Utils.findRequiredViewAsType(source, R.id.edit_colleges_name, "field 'editCollegesName'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversityAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCollegesName = null;
  }
}
