/*
 * ButterKnife binder for FriendInfoAct: it fills the four display fields from the given root and
 * attaches debounced listeners to the remark, photo and chat views, each passing the tapped view
 * to onViewClicked. unbind reverses this: it nulls the fields, detaches the listeners and clears
 * target, so a second call throws.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class FriendInfoAct_ViewBinding implements Unbinder {
    private FriendInfoAct target;

    /**
     * These click views have no matching activity fields, so they are held here only to detach
     * their listeners in unbind.
     */
    private View alterRemarkView, userPhotoView, chatView;

    @UiThread
    public FriendInfoAct_ViewBinding(FriendInfoAct target) {
        // Uses the decor view as the search root, so the content view must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendInfoAct_ViewBinding(final FriendInfoAct target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType also checks each view's class against the declared field type.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        // Required lookups throw if the layout lacks the id, and the message names the method
        // being bound.
        view = Utils.findRequiredView(source, R.id.tv_alter_remark, "method 'onViewClicked'");
        alterRemarkView = view;
        alterRemarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_user_photo, "method 'onViewClicked'");
        userPhotoView = view;
        userPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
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
        // A local copy lets the fields be cleared after this.target is nulled.
        FriendInfoAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.ivHead = null;
            target.tvNickname = null;
            target.tvMobile = null;
            target.tvAccount = null;

            alterRemarkView.setOnClickListener(null);
            alterRemarkView = null;

            userPhotoView.setOnClickListener(null);
            userPhotoView = null;

            chatView.setOnClickListener(null);
            chatView = null;

        }
    }
}
