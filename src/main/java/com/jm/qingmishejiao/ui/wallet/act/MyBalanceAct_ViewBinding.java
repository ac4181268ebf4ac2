/*
 * Connects MyBalanceAct's balance text and withdraw button to the views under a root, and clears
 * them on unbind. The button calls onViewClicked through a debouncing listener, so a quick double
 * tap starts WithdrawAct once. tv_balance must be a TextView and btn_withdraw must exist, or the
 * lookup fails.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class MyBalanceAct_ViewBinding implements Unbinder {
    private MyBalanceAct target;

    private View btnWithdrawView;

    @UiThread
    public MyBalanceAct_ViewBinding(MyBalanceAct target) {
        // Defaults the lookup root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBalanceAct_ViewBinding(final MyBalanceAct target, View source) {
        this.target = target;

        View view;
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
        // Kept so that unbind can detach the click listener.
        btnWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBalanceAct target = this.target;
        // A second unbind throws, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;

        // Detaching the listener releases its reference to the activity.
        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
    }
}
