/*
 * Binds InnerMonologueAct's monologue EditText from a root view, the window's decor view by
 * default, and clears it in unbind, which throws if run twice.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class InnerMonologueAct_ViewBinding implements Unbinder {
  private InnerMonologueAct target;

  @UiThread
  public InnerMonologueAct_ViewBinding(InnerMonologueAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerMonologueAct_ViewBinding(InnerMonologueAct target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not an EditText.
    target.editMonologue = Utils.findRequiredViewAsType(source, R.id.edit_monologue, "field 'editMonologue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerMonologueAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMonologue = null;
  }
}
