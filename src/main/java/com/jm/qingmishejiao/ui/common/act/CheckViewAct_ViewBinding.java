/*
 * ButterKnife binder for CheckViewAct: the constructor finds the back control under the given root
 * view and attaches a debounced click listener that calls onViewClicked, and unbind detaches that
 * listener and drops both references.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class CheckViewAct_ViewBinding implements Unbinder {
    private CheckViewAct target;

    private View llClickBackView;

    @UiThread
    public CheckViewAct_ViewBinding(CheckViewAct target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckViewAct_ViewBinding(final CheckViewAct target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.ll_click_back, "method 'onViewClicked'");
        llClickBackView = view;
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
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            llClickBackView.setOnClickListener(null);
            llClickBackView = null;

        }
    }
}
