/*
 * Binds the edit field of an AlterRemarkAct to the view with id edit_nick_name and clears that
 * reference on unbind. The one-argument constructor searches the activity's window decor view, so
 * the content must already be set; otherwise the required lookup fails.
 */
package com.jm.qingmishejiao.ui.contact.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class AlterRemarkAct_ViewBinding implements Unbinder {
  private AlterRemarkAct target;

  @UiThread
  public AlterRemarkAct_ViewBinding(AlterRemarkAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterRemarkAct_ViewBinding(AlterRemarkAct target, View source) {
    this.target = target;

    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterRemarkAct target = this.target;
    // A second unbind call throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickName = null;
  }
}
