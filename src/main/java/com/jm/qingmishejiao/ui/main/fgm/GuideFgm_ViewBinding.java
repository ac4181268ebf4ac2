package com.jm.qingmishejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class GuideFgm_ViewBinding implements Unbinder {
  private GuideFgm target;

  private View view2131297718;

  @UiThread
  public GuideFgm_ViewBinding(final GuideFgm target, View source) {
    this.target = target;

    View view;
    // This id has a click handler but no field. The view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view2131297718 = view;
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
    GuideFgm target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297718.setOnClickListener(null);
    view2131297718 = null;
  }
}
