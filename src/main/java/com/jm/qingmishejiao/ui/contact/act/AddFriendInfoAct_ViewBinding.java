/*
 * Connects AddFriendInfoAct to its layout. The constructor fills the avatar and nickname fields
 * and sends clicks on the add-friend button to onViewClicked. It keeps the button so unbind can
 * later remove its listener. unbind nulls every reference and throws if the bindings were already
 * cleared.
 */
package com.jm.qingmishejiao.ui.contact.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class AddFriendInfoAct_ViewBinding implements Unbinder {
  private AddFriendInfoAct target;

  private View view2131296344;

  @UiThread
  public AddFriendInfoAct_ViewBinding(AddFriendInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendInfoAct_ViewBinding(final AddFriendInfoAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The button is kept here only as a click target; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "method 'onViewClicked'");
    view2131296344 = view;
    // Debouncing collapses rapid repeat taps, so taps in quick succession produce one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendInfoAct target = this.target;
    // A null target means the bindings were released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
