/*
 * Binds InviteGroupChatAct's avatar, name, count and join button views from its layout by id. It
 * also routes taps on the join button to the activity's onViewClicked through a listener that
 * drops rapid repeat clicks. Unbinding nulls the fields and detaches that listener.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class InviteGroupChatAct_ViewBinding implements Unbinder {
  private InviteGroupChatAct target;

  /**
   * The button view is kept apart from the activity's field so unbind can still remove its
   * listener after the fields are cleared.
   */
  private View btnJoinView;

  @UiThread
  public InviteGroupChatAct_ViewBinding(InviteGroupChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteGroupChatAct_ViewBinding(final InviteGroupChatAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // A plain lookup is done first because the same view gets both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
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
    InviteGroupChatAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvCount = null;
    target.btnJoin = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // bound views are already null.
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
