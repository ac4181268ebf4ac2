/*
 * Connects TopicFgm's rvTopic and editSearch fields to views in the given root, and clears them
 * again in unbind.
 */
package com.jm.qingmishejiao.ui.dynamic.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

public class TopicFgm_ViewBinding implements Unbinder {
  private TopicFgm target;

  @UiThread
  public TopicFgm_ViewBinding(TopicFgm target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFgm target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopic = null;
    target.editSearch = null;
  }
}
