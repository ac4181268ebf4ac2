/*
 * Connects AddFriendAct to its layout. The constructor fills the search box, avatar, name and
 * result-row fields and sends clicks on the result row to onViewClicked. The row is stored both on
 * the activity and in a local field, so unbind can remove its listener. unbind nulls every
 * reference and throws if it is called twice.
 */
package com.jm.qingmishejiao.ui.contact.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class AddFriendAct_ViewBinding implements Unbinder {
  private AddFriendAct target;

  private View view2131296845;

  @UiThread
  public AddFriendAct_ViewBinding(AddFriendAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendAct_ViewBinding(final AddFriendAct target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The result row is both a bound field and a click target, so it is found once and then cast
    // to LinearLayout; a view of another type at that id makes castView fail.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    view2131296845 = view;
    // Debouncing collapses rapid repeat taps, so a quick double tap calls onViewClicked once.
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
    AddFriendAct target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivHead = null;
    target.tvName = null;
    target.llUserInfo = null;

    // Detaching the listener stops taps on the row from reaching the released activity.
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
  }
}
