/*
 * Connects MyGroupChatAct to its layout for ButterKnife. The constructor looks up the four views
 * by id, stores them in the activity's fields and sends tv_search clicks to onViewClicked. unbind
 * undoes all of it and may run only once. A missing view makes the lookup throw, and the quoted
 * field name appears in the message.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGroupChatAct_ViewBinding implements Unbinder {
  private MyGroupChatAct target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View viewTvSearch;

  @UiThread
  public MyGroupChatAct_ViewBinding(MyGroupChatAct target) {
    // When no root is given, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupChatAct_ViewBinding(final MyGroupChatAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvGroupChat = Utils.findRequiredViewAsType(source, R.id.rv_group_chat, "field 'rvGroupChat'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupChatAct target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.rvGroupChat = null;
    target.smartRefreshLayout = null;
    target.editSearch = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
