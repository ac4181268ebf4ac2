/*
 * Binds SearchGroupMemberAct's search box and member list to its fields and routes taps on the
 * cancel view to the activity's onViewClicked. Only the cancel view is kept here, because it alone
 * has a listener that unbind must remove. A second unbind throws.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;

public class SearchGroupMemberAct_ViewBinding implements Unbinder {
  private SearchGroupMemberAct target;

  private View view2131297498;

  @UiThread
  public SearchGroupMemberAct_ViewBinding(SearchGroupMemberAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGroupMemberAct_ViewBinding(final SearchGroupMemberAct target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", NoScrollRecyclerView.class);
    // The cancel view has no field on the activity, so it is fetched as a plain View and only its
    // click is wired.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onViewClicked takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupMemberAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.rvMember = null;

    view2131297498.setOnClickListener(null);
    view2131297498 = null;
  }
}
