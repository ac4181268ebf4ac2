/*
 * Finds PartyAgreementAct's WebView and CheckBox by id and assigns them to its fields, then clears
 * those fields on unbind.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class PartyAgreementAct_ViewBinding implements Unbinder {
  private PartyAgreementAct target;

  @UiThread
  public PartyAgreementAct_ViewBinding(PartyAgreementAct target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyAgreementAct_ViewBinding(PartyAgreementAct target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyAgreementAct target = this.target;
    // Unbinding works once only: target is nulled, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cbCheck = null;
  }
}
