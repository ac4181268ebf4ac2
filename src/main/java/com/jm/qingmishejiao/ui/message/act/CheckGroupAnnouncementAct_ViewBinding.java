/*
 * Connects CheckGroupAnnouncementAct's avatar, name, time and content fields to the views with ids
 * iv_head, tv_name, tv_time and tv_content, and nulls them on unbind. Each lookup is required, so
 * a layout missing any of these ids makes binding fail instead of leaving a null field.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class CheckGroupAnnouncementAct_ViewBinding implements Unbinder {
  private CheckGroupAnnouncementAct target;

  @UiThread
  public CheckGroupAnnouncementAct_ViewBinding(CheckGroupAnnouncementAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckGroupAnnouncementAct_ViewBinding(CheckGroupAnnouncementAct target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGroupAnnouncementAct target = this.target;
    // Guards against a double unbind: the first call nulls target, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
