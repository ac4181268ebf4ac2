/*
 * Binds JoinGroupExamineAct to its layout. Each view field is looked up by id with a type check,
 * and the confirm button is both stored and given a debouncing click listener that forwards the
 * clicked view to onViewClicked. unbind nulls every field, removes that listener, and throws if it
 * is called a second time.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.MyCircleImageView;
import com.jm.qingmishejiao.R;

public class JoinGroupExamineAct_ViewBinding implements Unbinder {
    private JoinGroupExamineAct target;

    private View view7f090065;

    @UiThread
    public JoinGroupExamineAct_ViewBinding(JoinGroupExamineAct target) {
        // With no explicit root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinGroupExamineAct_ViewBinding(final JoinGroupExamineAct target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyCircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding, so the handler receives this
        // button and its id matches the case in onViewClicked's switch.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view7f090065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinGroupExamineAct target = this.target;
        // Guards against a second unbind; target is cleared right after the check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvContent = null;
        target.btnConfirm = null;
        target.tvNum = null;
        target.recyclerview = null;

        // Dropping the listener leaves the button holding no reference to the activity.
        view7f090065.setOnClickListener(null);
        view7f090065 = null;
    }
}
