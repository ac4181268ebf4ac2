/*
 * Connects a PersonalHomePageAct to the views of its window and routes clicks on three of them to
 * the activity's onViewClicked. The constructor looks up each view by id under a source view and
 * stores it in the matching field of the target. It also keeps the three clickable views in its
 * own fields so that unbind can later detach their listeners. unbind clears every field and may
 * run only once, because a second call finds the target already gone and throws.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;

/**
 * ButterKnife Unbinder for PersonalHomePageAct; one instance serves one activity, from
 * construction until unbind.
 */
public class PersonalHomePageAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null is what marks the bindings as already
     * released.
     */
    private PersonalHomePageAct target;
    /**
     * Each of these is the same view object that is stored in the matching target field, kept here
     * only so that unbind can remove its click listener.
     */
    private View view2131297436;
    private View view2131297585;
    private View view2131297566;

    @UiThread
    public PersonalHomePageAct_ViewBinding(PersonalHomePageAct target) {
        // Searches from the window's decor view, so every id must resolve somewhere in the whole
        // window; a required lookup that finds nothing fails with an exception quoting the field
        // description.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalHomePageAct_ViewBinding(final PersonalHomePageAct target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The view is first fetched untyped so that one reference can both carry the listener and
        // be cast into the field; the description names the field and the method so that a failed
        // lookup points at both.
        view2131297436 = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
        target.toolbarRight = Utils.castView(view2131297436, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
        // ButterKnife's debouncing listener swallows rapid repeat clicks and forwards only the
        // accepted one to doClick.
        view2131297436.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this one handler, so onViewClicked has to tell
                // them apart by the id of the view it is passed.
                target.onViewClicked(p0);
            }
        });

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", NoScrollRecyclerView.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvOccoupation = Utils.findRequiredViewAsType(source, R.id.tv_occoupation, "field 'tvOccoupation'", TextView.class);
        view2131297585 = Utils.findRequiredView(source, R.id.tv_hello, "field 'tvHello' and method 'onViewClicked'");
        target.tvHello = Utils.castView(view2131297585, R.id.tv_hello, "field 'tvHello'", TextView.class);
        view2131297585.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131297566 = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        // tvFollow is cast as a ToggleButton, so the layout view with this id must be a
        // ToggleButton or a subclass, otherwise castView fails.
        target.tvFollow = Utils.castView(view2131297566, R.id.tv_follow, "field 'tvFollow'", ToggleButton.class);
        view2131297566.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.tvAgeGirl = Utils.findRequiredViewAsType(source, R.id.tv_age_girl, "field 'tvAgeGirl'", TextView.class);
        target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalHomePageAct target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that any later call reaches the guard
        // above.
        this.target = null;

        target.viewPager = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.ivBg = null;
        target.ivHead = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.rvTitle = null;
        target.llChat = null;
        target.tvContent = null;
        target.tvCity = null;
        target.tvOccoupation = null;
        target.tvHello = null;
        target.tvFollow = null;
        target.editComment = null;
        target.ivEmoji = null;
        target.llComment = null;
        target.tvAgeGirl = null;
        target.tvAgeBoy = null;

        // Removing the listeners drops the anonymous instances that capture target, so the views
        // no longer reference the activity.
        view2131297436.setOnClickListener(null);
        view2131297436 = null;
        view2131297585.setOnClickListener(null);
        view2131297585 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
    }
}
