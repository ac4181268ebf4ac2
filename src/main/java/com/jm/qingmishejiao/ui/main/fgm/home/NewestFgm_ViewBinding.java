/*
 * Connects NewestFgm to its layout. The constructor finds the list, banner, search bar and refresh
 * layout by id and stores them in the fragment's fields, throwing IllegalStateException if one is
 * missing or has the wrong type. Only the search bar gets a debouncing click listener, which calls
 * the fragment's no-argument onViewClicked. unbind nulls those fields, removes the listener, and
 * throws if called a second time.
 */
package com.jm.qingmishejiao.ui.main.fgm.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewestFgm_ViewBinding implements Unbinder {
  private NewestFgm target;

  private View llSearchView;

  @UiThread
  public NewestFgm_ViewBinding(final NewestFgm target, View source) {
    this.target = target;

    View view;
    target.rvNewest = Utils.findRequiredViewAsType(source, R.id.rv_newest, "field 'rvNewest'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // llSearchView keeps this view so unbind can remove the listener, which captures the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewest = null;
    target.banner = null;
    target.llSearch = null;
    target.smartRefreshLayout = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
