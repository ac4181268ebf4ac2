/*
 * Wires a ScanQRcodeAct to its layout: it looks up the scanner view and the scan button under a
 * root view, stores them in the activity's fields, and sends button clicks to the activity's
 * onViewClicked(). unbind() clears those fields and removes the click listener, and a second call
 * throws.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jm.qingmishejiao.R;

public class ScanQRcodeAct_ViewBinding implements Unbinder {
  private ScanQRcodeAct target;

  private View btnQRcodeView;

  @UiThread
  public ScanQRcodeAct_ViewBinding(ScanQRcodeAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRcodeAct_ViewBinding(final ScanQRcodeAct target, View source) {
    this.target = target;

    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    View view = Utils.findRequiredView(source, R.id.btn_QRcode, "field 'btnQRcode' and method 'onViewClicked'");
    target.btnQRcode = Utils.castView(view, R.id.btn_QRcode, "field 'btnQRcode'", Button.class);
    btnQRcodeView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks gives one
    // onViewClicked() call.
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
    ScanQRcodeAct target = this.target;
    // A null target means unbind() already ran, so a repeat call fails here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.btnQRcode = null;

    btnQRcodeView.setOnClickListener(null);
    btnQRcodeView = null;
  }
}
