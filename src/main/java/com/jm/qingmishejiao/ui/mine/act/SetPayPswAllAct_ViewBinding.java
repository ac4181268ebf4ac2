/*
 * ButterKnife binding for SetPayPswAllAct. It finds the five views in the source view, the decor
 * view by default, and assigns them to the activity's fields, failing if any is missing or of the
 * wrong type. The code button gets a debounced listener that calls onViewClicked. That view is
 * also kept separately so unbind() can drop the listener after nulling every field. Calling
 * unbind() twice throws.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SetPayPswAllAct_ViewBinding implements Unbinder {
  private SetPayPswAllAct target;

  private View tvGetCodeView;

  @UiThread
  public SetPayPswAllAct_ViewBinding(SetPayPswAllAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPswAllAct_ViewBinding(final SetPayPswAllAct target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view;
    // The description names both the field and the method, so an error for a missing tv_get_code
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debouncing filters a rapid second tap, so one burst of taps calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPswAllAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.editPsw = null;
    target.editPsw2 = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
