/*
 * Looks up the required nickname EditText in the source view and stores it on the AlterNameAct,
 * then nulls that field again on unbind.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class AlterNameAct_ViewBinding implements Unbinder {
  private AlterNameAct target;

  @UiThread
  public AlterNameAct_ViewBinding(AlterNameAct target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterNameAct_ViewBinding(AlterNameAct target, View source) {
    this.target = target;

    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterNameAct target = this.target;
    // Unbinding a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickName = null;
  }
}
