/*
 * Wires EntAuthenticationAct's views: the constructor finds each required view under the source,
 * casts it into the activity's fields, and attaches a debouncing listener on rl_aut that calls
 * onViewClicked. unbind clears those fields and the listener, and it throws if the binding was
 * already cleared.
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

public class EntAuthenticationAct_ViewBinding implements Unbinder {
  private EntAuthenticationAct target;

  private View rlAutView;

  @UiThread
  public EntAuthenticationAct_ViewBinding(EntAuthenticationAct target) {
    // Defaults the lookup root to the window's decor view, so all bound ids must exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntAuthenticationAct_ViewBinding(final EntAuthenticationAct target, View source) {
    this.target = target;

    View view;
    target.editEnt = Utils.findRequiredViewAsType(source, R.id.edit_ent, "field 'editEnt'", EditText.class);
    target.ivAut = Utils.findRequiredViewAsType(source, R.id.iv_aut, "field 'ivAut'", ImageView.class);
    target.ivCheckState = Utils.findRequiredViewAsType(source, R.id.iv_check_state, "field 'ivCheckState'", ImageView.class);
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
    target.llCheckState = Utils.findRequiredViewAsType(source, R.id.ll_check_state, "field 'llCheckState'", LinearLayout.class);
    // rl_aut is only a click target with no field, so it is kept in rlAutView for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.rl_aut, "method 'onViewClicked'");
    rlAutView = view;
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
    EntAuthenticationAct target = this.target;
    // The first unbind nulls target, so a repeated call fails here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEnt = null;
    target.ivAut = null;
    target.ivCheckState = null;
    target.tvCheckState = null;
    target.llCheckState = null;

    rlAutView.setOnClickListener(null);
    rlAutView = null;
  }
}
