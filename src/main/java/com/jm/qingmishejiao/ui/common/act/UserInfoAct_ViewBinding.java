/*
 * Connects UserInfoAct to its layout. The constructor looks up the avatar and nickname views into
 * the activity's fields and routes clicks on the photo entry and the chat button to onViewClicked.
 * It keeps those two views so unbind can detach their listeners. unbind clears the target and
 * every reference the constructor set, and it may be called only once.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  private View view2131297761;

  private View view2131296350;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // Uses the window's decor view as the root, so every id looked up must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The photo and chat views are kept here only as click targets; they are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_user_photo, "method 'onViewClicked'");
    view2131297761 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so taps in quick succession produce
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAct target = this.target;
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;

    // Removing the listeners stops clicks from reaching the activity after it has been released.
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
