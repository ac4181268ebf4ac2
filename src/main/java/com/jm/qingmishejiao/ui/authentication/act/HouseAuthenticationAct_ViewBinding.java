/*
 * Binds HouseAuthenticationAct's four view fields and routes taps on the house row to its
 * onViewClicked. The constructor looks views up by id under a root view, and unbind reverses every
 * assignment. The second constructor does the actual work; the first supplies the window's decor
 * view as the root.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class HouseAuthenticationAct_ViewBinding implements Unbinder {

    private HouseAuthenticationAct target;
    private View rlHouse;

    @UiThread
    public HouseAuthenticationAct_ViewBinding(HouseAuthenticationAct target){
        // Using the decor view as the root means ids are searched across the whole activity
        // window.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public HouseAuthenticationAct_ViewBinding(final HouseAuthenticationAct target, View source){
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the view is missing or
        // has the wrong type.
        target.ivHouse = Utils.findRequiredViewAsType(source,R.id.iv_house,"field 'ivHouse'", ImageView.class);
        target.ivCheckState = Utils.findRequiredViewAsType(source, R.id.iv_check_state, "field 'ivCheckState'", ImageView.class);
        target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
        target.llCheckState = Utils.findRequiredViewAsType(source, R.id.ll_check_state, "field 'llCheckState'", LinearLayout.class);
        // The row view is kept in a field so unbind can detach its listener later.
        View view = Utils.findRequiredView(source, R.id.rl_house, "method 'onViewClicked'");
        rlHouse = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseAuthenticationAct target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.ivHouse = null;
        target.ivCheckState = null;
        target.tvCheckState = null;
        target.llCheckState = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        rlHouse.setOnClickListener(null);
        rlHouse= null;
    }
}
