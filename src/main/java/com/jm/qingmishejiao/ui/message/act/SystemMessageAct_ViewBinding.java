/*
 * Connects SystemMessageAct's annotated fields and click handler to views found under a source
 * view, and undoes that in unbind. The constructor looks up ll_search, fl_search_bar_parent and
 * recyclerView_message_list and stores each one in the activity. It gives the search row and the
 * list debouncing click listeners that both forward to onViewClicked. The two clickable views are
 * kept here so unbind can remove their listeners later.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SystemMessageAct_ViewBinding implements Unbinder {
  private SystemMessageAct target;

  private View llSearchView;
  private View recyclerViewMessageListView;

  @UiThread
  public SystemMessageAct_ViewBinding(SystemMessageAct target) {
    // With no source given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageAct_ViewBinding(final SystemMessageAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout lacking
    // ll_search fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSearchBarParent = Utils.findRequiredViewAsType(source, R.id.fl_search_bar_parent, "field 'flSearchBarParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerView_message_list, "field 'recyclerViewMessageList' and method 'onViewClicked'");
    target.recyclerViewMessageList = Utils.castView(view, R.id.recyclerView_message_list, "field 'recyclerViewMessageList'", RecyclerView.class);
    recyclerViewMessageListView = view;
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
    SystemMessageAct target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.flSearchBarParent = null;
    target.recyclerViewMessageList = null;

    // Clearing the listeners stops these views from calling onViewClicked on an activity whose
    // fields are now null.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    recyclerViewMessageListView.setOnClickListener(null);
    recyclerViewMessageListView = null;
  }
}
