/*
 * Connects a CircleOfFriendsAct screen to its layout: it fills the activity's view fields and
 * sends clicks on seven of those views to the activity's single onViewClicked method. The
 * constructor finds every view by id under a root view. The seven clickable views are also kept in
 * this object's own fields so that unbind can remove their listeners later. unbind clears the
 * activity's view fields and those listeners, and it may run only once per binding.
 */
package com.jm.qingmishejiao.ui.circle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class CircleOfFriendsAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, so a null value also means the bindings
     * were already cleared.
     */
    private CircleOfFriendsAct target;

    /**
     * These hold the clickable views separately from the activity's fields because unbind clears
     * the activity's fields first and still needs these views to remove their listeners.
     */
    private View ivBgClickView;
    private View ivHeadClickView;
    private View llFollowCountClickView;
    private View llFansCountClickView;
    private View ivMsgClickView;
    private View llHotClickView;
    private View llFriendClickView;

    @UiThread
    public CircleOfFriendsAct_ViewBinding(CircleOfFriendsAct target) {
        // The window's decor view is used as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleOfFriendsAct_ViewBinding(final CircleOfFriendsAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when no view has this id. The description string only names the
        // field and the handler in that error. castView on the next line then checks that the view
        // is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
        target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        ivBgClickView = view;
        // Butterknife's debouncing listener ignores a further click on a debounced view until its
        // re-enable runnable has run on the main thread, so a fast double tap reaches the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All seven listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUnreadMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_num, "field 'tvUnreadMsgNum'", TextView.class);
        target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_follow_count, "field 'llFollowCount' and method 'onViewClicked'");
        target.llFollowCount = Utils.castView(view, R.id.ll_follow_count, "field 'llFollowCount'", LinearLayout.class);
        llFollowCountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fans_count, "field 'llFansCount' and method 'onViewClicked'");
        target.llFansCount = Utils.castView(view, R.id.ll_fans_count, "field 'llFansCount'", LinearLayout.class);
        llFansCountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        ivMsgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        // No type is passed here, so viewHot is bound as a plain View without a cast check.
        target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
        view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
        target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        llHotClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
        // Like viewHot, viewFriend is bound as a plain View.
        target.viewFriend = Utils.findRequiredView(source, R.id.view_friend, "field 'viewFriend'");
        view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
        target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
        llFriendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // viewPager is bound last and has no click listener.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local variable and set to null before anything is cleared. A
        // second call then fails this check and throws instead of clearing already-null views.
        CircleOfFriendsAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments remove the activity's references to views in the layout. After this,
        // reading any of these fields in the activity returns null.
        target.ivBg = null;
        target.tvName = null;
        target.ivHead = null;
        target.tvUnreadMsgNum = null;
        target.tvFollowCount = null;
        target.llFollowCount = null;
        target.tvFansCount = null;
        target.llFansCount = null;
        target.ivMsg = null;
        target.tvHot = null;
        target.viewHot = null;
        target.llHot = null;
        target.tvFriend = null;
        target.viewFriend = null;
        target.llFriend = null;
        target.viewPager = null;

        // Each anonymous listener holds target. Removing the listener stops a click after unbind
        // from calling onViewClicked on the activity, and setting the field to null drops this
        // object's reference to the view.
        ivBgClickView.setOnClickListener(null);
        ivBgClickView = null;
        ivHeadClickView.setOnClickListener(null);
        ivHeadClickView = null;
        llFollowCountClickView.setOnClickListener(null);
        llFollowCountClickView = null;
        llFansCountClickView.setOnClickListener(null);
        llFansCountClickView = null;
        ivMsgClickView.setOnClickListener(null);
        ivMsgClickView = null;
        llHotClickView.setOnClickListener(null);
        llHotClickView = null;
        llFriendClickView.setOnClickListener(null);
        llFriendClickView = null;
    }
}
