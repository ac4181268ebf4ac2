/*
 * Wires the activity's fields and clicks to views in its layout. The constructor looks up each
 * required view, casts it into the matching field, and attaches a debouncing listener that
 * forwards clicks to onViewClicked. Views that have listeners are also kept in this object so
 * unbind can detach them. unbind clears every field and may run only once.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ReleaseDynamicAct_ViewBinding implements Unbinder {
  private ReleaseDynamicAct target;

  private View tvAddTopicView;
  private View ivTopicDelView;
  private View tvAddressView;
  private View ivAddressDelView;

  @UiThread
  public ReleaseDynamicAct_ViewBinding(ReleaseDynamicAct target) {
    // When no view is given, lookups search the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicAct_ViewBinding(final ReleaseDynamicAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description when an id is missing from the
    // layout.
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'editMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_topic, "field 'tvAddTopic' and method 'onViewClicked'");
    target.tvAddTopic = Utils.castView(view, R.id.tv_add_topic, "field 'tvAddTopic'", TextView.class);
    tvAddTopicView = view;
    // Rapid repeat taps are dropped by DebouncingOnClickListener. Every tap that gets through
    // reaches the single onViewClicked switch shared by all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topic_del, "field 'ivTopicDel' and method 'onViewClicked'");
    target.ivTopicDel = Utils.castView(view, R.id.iv_topic_del, "field 'ivTopicDel'", ImageView.class);
    ivTopicDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address_del, "field 'ivAddressDel' and method 'onViewClicked'");
    target.ivAddressDel = Utils.castView(view, R.id.iv_address_del, "field 'ivAddressDel'", ImageView.class);
    ivAddressDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicAct target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMessage = null;
    target.tvAddTopic = null;
    target.ivTopicDel = null;
    target.tvAddress = null;
    target.ivAddressDel = null;
    target.recyclerView = null;

    // The listeners are removed so these views no longer hold references back to the activity.
    tvAddTopicView.setOnClickListener(null);
    tvAddTopicView = null;
    ivTopicDelView.setOnClickListener(null);
    ivTopicDelView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivAddressDelView.setOnClickListener(null);
    ivAddressDelView = null;
  }
}
