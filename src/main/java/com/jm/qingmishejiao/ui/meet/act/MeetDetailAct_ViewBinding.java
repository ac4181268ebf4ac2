/*
 * Connects MeetDetailAct to its layout. It looks up each view the activity needs by resource id
 * and stores it in the activity's fields. It also wires eight of them (head row, report, meet-add,
 * sign-up, chat, share, cancel and cause) to the activity's single onViewClicked handler through
 * debouncing listeners. The constructor runs once on the UI thread, and unbind reverses it by
 * clearing every field and detaching every listener. Between these two calls the binding holds the
 * activity and the clickable views in its own fields, so unbind works only once and only after
 * construction has succeeded.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;

/**
 * Implements Unbinder so a caller can release every view reference and click listener set up here
 * with a single unbind call.
 */
public class MeetDetailAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which is how a repeated
   * unbind call is detected.
   */
  private MeetDetailAct target;

  /**
   * Own reference to the clickable head row, kept so unbind can still remove its listener after it
   * has nulled the activity's rlHead field; the seven fields below do the same for the other
   * clickable views.
   */
  private View rlHeadClickedView;

  private View tvReportClickedView;

  private View tvMeetAddClickedView;

  private View btnSignUpClickedView;

  private View btnChatClickedView;

  private View btnShareClickedView;

  private View btnCancelClickedView;

  private View tvCauseClickedView;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so every
   * id below must exist somewhere in the activity's content.
   */
  @UiThread
  public MeetDetailAct_ViewBinding(MeetDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has a different type, and the
   * message names the field, so a layout that drops one of these ids fails here rather than at
   * first use; target is final because the anonymous listeners capture it.
   */
  @UiThread
  public MeetDetailAct_ViewBinding(final MeetDetailAct target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view, holding the raw view between lookup,
    // cast and listener setup.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.ivOneImage = Utils.findRequiredViewAsType(source, R.id.iv_one_image, "field 'ivOneImage'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // For clickable views the lookup and the cast are split so the same untyped view can be
    // assigned to the field and also stored for unbind; the description names both the field and
    // the handler, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Saving the view here lets unbind detach the listener without going through target.rlHead,
    // which unbind clears first.
    rlHeadClickedView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners forward to the same method with the clicked view, so onViewClicked
        // is the one place that decides what each tap does.
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivEdu = Utils.findRequiredViewAsType(source, R.id.iv_edu, "field 'ivEdu'", ImageView.class);
    target.ivHous = Utils.findRequiredViewAsType(source, R.id.iv_hous, "field 'ivHous'", ImageView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.ivBusi = Utils.findRequiredViewAsType(source, R.id.iv_busi, "field 'ivBusi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMeetType = Utils.findRequiredViewAsType(source, R.id.tv_meet_type, "field 'tvMeetType'", TextView.class);
    target.tvMeetAsk = Utils.findRequiredViewAsType(source, R.id.tv_meet_ask, "field 'tvMeetAsk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_meet_add, "field 'tvMeetAdd' and method 'onViewClicked'");
    target.tvMeetAdd = Utils.castView(view, R.id.tv_meet_add, "field 'tvMeetAdd'", TextView.class);
    tvMeetAddClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMeet = Utils.findRequiredViewAsType(source, R.id.tv_meet, "field 'tvMeet'", TextView.class);
    target.tvMeetExplain = Utils.findRequiredViewAsType(source, R.id.tv_meet_explain, "field 'tvMeetExplain'", TextView.class);
    // btnPay is bound but gets no listener here, unlike the other buttons; any click handling for
    // it has to be set by the activity itself.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    btnSignUpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    btnChatClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four rows get no listeners here; taps are handled through btnCancel, btnSignUp,
    // btnChat and btnShare instead.
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.rlSignUp = Utils.findRequiredViewAsType(source, R.id.rl_sign_up, "field 'rlSignUp'", RelativeLayout.class);
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    target.rlShared = Utils.findRequiredViewAsType(source, R.id.rl_shared, "field 'rlShared'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cause, "field 'tvCause' and method 'onViewClicked'");
    target.tvCause = Utils.castView(view, R.id.tv_cause, "field 'tvCause'", TextView.class);
    tvCauseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the binding in three steps: mark it cleared, null the activity's view fields, then
   * detach and drop the click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeetDetailAct target = this.target;
    // A repeated call finds target already null and stops here with a clear error, instead of
    // failing on the clicked-view fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so that any later call hits the check above.
    this.target = null;

    // After this point the activity sees null in all of these fields, so any of its code that runs
    // later must not assume they are set.
    target.recyclerView = null;
    target.ivOneImage = null;
    target.ivHead = null;
    target.ivVip = null;
    target.rlHead = null;
    target.tvName = null;
    target.ivCard = null;
    target.ivEdu = null;
    target.ivHous = null;
    target.ivCar = null;
    target.ivBusi = null;
    target.tvReport = null;
    target.tvAge = null;
    target.tvTime = null;
    target.tvMeetType = null;
    target.tvMeetAsk = null;
    target.tvMeetAdd = null;
    target.tvMeet = null;
    target.tvMeetExplain = null;
    target.btnPay = null;
    target.btnSignUp = null;
    target.btnChat = null;
    target.btnShare = null;
    target.tvCity = null;
    target.tvDistance = null;
    target.btnCancel = null;
    target.rlCancel = null;
    target.rlSignUp = null;
    target.rlChat = null;
    target.rlShared = null;
    target.tvCause = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity, so views kept elsewhere no longer hold the activity; the binding's
    // own copy is then dropped.
    rlHeadClickedView.setOnClickListener(null);
    rlHeadClickedView = null;
    tvReportClickedView.setOnClickListener(null);
    tvReportClickedView = null;
    tvMeetAddClickedView.setOnClickListener(null);
    tvMeetAddClickedView = null;
    btnSignUpClickedView.setOnClickListener(null);
    btnSignUpClickedView = null;
    btnChatClickedView.setOnClickListener(null);
    btnChatClickedView = null;
    btnShareClickedView.setOnClickListener(null);
    btnShareClickedView = null;
    btnCancelClickedView.setOnClickListener(null);
    btnCancelClickedView = null;
    tvCauseClickedView.setOnClickListener(null);
    tvCauseClickedView = null;
  }
}
