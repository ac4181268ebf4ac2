/*
 * Connects a MineFgm instance to the views of an already inflated layout and sends their clicks
 * back to it. The constructor looks up each view by id under the given root and stores most of
 * them in the fragment's fields. It attaches a debouncing click listener to the clickable ones and
 * keeps those views in private fields of its own. unbind() reverses both steps: it nulls the
 * fragment's view fields and detaches every listener the constructor attached. The constructor
 * must run before the fragment reads any bound field, and unbind may run only once.
 */
package com.jm.qingmishejiao.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

/**
 * After unbind the instance cannot be reused, because target stays null and a second unbind
 * throws.
 */
public class MineFgm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as a repeated call.
   */
  private MineFgm target;

  /**
   * Each ...View field holds a view that was given a click listener, so unbind can remove that
   * listener later; views that are only read, such as tvName, get no field here.
   */
  private View tvSelectServerView;

  private View tvApplyCaptainView;

  private View tvVipView;

  private View llUserInfoView;

  private View tvMenuView;

  private View tvSettingView;

  private View tvWalletView;

  private View llRecentVisitView;

  private View ivRightTitleView;

  private View tvAuthenticationView;

  private View llInvitationFriendView;

  private View tvMyCollectionView;

  private View rlDynamicView;

  private View rlFirendView;

  private View rlGroupchatView;

  private View rlFollowView;

  private View rlFansView;

  private View tvMyPhotoView;

  private View tvAboutUsView;

  /**
   * Must run on the main thread because it reads and changes views. ButterKnife's Utils lookups
   * throw IllegalStateException when an id is absent under source or the view has the wrong type,
   * so the layout must contain every id used below.
   */
  @UiThread
  public MineFgm_ViewBinding(final MineFgm target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions only go into the exception message when a lookup fails; they do not
    // change what gets bound.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, so the same object gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_selectServer, "field 'tvSelectServer' and method 'onViewClicked'");
    target.tvSelectServer = Utils.castView(view, R.id.tv_selectServer, "field 'tvSelectServer'", TextView.class);
    tvSelectServerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which keeps a fast double tap from reaching onViewClicked twice. Its flag is shared
    // by all such listeners, so a tap on another bound view in that same interval is dropped as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same onViewClicked(View), so MineFgm has
        // to tell the sources apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_captain, "field 'tvApplyCaptain' and method 'onViewClicked'");
    target.tvApplyCaptain = Utils.castView(view, R.id.tv_apply_captain, "field 'tvApplyCaptain'", TextView.class);
    tvApplyCaptainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.iv_bank_card, "field 'ivBankCard'", ImageView.class);
    target.ivEdu = Utils.findRequiredViewAsType(source, R.id.iv_edu, "field 'ivEdu'", ImageView.class);
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'ivHouse'", ImageView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.ivBusi = Utils.findRequiredViewAsType(source, R.id.iv_busi, "field 'ivBusi'", ImageView.class);
    target.tvGirlAge = Utils.findRequiredViewAsType(source, R.id.tv_girl_age, "field 'tvGirlAge'", TextView.class);
    target.tvBoyAge = Utils.findRequiredViewAsType(source, R.id.tv_boy_age, "field 'tvBoyAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
    target.tvFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_friend_num, "field 'tvFriendNum'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvVisitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click targets: the fragment gets no field for them, and the
    // private field is the only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onViewClicked'");
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recent_visit, "method 'onViewClicked'");
    llRecentVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_title, "method 'onViewClicked'");
    ivRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authentication, "method 'onViewClicked'");
    tvAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_friend, "method 'onViewClicked'");
    llInvitationFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'onViewClicked'");
    tvMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dynamic, "method 'onViewClicked'");
    rlDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_firend, "method 'onViewClicked'");
    rlFirendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_groupchat, "method 'onViewClicked'");
    rlGroupchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "method 'onViewClicked'");
    rlFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onViewClicked'");
    rlFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_photo, "method 'onViewClicked'");
    tvMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFgm target = this.target;
    // A second call finds target null and throws, so each binding may be unbound once; calling
    // unbind from two teardown paths would crash.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the repeated-call check above still works even
    // if a later step throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so the fragment can
    // keep existing without holding those views; code that reads these fields afterwards sees
    // null.
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvSelectServer = null;
    target.tvInviteCode = null;
    target.tvApplyCaptain = null;
    target.ivVip = null;
    target.ivBankCard = null;
    target.ivEdu = null;
    target.ivHouse = null;
    target.ivCar = null;
    target.ivBusi = null;
    target.tvGirlAge = null;
    target.tvBoyAge = null;
    target.tvCity = null;
    target.tvOccupation = null;
    target.tvDynamicNum = null;
    target.tvFriendNum = null;
    target.tvGroupNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvVisitNum = null;
    target.tvVip = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment, and a view still holding one would keep the fragment reachable.
    tvSelectServerView.setOnClickListener(null);
    tvSelectServerView = null;
    tvApplyCaptainView.setOnClickListener(null);
    tvApplyCaptainView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    llRecentVisitView.setOnClickListener(null);
    llRecentVisitView = null;
    ivRightTitleView.setOnClickListener(null);
    ivRightTitleView = null;
    tvAuthenticationView.setOnClickListener(null);
    tvAuthenticationView = null;
    llInvitationFriendView.setOnClickListener(null);
    llInvitationFriendView = null;
    tvMyCollectionView.setOnClickListener(null);
    tvMyCollectionView = null;
    rlDynamicView.setOnClickListener(null);
    rlDynamicView = null;
    rlFirendView.setOnClickListener(null);
    rlFirendView = null;
    rlGroupchatView.setOnClickListener(null);
    rlGroupchatView = null;
    rlFollowView.setOnClickListener(null);
    rlFollowView = null;
    rlFansView.setOnClickListener(null);
    rlFansView = null;
    tvMyPhotoView.setOnClickListener(null);
    tvMyPhotoView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
  }
}
