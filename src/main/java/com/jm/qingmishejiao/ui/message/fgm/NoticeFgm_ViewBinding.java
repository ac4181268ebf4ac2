package com.jm.qingmishejiao.ui.message.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeFgm_ViewBinding implements Unbinder {
  private NoticeFgm target;

  private View viewLlNotice;

  private View viewLlPush;

  @UiThread
  public NoticeFgm_ViewBinding(final NoticeFgm target, View source) {
    this.target = target;

    View view;
    target.vNotice = Utils.findRequiredView(source, R.id.v_notice, "field 'vNotice'");
    target.vPush = Utils.findRequiredView(source, R.id.v_push, "field 'vPush'");
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    viewLlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_push, "field 'llPush' and method 'onViewClicked'");
    target.llPush = Utils.castView(view, R.id.ll_push, "field 'llPush'", LinearLayout.class);
    viewLlPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNotic = Utils.findRequiredViewAsType(source, R.id.rv_notic, "field 'rvNotic'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNotice = null;
    target.vPush = null;
    target.ivNotice = null;
    target.llNotice = null;
    target.ivPush = null;
    target.llPush = null;
    target.rvNotic = null;
    target.smartRefreshLayout = null;

    viewLlNotice.setOnClickListener(null);
    viewLlNotice = null;
    viewLlPush.setOnClickListener(null);
    viewLlPush = null;
  }
}
