/*
 * Wires MineInfoAct's views and clicks to the activity. The constructor looks up each view by id
 * inside a source view, assigns the typed fields the activity declares with @BindView, and
 * attaches a debounced listener that forwards each click to onViewClicked. The click targets are
 * also kept here so unbind can detach their listeners and clear the activity's fields; unbind may
 * run only once per binding.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class MineInfoAct_ViewBinding implements Unbinder {
  private MineInfoAct target;

  /**
   * Click targets are held only so unbind can remove their listeners; tv_basic_info and tv_intent
   * have no field in the activity and are kept only here.
   */
  private View ivHeadView;

  private View llNameView;

  private View llMobileView;

  private View llAccountView;

  private View llQRcodeView;

  private View tvBasicInfoView;

  private View tvIntentView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public MineInfoAct_ViewBinding(MineInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoAct_ViewBinding(final MineInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the layout, rather than leaving ivHead null.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView before it is stored.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onViewClicked'");
    target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_QRcode, "field 'llQRcode' and method 'onViewClicked'");
    target.llQRcode = Utils.castView(view, R.id.ll_QRcode, "field 'llQRcode'", LinearLayout.class);
    llQRcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id needs only a listener, so the view is kept here and not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_basic_info, "method 'onViewClicked'");
    tvBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intent, "method 'onViewClicked'");
    tvIntentView = view;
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
    MineInfoAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views; any later use of them in MineInfoAct
    // would meet null.
    target.ivHead = null;
    target.tvName = null;
    target.tvMobile = null;
    target.llName = null;
    target.llMobile = null;
    target.tvAccount = null;
    target.llAccount = null;
    target.llQRcode = null;

    // Removing the listeners stops clicks from reaching the released activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llQRcodeView.setOnClickListener(null);
    llQRcodeView = null;
    tvBasicInfoView.setOnClickListener(null);
    tvBasicInfoView = null;
    tvIntentView.setOnClickListener(null);
    tvIntentView = null;
  }
}
