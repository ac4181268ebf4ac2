package com.jm.qingmishejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.viewpager.NoScrollViewPager;
import com.jm.qingmishejiao.R;

public class MeetFgm_ViewBinding implements Unbinder {
  private MeetFgm target;

  private View view2131296838;

  private View view2131296792;

  private View view2131296724;

  private View view2131297306;

  @UiThread
  public MeetFgm_ViewBinding(final MeetFgm target, View source) {
    this.target = target;

    View view;
    // Fields are bound first, then click targets. A missing id or a wrong type throws during
    // binding rather than later.
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.tvMeet = Utils.findRequiredViewAsType(source, R.id.tv_meet, "field 'tvMeet'", TextView.class);
    target.viewMeet = Utils.findRequiredView(source, R.id.view_meet, "field 'viewMeet'");
    target.tvAct = Utils.findRequiredViewAsType(source, R.id.tv_act, "field 'tvAct'", TextView.class);
    target.viewAct = Utils.findRequiredView(source, R.id.view_act, "field 'viewAct'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvNewMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_msg, "field 'tvNewMsg'", TextView.class);
    // The four click targets have no fields. Each view is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, because onViewClicked branches on its id and uses it as the
        // popup anchor.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meet, "method 'onViewClicked'");
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_act, "method 'onViewClicked'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_right, "method 'onViewClicked'");
    view2131297306 = view;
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
    MeetFgm target = this.target;
    // Clearing target before anything else makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftText = null;
    target.tvMeet = null;
    target.viewMeet = null;
    target.tvAct = null;
    target.viewAct = null;
    target.viewPager = null;
    target.ivTitleLeft = null;
    target.tvTitleLeft = null;
    target.tvNewMsg = null;

    // Listeners are removed last, and each view reference is dropped after its listener is
    // detached.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
