/*
 * Connects ReleaseVideoAct's layout views to its fields and click handler. The constructor looks
 * up each required view under the given root, stores it on the target, and gives cv_video and
 * btn_finish debounced listeners that call target.onViewClicked. unbind reverses all of this
 * exactly once.
 */
package com.jm.qingmishejiao.ui.world.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ReleaseVideoAct_ViewBinding implements Unbinder {
  private ReleaseVideoAct target;

  private View cvVideoView;
  private View btnFinishView;

  /**
   * Uses the window's decor view as the lookup root, so every bound view must be inside the
   * activity's window.
   */
  @UiThread
  public ReleaseVideoAct_ViewBinding(ReleaseVideoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseVideoAct_ViewBinding(final ReleaseVideoAct target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout or has the wrong type,
    // and the message names the field.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_video, "field 'cvVideo' and method 'onViewClicked'");
    target.cvVideo = Utils.castView(view, R.id.cv_video, "field 'cvVideo'", CardView.class);
    // The clickable views are kept so that unbind can detach their listeners.
    cvVideoView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, which limits repeated uploads from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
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
    ReleaseVideoAct target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.ivVideoImg = null;
    target.tvDuration = null;
    target.cvVideo = null;
    target.btnFinish = null;

    cvVideoView.setOnClickListener(null);
    cvVideoView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
