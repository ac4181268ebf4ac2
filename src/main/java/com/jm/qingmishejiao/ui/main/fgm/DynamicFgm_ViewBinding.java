package com.jm.qingmishejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;

public class DynamicFgm_ViewBinding implements Unbinder {
  private DynamicFgm target;

  private View view2131296696;

  /**
   * Looks up every view at once, so a missing id or a wrong view type fails here rather than at
   * first use.
   */
  @UiThread
  public DynamicFgm_ViewBinding(final DynamicFgm target, View source) {
    this.target = target;

    View view;
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", NoScrollRecyclerView.class);
    target.VpDynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'VpDynamic'", ViewPager.class);
    // One lookup serves both the ivbRelease field and its click handler. The view is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivb_release, "field 'ivbRelease' and method 'onViewClicked'");
    target.ivbRelease = Utils.castView(view, R.id.ivb_release, "field 'ivbRelease'", ImageButton.class);
    view2131296696 = view;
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
    DynamicFgm target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.VpDynamic = null;
    target.ivbRelease = null;

    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
