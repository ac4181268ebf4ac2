/*
 * Holds SignUpAct's ButterKnife binding. The one-argument constructor searches the activity's
 * decor view, and the two-argument one assigns rvSignUp from R.id.rv_sign_up, failing if that view
 * is missing or is not a RecyclerView. unbind clears target before the field, so a second call
 * throws.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class SignUpAct_ViewBinding implements Unbinder {
    private SignUpAct target;

    @UiThread
    public SignUpAct_ViewBinding(SignUpAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpAct_ViewBinding(SignUpAct target, View source) {
        this.target = target;

        target.rvSignUp = Utils.findRequiredViewAsType(source, R.id.rv_sign_up, "field 'rvSignUp'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSignUp = null;
    }
}
