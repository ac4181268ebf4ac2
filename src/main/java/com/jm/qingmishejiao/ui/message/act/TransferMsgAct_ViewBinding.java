/*
 * Connects TransferMsgAct to its layout. The two-argument constructor finds the eight view fields
 * in the source view and assigns them to the activity. For the confirm button and the check-money
 * label, it also installs debouncing click listeners that forward to onViewClicked. The
 * one-argument constructor uses the window's decor view as the source. unbind clears every field
 * and both listeners, and throws on a second call.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

//带有Unbinder的绑定
public class TransferMsgAct_ViewBinding implements Unbinder {
    /**
     * Stays non-null while bound. Setting it to null in unbind marks the bindings as cleared.
     */
    private TransferMsgAct target;

    /**
     * Kept so that unbind can detach the confirm button's click listener.
     */
    private View view2131296357;
    /**
     * Kept so that unbind can detach the check-money label's click listener.
     */
    private View view2131297506;

    @UiThread
    public TransferMsgAct_ViewBinding(TransferMsgAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferMsgAct_ViewBinding(final TransferMsgAct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view's type differs from
        // the field's type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        // Fetched as a plain View and cast afterwards, because this view is both the btnConfirm
        // field and a click target.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_money, "field 'tvCheckMoney' and method 'onViewClicked'");
        target.tvCheckMoney = Utils.castView(view, R.id.tv_check_money, "field 'tvCheckMoney'", TextView.class);
        view2131297506 = view;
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
        TransferMsgAct target = this.target;
        // A repeated unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvMoney = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.ivStatus = null;
        target.btnConfirm = null;
        target.tvTip = null;
        target.tvCheckMoney = null;

        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131297506.setOnClickListener(null);
        view2131297506 = null;
    }
}
