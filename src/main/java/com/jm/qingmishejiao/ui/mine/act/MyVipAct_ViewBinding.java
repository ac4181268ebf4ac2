/*
 * Connects MyVipAct's annotated fields to views in its layout and routes taps on tv_renew to
 * onViewClicked; unbind reverses both. The one-argument constructor looks views up under the
 * window's decor view. Each lookup throws if the id is missing or the view has the wrong type, and
 * the message names the field.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class MyVipAct_ViewBinding implements Unbinder {
  private MyVipAct target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131297703;

  @UiThread
  public MyVipAct_ViewBinding(MyVipAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipAct_ViewBinding(final MyVipAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onViewClicked'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    view2131297703 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipAct target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener removes the activity's references to its views and the
    // listener's reference back to the activity.
    target.ivHead = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvRenew = null;
    target.webView = null;

    view2131297703.setOnClickListener(null);
    view2131297703 = null;
  }
}
