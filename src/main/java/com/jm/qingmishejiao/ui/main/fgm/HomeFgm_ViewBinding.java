package com.jm.qingmishejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class HomeFgm_ViewBinding implements Unbinder {
  private HomeFgm target;

  private View view2131297654;

  private View view2131297693;

  @UiThread
  public HomeFgm_ViewBinding(final HomeFgm target, View source) {
    this.target = target;

    View view;
    // Both tab labels are fields and click targets. Each view is kept so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked picks the page from its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onViewClicked'");
    target.tvNewest = Utils.castView(view, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivHomeLink1 = Utils.findRequiredViewAsType(source, R.id.iv_home_link1, "field 'ivHomeLink1'", ImageView.class);
    target.ivHomelink2 = Utils.findRequiredViewAsType(source, R.id.iv_homelink2, "field 'ivHomelink2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFgm target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
    target.tvNewest = null;
    target.viewpager = null;
    target.ivHomeLink1 = null;
    target.ivHomelink2 = null;

    // The fields are nulled first, then the listeners are removed from the views held here.
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
  }
}
