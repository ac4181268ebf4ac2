package com.jm.qingmishejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

/**
 * Binds MessageFgm's view fields and click targets to a layout. unbind reverses every step.
 */
public class MessageFgm_ViewBinding implements Unbinder {
    private MessageFgm target;

    private View viewNotice;
    private View viewMsg;
    private View viewTitleRight;

    @UiThread
    public MessageFgm_ViewBinding(final MessageFgm target, View source) {
        this.target = target;

        // findRequired* throws if the id is missing from the layout or has the wrong type. The
        // string names the field in that error.
        target.vpMsg = Utils.findRequiredViewAsType(source, R.id.vp_msg, "field 'vpMsg'", ViewPager.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.vNotice = Utils.findRequiredView(source, R.id.v_notice, "field 'vNotice'");
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.vMsg = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg'");
        target.vUnreadNotice = Utils.findRequiredView(source, R.id.v_unread_notice, "field 'vUnreadNotice'");
        target.tvUnreadMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_num, "field 'tvUnreadMsgNum'", TextView.class);
        viewNotice = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat taps, so onViewClicked is not entered
        // twice for one burst.
        viewNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewMsg = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
        viewMsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewTitleRight = Utils.findRequiredView(source, R.id.ll_title_right, "method 'onViewClicked'");
        viewTitleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFgm target = this.target;
        // A second unbind throws. Each bind must therefore be matched by exactly one unbind, as
        // done in onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // target is cleared first, so any later unbind call fails the check above.
        this.target = null;

        target.vpMsg = null;
        target.tvNotice = null;
        target.vNotice = null;
        target.tvMsg = null;
        target.vMsg = null;
        target.vUnreadNotice = null;
        target.tvUnreadMsgNum = null;

        // Detaching the listeners drops the last references from these views back to the fragment.
        viewNotice.setOnClickListener(null);
        viewNotice = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
