/*
 * ButterKnife binding for SetEducationAct. The constructors find rv_education in the given view,
 * the window's decor view by default, and assign it to rvEducation, failing if the view is absent
 * or of another type. unbind() clears the field and throws if it is called a second time.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SetEducationAct_ViewBinding implements Unbinder {
  private SetEducationAct target;

  @UiThread
  public SetEducationAct_ViewBinding(SetEducationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetEducationAct_ViewBinding(SetEducationAct target, View source) {
    this.target = target;

    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rvEducation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetEducationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEducation = null;
  }
}
