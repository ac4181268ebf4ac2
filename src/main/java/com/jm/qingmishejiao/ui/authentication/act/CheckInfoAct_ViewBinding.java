/*
 * Binds CheckInfoAct's review-status views, its name and ID fields, and its explanation text from
 * the layout by id; it attaches no click handlers. unbind may run only once and clears every bound
 * field.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class CheckInfoAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private CheckInfoAct target;

  @UiThread
  public CheckInfoAct_ViewBinding(CheckInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if the id is missing or the view has another type, so a layout change breaks
   * binding at once rather than later.
   */
  @UiThread
  public CheckInfoAct_ViewBinding(CheckInfoAct target, View source) {
    this.target = target;

    target.ivCheckState = Utils.findRequiredViewAsType(source, R.id.iv_check_state, "field 'ivCheckState'", ImageView.class);
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
    target.llCheckState = Utils.findRequiredViewAsType(source, R.id.ll_check_state, "field 'llCheckState'", LinearLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editID = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editID'", EditText.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInfoAct target = this.target;
    // A second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckState = null;
    target.tvCheckState = null;
    target.llCheckState = null;
    target.editName = null;
    target.editID = null;
    target.tvExplain = null;
  }
}
