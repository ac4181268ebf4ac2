/*
 * Binds CreateGroupAct's avatar, area and name views and sends taps on the avatar and area views
 * to onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners as well as null the target's fields.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class CreateGroupAct_ViewBinding implements Unbinder {
  private CreateGroupAct target;

  private View ivHeadClickView;

  private View tvAreaClickView;

  @UiThread
  public CreateGroupAct_ViewBinding(CreateGroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupAct_ViewBinding(final CreateGroupAct target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener. The descriptive string appears
    // only in the failure message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadClickView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a rapid
    // double tap does not open the photo dialog or the address screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvArea = null;
    target.edtName = null;

    // Listeners are removed so these views stop referencing the activity after unbind.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
  }
}
