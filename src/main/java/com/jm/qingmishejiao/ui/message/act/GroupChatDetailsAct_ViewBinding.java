/*
 * Connects the group chat details screen's fields and click handling to its layout. The
 * constructor assigns fourteen view fields and gives ten views a debouncing listener that forwards
 * the tapped view to target.onViewClicked, so that one method has to tell the views apart by id. A
 * view that is both a field and a click target is looked up once and cast, and tv_report gets a
 * listener without a field. unbind clears every field and listener and can run only once.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;

public class GroupChatDetailsAct_ViewBinding implements Unbinder {
  private GroupChatDetailsAct target;

  /**
   * Each of these ten fields holds one clickable view so that unbind can detach its listener;
   * nothing else reads them.
   */
  private View view2131297579;

  private View view2131296774;

  private View view2131296800;

  private View view2131296769;

  private View view2131296827;

  private View view2131297597;

  private View view2131297596;

  private View view2131296744;

  private View view2131297541;

  private View view2131297704;

  /**
   * When only the activity is given, every lookup starts from its window's decor view.
   */
  @UiThread
  public GroupChatDetailsAct_ViewBinding(GroupChatDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatDetailsAct_ViewBinding(final GroupChatDetailsAct target, View source) {
    this.target = target;

    View view;
    // Lookups throw an exception naming the field or method when an id is missing or the view has
    // the wrong class. recyclerViewHeadList must be a NoScrollRecyclerView and ivGroupHead a
    // CircleImageView.
    target.recyclerViewHeadList = Utils.findRequiredViewAsType(source, R.id.recyclerView_headList, "field 'recyclerViewHeadList'", NoScrollRecyclerView.class);
    // For a view that is both a field and a click target, findRequiredView gets it once, castView
    // checks its class for the field, and the same instance gets the listener, so the field and
    // the listener refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_group_member, "field 'tvGroupMember' and method 'onViewClicked'");
    target.tvGroupMember = Utils.castView(view, R.id.tv_group_member, "field 'tvGroupMember'", TextView.class);
    view2131297579 = view;
    // Debouncing drops clicks that arrive before the listener's reset runs on the main thread, so
    // fast repeated taps on one view do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_groupHead, "field 'ivGroupHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_notice, "field 'llGroupNotice' and method 'onViewClicked'");
    target.llGroupNotice = Utils.castView(view, R.id.ll_group_notice, "field 'llGroupNotice'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_chat_Record, "field 'llSearchChatRecord' and method 'onViewClicked'");
    target.llSearchChatRecord = Utils.castView(view, R.id.ll_search_chat_Record, "field 'llSearchChatRecord'", LinearLayout.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIsTop and tvIsHint both display state and take taps, and both taps go through the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_is_top, "field 'tvIsTop' and method 'onViewClicked'");
    target.tvIsTop = Utils.castView(view, R.id.tv_is_top, "field 'tvIsTop'", TextView.class);
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_hint, "field 'tvIsHint' and method 'onViewClicked'");
    target.tvIsHint = Utils.castView(view, R.id.tv_is_hint, "field 'tvIsHint'", TextView.class);
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_record, "field 'llChatRecord' and method 'onViewClicked'");
    target.llChatRecord = Utils.castView(view, R.id.ll_chat_record, "field 'llChatRecord'", LinearLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dissolve_group, "field 'tvDissolveGroup' and method 'onViewClicked'");
    target.tvDissolveGroup = Utils.castView(view, R.id.tv_dissolve_group, "field 'tvDissolveGroup'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are only assigned; no clicks on them are bound here.
    target.tvNoticeSetting = Utils.findRequiredViewAsType(source, R.id.tv_notice_setting, "field 'tvNoticeSetting'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // tv_report is bound for clicks only, and no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    view2131297704 = view;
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
    GroupChatDetailsAct target = this.target;
    // Clearing target first makes a second call throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once the bindings are
    // released.
    target.recyclerViewHeadList = null;
    target.tvGroupMember = null;
    target.ivGroupHead = null;
    target.llHead = null;
    target.tvName = null;
    target.llName = null;
    target.llGroupNotice = null;
    target.llSearchChatRecord = null;
    target.tvIsTop = null;
    target.tvIsHint = null;
    target.llChatRecord = null;
    target.tvDissolveGroup = null;
    target.tvNoticeSetting = null;
    target.tvNotice = null;

    // Listeners are removed from the stored views, so those views no longer reference the activity
    // through their listeners.
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
  }
}
