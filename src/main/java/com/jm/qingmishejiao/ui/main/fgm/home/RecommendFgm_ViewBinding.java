/*
 * Connects RecommendFgm's bound fields and its ll_search click to views in the inflated layout,
 * and undoes this on unbind. The constructor looks up each id under source and casts it to the
 * field's type, and fails with an exception naming the field if the view is missing or of another
 * type. The search click goes through DebouncingOnClickListener to target.onViewClicked. unbind
 * nulls the fields and the listener and may run only once.
 */
package com.jm.qingmishejiao.ui.main.fgm.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RecommendFgm_ViewBinding implements Unbinder {
  private RecommendFgm target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to target.
   */
  private View llSearchView;

  @UiThread
  public RecommendFgm_ViewBinding(final RecommendFgm target, View source) {
    this.target = target;

    View view;
    target.rvRecommond = Utils.findRequiredViewAsType(source, R.id.rv_recommond, "field 'rvRecommond'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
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
    RecommendFgm target = this.target;
    // The first unbind sets target to null, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommond = null;
    target.banner = null;
    target.smartRefreshLayout = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
