/*
 * Wires AdvertisingAct's views from its layout: the background image and the tv_over text are
 * stored on the activity, and debounced clicks on tv_over call onViewClicked. unbind later clears
 * both fields and the listener, and it may run only once.
 */
package com.jm.qingmishejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class AdvertisingAct_ViewBinding implements Unbinder {
  private AdvertisingAct target;

  private View view2131297675;

  @UiThread
  public AdvertisingAct_ViewBinding(AdvertisingAct target) {
    // With no view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingAct_ViewBinding(final AdvertisingAct target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_over, "field 'tvNum'", TextView.class);
    // Kept so unbind can detach the listener from the same view.
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AdvertisingAct target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvNum = null;

    view2131297675.setOnClickListener(null);
    view2131297675 = null;
  }
}
