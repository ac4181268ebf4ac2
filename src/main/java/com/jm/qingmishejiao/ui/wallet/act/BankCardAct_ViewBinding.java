/*
 * Connects BankCardAct's card list and add-card button to the views under a root, and undoes that
 * on unbind. The button runs onViewClicked through a debouncing listener, so quick repeated taps
 * open AddBankCardAct once. The layout must hold both rv_card and btn_add_card, or the lookup
 * fails.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class BankCardAct_ViewBinding implements Unbinder {
    private BankCardAct target;

    private View btnAddCardView;

    @UiThread
    public BankCardAct_ViewBinding(BankCardAct target) {
        // The activity window's decor view serves as the default lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardAct_ViewBinding(final BankCardAct target, View source) {
        this.target = target;

        View view;
        target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_card, "method 'onViewClicked'");
        // Kept so that unbind can remove the listener.
        btnAddCardView = view;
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
        BankCardAct target = this.target;
        // Throws when the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCard = null;

        // Removing the listener drops its reference to the activity.
        btnAddCardView.setOnClickListener(null);
        btnAddCardView = null;
    }
}
