/*
 * ButterKnife binder for DynamicMasterInfoAct: the constructor assigns the activity's six view
 * fields from the given root. It gives the follow, photo and chat views debounced listeners that
 * each pass the tapped view to onViewClicked, which switches on its id. unbind nulls the fields,
 * detaches the three listeners and clears target.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class DynamicMasterInfoAct_ViewBinding implements Unbinder {
    private DynamicMasterInfoAct target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View concernView, photoView, chatView;

    @UiThread
    public DynamicMasterInfoAct_ViewBinding(DynamicMasterInfoAct target) {
        // Searches the window's decor view, so this works only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicMasterInfoAct_ViewBinding(final DynamicMasterInfoAct target, View source) {
        this.target = target;
        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

        // findRequiredView throws if the id is absent and castView checks the view's type; the
        // same View serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.btn_concern, "field 'btnConcern' and method 'onViewClicked'");
        target.btnConcern = Utils.castView(view, R.id.btn_concern, "field 'btnConcern'", Button.class);
        concernView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // which keeps a double tap from sending two requests.
        concernView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        photoView = view;
        photoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
        target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
        chatView = view;
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the fields can still be cleared after this.target is nulled;
        // a second unbind throws instead.
        DynamicMasterInfoAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.ivHead = null;
            target.tvName = null;
            target.btnConcern = null;
            target.tvAccount = null;
            target.tvPhoto = null;
            target.btnChat = null;

            concernView.setOnClickListener(null);
            concernView = null;

            photoView.setOnClickListener(null);
            photoView = null;

            chatView.setOnClickListener(null);
            chatView = null;

        }
    }
}
