/*
 * Looks up the count input box in MeetNumAct's layout and stores it in editNum; unbind nulls it
 * again and throws if called a second time.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

public class MeetNumAct_ViewBinding implements Unbinder {
  private MeetNumAct target;

  @UiThread
  public MeetNumAct_ViewBinding(MeetNumAct target) {
    // Searches the activity's whole window content through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetNumAct_ViewBinding(MeetNumAct target, View source) {
    this.target = target;

    // Fails at bind time if edit_num is absent or is not a MyClearEditText.
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetNumAct target = this.target;
    // A null target here means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNum = null;
  }
}
