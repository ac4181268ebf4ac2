/*
 * Looks up six views of an UploadIDAct inside a root view and stores them in the activity's
 * fields. It then wires three containers (rl_positive, rl_back, rl_face) to the activity's single
 * onViewClicked, which tells them apart by the view passed in. The containers are kept here so
 * that unbind can later detach their listeners and drop every reference. unbind may be called only
 * once per binding.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class UploadIDAct_ViewBinding implements Unbinder {
  private UploadIDAct target;

  private View rlPositive;

  private View rlBack;

  private View rlFace;

  @UiThread
  public UploadIDAct_ViewBinding(UploadIDAct target) {
    // With no explicit root, the activity window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIDAct_ViewBinding(final UploadIDAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view is not of the given
    // class, and the quoted text names the field in the error.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivCheckState = Utils.findRequiredViewAsType(source, R.id.iv_check_state, "field 'ivCheckState'", ImageView.class);
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
    target.llCheckState = Utils.findRequiredViewAsType(source, R.id.ll_check_state, "field 'llCheckState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_positive, "method 'onViewClicked'");
    rlPositive = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_face, "method 'onViewClicked'");
    rlFace = view;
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
    UploadIDAct target = this.target;
    // The target is read and nulled before anything else, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPositive = null;
    target.ivBack = null;
    target.ivFace = null;
    target.ivCheckState = null;
    target.tvCheckState = null;
    target.llCheckState = null;

    // The listeners are removed before the references are dropped, so the containers stop holding
    // anonymous listeners that capture the activity.
    rlPositive.setOnClickListener(null);
    rlPositive = null;
    rlBack.setOnClickListener(null);
    rlBack = null;
    rlFace.setOnClickListener(null);
    rlFace = null;
  }
}
