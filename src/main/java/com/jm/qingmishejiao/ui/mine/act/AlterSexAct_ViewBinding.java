/*
 * Wires AlterSexAct to its views. It stores the two check images and two labels on the activity,
 * and attaches debouncing click listeners to the man and woman rows; both listeners call
 * onViewClicked with the tapped view. unbind nulls the view fields, removes those listeners, and
 * may only run once.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class AlterSexAct_ViewBinding implements Unbinder {
  private AlterSexAct target;

  /**
   * The row views are kept so that unbind can detach their listeners later.
   */
  private View rlManView;
  private View rlWomanView;

  @UiThread
  public AlterSexAct_ViewBinding(AlterSexAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterSexAct_ViewBinding(final AlterSexAct target, View source) {
    this.target = target;

    View view;
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    // findRequiredView throws an exception naming onViewClicked if the row id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_man, "method 'onViewClicked'");
    rlManView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woman, "method 'onViewClicked'");
    rlWomanView = view;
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
    AlterSexAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMan = null;
    target.ivWoman = null;
    target.tvMan = null;
    target.tvWoman = null;

    // Detaching the listeners drops their references to the activity.
    rlManView.setOnClickListener(null);
    rlManView = null;
    rlWomanView.setOnClickListener(null);
    rlWomanView = null;
  }
}
