/*
 * Looks up the views of the private red-envelope check screen and stores them in the activity's
 * package-visible fields, then routes clicks on the receiver wallet text to the activity's
 * no-argument onViewClicked. It is built once, after the activity's content is set. Calling unbind
 * once clears every stored view and detaches that click listener. The stored target doubles as the
 * bound/unbound flag, so a second unbind fails instead of running twice.
 */
package com.jm.qingmishejiao.ui.radPacket;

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

public class CheckPrivateRedEnvelopeAct_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how unbind detects a repeated call.
     */
    private CheckPrivateRedEnvelopeAct target;

    /**
     * Held separately because unbind nulls the activity's field before it detaches the listener,
     * and it still needs a reference to the same view to do that.
     */
    private View tvReceiverGoWalletView;

    @UiThread
    public CheckPrivateRedEnvelopeAct_ViewBinding(CheckPrivateRedEnvelopeAct target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPrivateRedEnvelopeAct_ViewBinding(final CheckPrivateRedEnvelopeAct target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent or the view has
        // another type, and the quoted field name goes into that error message.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
        // Only a plain View is needed here, so there is no typed cast.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.llItemCheckRedEnvelope = Utils.findRequiredViewAsType(source, R.id.ll_item_check_red_envelope, "field 'llItemCheckRedEnvelope'", LinearLayout.class);
        target.tvReceiverMoney = Utils.findRequiredViewAsType(source, R.id.tv_receiver_money, "field 'tvReceiverMoney'", TextView.class);
        View view;
        // Fetched untyped first so the same instance can be both cast into the field and given the
        // listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet' and method 'onViewClicked'");
        target.tvReceiverGoWallet = Utils.castView(view, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet'", TextView.class);
        tvReceiverGoWalletView = view;
        // The debouncing listener drops a click that comes in before the previous click has
        // finished posting, so a double tap opens the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llReceiverParent = Utils.findRequiredViewAsType(source, R.id.ll_receiver_parent, "field 'llReceiverParent'", LinearLayout.class);
        target.llUserInfoParent = Utils.findRequiredViewAsType(source, R.id.ll_user_info_parent, "field 'llUserInfoParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPrivateRedEnvelopeAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so the guard above trips on any later call.
        this.target = null;

        target.imgHead = null;
        target.tvName = null;
        target.tvUserName = null;
        target.tvContent = null;
        target.tvMoney = null;
        target.tvMsg = null;
        target.ivHead = null;
        target.tvTime = null;
        target.tvNum = null;
        target.tvMax = null;
        target.viewDivider = null;
        target.llItemCheckRedEnvelope = null;
        target.tvReceiverMoney = null;
        target.tvReceiverGoWallet = null;
        target.llReceiverParent = null;
        target.llUserInfoParent = null;

        // The anonymous listener captures the activity, so detaching it lets the view stop
        // referencing the activity after unbinding.
        tvReceiverGoWalletView.setOnClickListener(null);
        tvReceiverGoWalletView = null;
    }
}
