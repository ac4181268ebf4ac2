/*
 * Connects AddBankCardAct's four EditText fields and its confirm button to the views under a given
 * root, and undoes that on unbind. Lookups go through ButterKnife's Utils, which fail when an id
 * is missing or has the wrong type. The layout must therefore hold edit_name, edit_bank,
 * edit_bank_address, edit_bank_account and btn_confirm.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class AddBankCardAct_ViewBinding implements Unbinder {
    private AddBankCardAct target;

    private View btnConfirmView;

    @UiThread
    public AddBankCardAct_ViewBinding(AddBankCardAct target) {
        // Without an explicit root, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardAct_ViewBinding(final AddBankCardAct target, View source) {
        this.target = target;

        View view;
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
        target.editBankAddress = Utils.findRequiredViewAsType(source, R.id.edit_bank_address, "field 'editBankAddress'", EditText.class);
        target.editBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_bank_account, "field 'editBankAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // The button is kept so unbind can detach its listener.
        btnConfirmView = view;
        // DebouncingOnClickListener drops taps that follow in quick succession, so a fast double
        // tap calls onViewClicked once.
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
        AddBankCardAct target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editName = null;
        target.editBank = null;
        target.editBankAddress = null;
        target.editBankAccount = null;

        // Detaching the listener releases the anonymous listener's reference to the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
