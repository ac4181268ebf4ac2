/*
 * Binds CheckGroupRedEnvelopeAct's views with ButterKnife. The constructor looks up each required
 * id in the source view, casts it and assigns it to the activity's field. The wallet link also
 * gets a debouncing click listener that calls onViewClicked. unbind reverses all of this: it nulls
 * every field, detaches the listener, and allows only one call.
 */
package com.jm.qingmishejiao.ui.radPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class CheckGroupRedEnvelopeAct_ViewBinding implements Unbinder {
  private CheckGroupRedEnvelopeAct target;

  /**
   * Kept so that unbind can remove the click listener from the same view later.
   */
  private View viewReceiverGoWallet;

  @UiThread
  public CheckGroupRedEnvelopeAct_ViewBinding(CheckGroupRedEnvelopeAct target) {
    // The one-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckGroupRedEnvelopeAct_ViewBinding(final CheckGroupRedEnvelopeAct target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The wallet link is looked up untyped first because the same view is needed both for the
    // typed field and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet' and method 'onViewClicked'");
    target.tvReceiverGoWallet = Utils.castView(view, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet'", TextView.class);
    viewReceiverGoWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.llMoneyParent = Utils.findRequiredViewAsType(source, R.id.ll_money_parent, "field 'llMoneyParent'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGroupRedEnvelopeAct target = this.target;
    // Clearing target marks the binding as used, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvMsg = null;
    target.tvReceiverGoWallet = null;
    target.tvName2 = null;
    target.llMoneyParent = null;
    target.tvEnd = null;

    // Detaching the listener stops any further click from reaching the activity once the bindings
    // are cleared.
    viewReceiverGoWallet.setOnClickListener(null);
    viewReceiverGoWallet = null;
  }
}
