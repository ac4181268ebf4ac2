/*
 * Binds RecommendFriendAct's annotated views and click handlers to a view tree. The constructor
 * looks up each required view by id and stores it in the matching activity field. It also attaches
 * debouncing click listeners on four ids, all of which forward to onViewClicked. The clickable
 * views are kept in fields so that unbind can detach their listeners and clear every reference;
 * unbind may be called only once.
 */
package com.jm.qingmishejiao.ui.share.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class RecommendFriendAct_ViewBinding implements Unbinder {
  /**
   * This reference is cleared by unbind, and a null value marks the binding as already released.
   */
  private RecommendFriendAct target;

  private View view2131296838;

  private View view2131296825;

  private View view2131296826;

  private View view2131296797;

  @UiThread
  public RecommendFriendAct_ViewBinding(RecommendFriendAct target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFriendAct_ViewBinding(final RecommendFriendAct target, View source) {
    this.target = target;

    View view;
    // The lookups fail when a required id is missing or its view is not of the expected type.
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ll_more is both a bound field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    view2131296797 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // These three ids only need click handling and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'onViewClicked'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view2131296826 = view;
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
    RecommendFriendAct target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectNum = null;
    target.tvRight = null;
    target.llMore = null;
    target.rvFriend = null;
    target.rvGroup = null;
    target.editSearch = null;

    // The listeners are removed so the views no longer refer back to the activity through
    // onViewClicked.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
