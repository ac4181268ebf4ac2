/*
 * Binds SetAccountAct's avatar, nickname and account-input views from a root view, and nulls them
 * again in unbind(). No listeners are set here.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class SetAccountAct_ViewBinding implements Unbinder {
  private SetAccountAct target;

  @UiThread
  public SetAccountAct_ViewBinding(SetAccountAct target) {
    // The one-argument form takes the activity's decor view as the root, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAccountAct_ViewBinding(SetAccountAct target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAccountAct target = this.target;
    // A null target marks bindings as already cleared, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.editAccount = null;
  }
}
