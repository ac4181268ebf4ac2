/*
 * Looks up the views of the group red-envelope screen into the activity's fields and routes clicks
 * on the mode-switch tip and the submit button to onViewClicked(View), passing the clicked view.
 * It is built once after the layout is set. Calling unbind once nulls every field and detaches
 * both listeners, and a second call throws. The two clickable views are also kept here because
 * unbind needs them after the activity's fields are cleared.
 */
package com.jm.qingmishejiao.ui.radPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SendGroupRedEnvelopeAct_ViewBinding implements Unbinder {
    private SendGroupRedEnvelopeAct target;

    /**
     * Kept so unbind can detach listeners after the matching activity fields are nulled.
     */
    private View tvTip2View;
    private View btnSubmitView;

    @UiThread
    public SendGroupRedEnvelopeAct_ViewBinding(SendGroupRedEnvelopeAct target) {
        // The decor view is the search root, so the content view must be set first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendGroupRedEnvelopeAct_ViewBinding(final SendGroupRedEnvelopeAct target, View source) {
        this.target = target;

        target.mEditNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEditNum'", EditText.class);
        target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
        target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
        View view;
        // Fetched untyped so one instance serves both the typed field and the listener; the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_tip2, "field 'mTvTip2' and method 'onViewClicked'");
        target.mTvTip2 = Utils.castView(view, R.id.tv_tip2, "field 'mTvTip2'", TextView.class);
        tvTip2View = view;
        // The debouncing listener drops a click arriving before the previous one has finished
        // posting, so a fast double tap toggles the mode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.tvRedEnvelopeMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_money, "field 'tvRedEnvelopeMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The same debounce keeps a quick double tap on submit from running validation and opening
        // the pay window twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
        target.llRedEnvelopeRoot = Utils.findRequiredViewAsType(source, R.id.ll_red_envelope_root, "field 'llRedEnvelopeRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGroupRedEnvelopeAct target = this.target;
        // The nulled target is the flag that makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditNum = null;
        target.mEditMoney = null;
        target.mTvTip1 = null;
        target.mTvTip2 = null;
        target.mEditContent = null;
        target.mTvMoney = null;
        target.tvRedEnvelopeMoney = null;
        target.btnSubmit = null;
        target.tvGroupNum = null;
        target.llRedEnvelopeRoot = null;

        // Both listeners capture the activity, so detaching them lets the views stop referencing
        // it.
        tvTip2View.setOnClickListener(null);
        tvTip2View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
