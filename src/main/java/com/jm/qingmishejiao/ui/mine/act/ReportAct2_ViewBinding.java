/*
 * Connects ReportAct2's four view fields to the views in its layout. The constructor looks up each
 * required id in the source view and assigns it to the target. unbind clears those fields again. A
 * second unbind throws, because the stored target has already been cleared.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class ReportAct2_ViewBinding implements Unbinder {
  private ReportAct2 target;

  @UiThread
  public ReportAct2_ViewBinding(ReportAct2 target) {
    // With no source given, views are looked up in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAct2_ViewBinding(ReportAct2 target, View source) {
    this.target = target;

    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAct2 target = this.target;
    // Clearing target first makes any repeated unbind fail here rather than touch the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhotoNum = null;
    target.rvPhoto = null;
    target.tvContentNum = null;
    target.editContent = null;
  }
}
