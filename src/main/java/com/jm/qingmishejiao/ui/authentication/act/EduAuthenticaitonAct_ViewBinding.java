/*
 * Wires EduAuthenticaitonAct's views and click handlers. The constructor looks up each required
 * view in the source view, casts it into the activity's field, and attaches debouncing click
 * listeners that forward to onViewClicked. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may succeed only once per binding because it nulls target.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class EduAuthenticaitonAct_ViewBinding implements Unbinder {
  private EduAuthenticaitonAct target;

  private View ivCheckStateView;

  private View rlEduView;

  @UiThread
  public EduAuthenticaitonAct_ViewBinding(EduAuthenticaitonAct target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduAuthenticaitonAct_ViewBinding(final EduAuthenticaitonAct target, View source) {
    this.target = target;

    View view;
    // iv_check_state is both a field and a click target, so the view is also kept in
    // ivCheckStateView for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_check_state, "field 'ivCheckState' and method 'onViewClicked'");
    target.ivCheckState = Utils.castView(view, R.id.iv_check_state, "field 'ivCheckState'", ImageView.class);
    ivCheckStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
    target.llCheckState = Utils.findRequiredViewAsType(source, R.id.ll_check_state, "field 'llCheckState'", LinearLayout.class);
    target.editCollege = Utils.findRequiredViewAsType(source, R.id.edit_college, "field 'editCollege'", EditText.class);
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", EditText.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.ivEdu = Utils.findRequiredViewAsType(source, R.id.iv_edu, "field 'ivEdu'", ImageView.class);
    // rl_edu has no field in the activity, only a click listener, so it is looked up as a plain
    // View.
    view = Utils.findRequiredView(source, R.id.rl_edu, "method 'onViewClicked'");
    rlEduView = view;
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
    EduAuthenticaitonAct target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckState = null;
    target.tvCheckState = null;
    target.llCheckState = null;
    target.editCollege = null;
    target.editId = null;
    target.tvExplain = null;
    target.ivEdu = null;

    // Listeners are detached from the saved view references, because the activity's own fields
    // were already nulled above.
    ivCheckStateView.setOnClickListener(null);
    ivCheckStateView = null;
    rlEduView.setOnClickListener(null);
    rlEduView = null;
  }
}
