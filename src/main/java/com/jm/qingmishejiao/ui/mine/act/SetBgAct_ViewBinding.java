/*
 * Binds SetBgAct's background image view and attaches debouncing click listeners to the two option
 * views. Both listeners call the activity's onViewClicked(View) with the view that was tapped.
 * unbind() clears the image field, removes both listeners and drops the view references.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SetBgAct_ViewBinding implements Unbinder {
  private SetBgAct target;

  private View tvOneView;

  private View tvTwoView;

  @UiThread
  public SetBgAct_ViewBinding(SetBgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBgAct_ViewBinding(final SetBgAct target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Each option view keeps its own reference so unbind() can remove its listener. Passing p0
    // lets the activity tell the two views apart by id.
    View view = Utils.findRequiredView(source, R.id.tv_one, "method 'onViewClicked'");
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onViewClicked'");
    tvTwoView = view;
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
    SetBgAct target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;

    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
  }
}
