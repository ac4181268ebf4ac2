/*
 * Looks up GroupQRCodeAct's four views by id under a root view, the window's decor view by
 * default, and assigns them to its fields. unbind nulls the same fields and throws if called a
 * second time.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class GroupQRCodeAct_ViewBinding implements Unbinder {
  private GroupQRCodeAct target;

  @UiThread
  public GroupQRCodeAct_ViewBinding(GroupQRCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQRCodeAct_ViewBinding(GroupQRCodeAct target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'ivQRCode'", ImageView.class);
    target.ivQrColorHead = Utils.findRequiredViewAsType(source, R.id.iv_qrColor_head, "field 'ivQrColorHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQRCodeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivQRCode = null;
    target.ivQrColorHead = null;
  }
}
