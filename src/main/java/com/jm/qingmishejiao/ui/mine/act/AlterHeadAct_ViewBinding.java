/*
 * Connects AlterHeadAct's ivHead field to the iv_head view, and makes a tap on that view call
 * onViewClicked through a debouncing listener. unbind removes the listener and clears both
 * references.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class AlterHeadAct_ViewBinding implements Unbinder {
  private AlterHeadAct target;

  private View view2131296641;

  @UiThread
  public AlterHeadAct_ViewBinding(AlterHeadAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterHeadAct_ViewBinding(final AlterHeadAct target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and fails with this message if
    // iv_head is missing.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterHeadAct target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;

    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
