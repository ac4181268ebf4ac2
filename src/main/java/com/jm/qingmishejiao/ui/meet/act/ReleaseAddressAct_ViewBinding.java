/*
 * Binds ReleaseAddressAct's map, list, search bar and city label by id, and routes clicks on the
 * search bar to onViewClicked. Unbind nulls those fields and detaches the click listener. It
 * throws IllegalStateException if it is called a second time.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jm.qingmishejiao.R;

public class ReleaseAddressAct_ViewBinding implements Unbinder {
  private ReleaseAddressAct target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been cleared.
   */
  private View rlSearchView;

  @UiThread
  public ReleaseAddressAct_ViewBinding(ReleaseAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseAddressAct_ViewBinding(final ReleaseAddressAct target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    // The failure message names both the field and the click method, since this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not open two
    // search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseAddressAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.rvAddress = null;
    target.rlSearch = null;
    target.tvCity = null;

    // Detaching the listener stops a later tap from calling onViewClicked on an unbound activity.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
