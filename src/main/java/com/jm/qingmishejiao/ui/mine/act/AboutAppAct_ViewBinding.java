/*
 * Connects AboutAppAct's webViewContent field to the webView_content view, found under a root view
 * that defaults to the activity's decor view, and clears that field again on unbind.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class AboutAppAct_ViewBinding implements Unbinder {
  private AboutAppAct target;

  @UiThread
  public AboutAppAct_ViewBinding(AboutAppAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppAct_ViewBinding(AboutAppAct target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a WebView, and names the field in the error message.
    target.webViewContent = (WebView) Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webViewContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppAct target = this.target;
    // A second unbind fails at once, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContent = null;
  }
}
