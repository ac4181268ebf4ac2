/*
 * Binds ApplyCaptainAct's WebView and wires the apply button to onViewClicked through a debouncing
 * listener. unbind nulls the WebView, detaches the button listener, and throws if run a second
 * time.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ApplyCaptainAct_ViewBinding implements Unbinder {
  private ApplyCaptainAct target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View btnApplyView;

  @UiThread
  public ApplyCaptainAct_ViewBinding(ApplyCaptainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCaptainAct_ViewBinding(final ApplyCaptainAct target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCaptainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
