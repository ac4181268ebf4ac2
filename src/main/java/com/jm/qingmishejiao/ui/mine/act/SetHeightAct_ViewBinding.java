/*
 * ButterKnife binding for SetHeightAct. It assigns tvHeight and llHeight from the source view and
 * sends clicks on ll_height to onViewClicked, which opens the height dialog. The clicked view is
 * also kept in llHeightView so unbind() can remove that listener after clearing the fields. A
 * second call to unbind() throws.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SetHeightAct_ViewBinding implements Unbinder {
  private SetHeightAct target;

  private View llHeightView;

  @UiThread
  public SetHeightAct_ViewBinding(SetHeightAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHeightAct_ViewBinding(final SetHeightAct target, View source) {
    this.target = target;

    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onViewClicked'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    llHeightView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked only once.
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
    SetHeightAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeight = null;
    target.llHeight = null;

    llHeightView.setOnClickListener(null);
    llHeightView = null;
  }
}
