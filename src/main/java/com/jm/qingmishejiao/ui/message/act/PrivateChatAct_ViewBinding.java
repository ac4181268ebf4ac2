/*
 * Looks up the fl_conversation view in a root view, by default the activity's decor view, and
 * stores it in the activity's flConversation field; unbind clears that field again.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class PrivateChatAct_ViewBinding implements Unbinder {
  private PrivateChatAct target;

  @UiThread
  public PrivateChatAct_ViewBinding(PrivateChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateChatAct_ViewBinding(PrivateChatAct target, View source) {
    this.target = target;

    target.flConversation = Utils.findRequiredViewAsType(source, R.id.fl_conversation, "field 'flConversation'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateChatAct target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flConversation = null;
  }
}
