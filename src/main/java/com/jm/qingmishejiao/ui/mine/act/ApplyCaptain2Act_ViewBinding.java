/*
 * Finds five views in the source view and stores them on ApplyCaptain2Act: the account label, the
 * name, mobile and reason EditTexts, and the reason counter view. unbind sets all five back to
 * null.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ApplyCaptain2Act_ViewBinding implements Unbinder {
  private ApplyCaptain2Act target;

  @UiThread
  public ApplyCaptain2Act_ViewBinding(ApplyCaptain2Act target) {
    // The default root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCaptain2Act_ViewBinding(ApplyCaptain2Act target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, naming the field
    // in the message.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.tvSumFont = Utils.findRequiredViewAsType(source, R.id.tvSumFont, "field 'tvSumFont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCaptain2Act target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.editName = null;
    target.editMobile = null;
    target.editReason = null;
    target.tvSumFont = null;
  }
}
