/*
 * Wires PushDetilAct's views to the inflated layout. It finds the web view, the time, like-count
 * and sender labels, and the like icon by id. Taps on the icon go through a debouncing listener to
 * onViewClicked. unbind, allowed once, nulls those fields and removes the listener.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class PushDetilAct_ViewBinding implements Unbinder {
  private PushDetilAct target;

  private View ivZanView;

  @UiThread
  public PushDetilAct_ViewBinding(PushDetilAct target) {
    // Searches from the window's decor view, so the content layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDetilAct_ViewBinding(final PushDetilAct target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.tvPushman = Utils.findRequiredViewAsType(source, R.id.tv_pushman, "field 'tvPushman'", TextView.class);
    // The icon is both a field and a click target, so it is found once, cast into ivZan and kept
    // in ivZanView for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    ivZanView = view;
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
    PushDetilAct target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTime = null;
    target.tvZanNum = null;
    target.tvPushman = null;
    target.ivZan = null;

    ivZanView.setOnClickListener(null);
    ivZanView = null;
  }
}
