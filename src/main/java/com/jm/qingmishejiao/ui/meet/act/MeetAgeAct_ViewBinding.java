/*
 * Connects MeetAgeAct's annotated fields to the views of its layout and routes clicks on the
 * unlimited checkbox to onViewClicked through a debouncing listener. The constructor fills the
 * fields and keeps the checkbox view so that unbind can detach its listener later. unbind clears
 * the fields and the target, and a second call throws IllegalStateException.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;

public class MeetAgeAct_ViewBinding implements Unbinder {
  private MeetAgeAct target;

  private View cbUnlimitView;

  @UiThread
  public MeetAgeAct_ViewBinding(MeetAgeAct target) {
    // With no source given, the views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetAgeAct_ViewBinding(final MeetAgeAct target, View source) {
    this.target = target;

    View view;
    target.editMinAge = Utils.findRequiredViewAsType(source, R.id.edit_min_age, "field 'editMinAge'", MyClearEditText.class);
    target.editMaxAge = Utils.findRequiredViewAsType(source, R.id.edit_max_age, "field 'editMaxAge'", MyClearEditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // A required lookup throws if the id is missing from the layout, and the message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.cb_unlimit, "field 'cbUnlimit' and method 'onViewClicked'");
    target.cbUnlimit = Utils.castView(view, R.id.cb_unlimit, "field 'cbUnlimit'", CheckBox.class);
    // Kept only so that unbind can remove the listener.
    cbUnlimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetAgeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMinAge = null;
    target.editMaxAge = null;
    target.tvArea = null;
    target.cbUnlimit = null;
    target.rlAge = null;

    // Detaching the listener stops further clicks from reaching the cleared activity.
    cbUnlimitView.setOnClickListener(null);
    cbUnlimitView = null;
  }
}
