/*
 * Connects SelectTopicAct's editSearch and rvTopic fields to their views and sends clicks on
 * ll_title to onViewClicked; unbind undoes both.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

public class SelectTopicAct_ViewBinding implements Unbinder {
  private SelectTopicAct target;

  /**
   * Keeps the ll_title view so that unbind can remove its click listener.
   */
  private View view2131296836;

  @UiThread
  public SelectTopicAct_ViewBinding(SelectTopicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTopicAct_ViewBinding(final SelectTopicAct target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    // findRequiredView throws if ll_title is missing; the description names the method that the
    // click is bound to.
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClicked'");
    view2131296836 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one has been handled,
    // so a fast double tap calls onViewClicked only once.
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
    SelectTopicAct target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.rvTopic = null;

    // Removing the listener drops the anonymous listener and, with it, its reference to the
    // activity.
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}
