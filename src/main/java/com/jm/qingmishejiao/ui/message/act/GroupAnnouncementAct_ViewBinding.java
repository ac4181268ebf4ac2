/*
 * Binds GroupAnnouncementAct's editor field to the view with id edt_content, looked up from the
 * decor view when only the activity is given. unbind sets that field back to null.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class GroupAnnouncementAct_ViewBinding implements Unbinder {
  private GroupAnnouncementAct target;

  @UiThread
  public GroupAnnouncementAct_ViewBinding(GroupAnnouncementAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAnnouncementAct_ViewBinding(GroupAnnouncementAct target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAnnouncementAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
  }
}
