/*
 * Binds the views of the meet fragment's layout into fields of a MeetMeetFgm and routes seven
 * clicks to its single onViewClicked handler. The constructor looks up each view in the given root
 * and casts it into the target field where one exists. It also keeps its own reference to every
 * clickable view, so unbind can later detach the listeners. unbind runs once, after the
 * constructor: it clears the target's fields and the listeners, and a second call fails.
 */
package com.jm.qingmishejiao.ui.meet.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jm.qingmishejiao.R;

public class MeetMeetFgm_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what makes a second unbind throw.
   */
  private MeetMeetFgm target;

  /**
   * These references exist so unbind can clear the click listeners; btnSwitch and btnRelease have
   * no target field, so these are their only references.
   */
  private View tvNewView;
  private View tvBusinessView;
  private View tvSchoolView;
  private View tvCommonView;
  private View btnRefreshView;
  private View btnSwitchView;
  private View btnReleaseView;

  @UiThread
  public MeetMeetFgm_ViewBinding(final MeetMeetFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is not
    // found in source, so a layout without tv_new fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches onViewClicked once; the handler tells the views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onViewClicked'");
    target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
    tvCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so only the typed lookup is needed and no view reference
    // is kept.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.llListMode = Utils.findRequiredViewAsType(source, R.id.ll_list_mode, "field 'llListMode'", LinearLayout.class);
    target.llMapMode = Utils.findRequiredViewAsType(source, R.id.ll_map_mode, "field 'llMapMode'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageButton.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only: the fragment keeps no field for this button, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onViewClicked'");
    btnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    btnReleaseView = view;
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
    MeetMeetFgm target = this.target;
    // Reading and then nulling target turns a second call into this exception instead of a repeat
    // of the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine views stored in fields are cleared; the switch and release buttons were never
    // stored on the fragment.
    target.tvNew = null;
    target.tvBusiness = null;
    target.tvSchool = null;
    target.tvCommon = null;
    target.mvMap = null;
    target.llListMode = null;
    target.llMapMode = null;
    target.viewPager = null;
    target.btnRefresh = null;

    // Each anonymous listener holds the target, so removing them stops the views from keeping the
    // fragment reachable.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    tvCommonView.setOnClickListener(null);
    tvCommonView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
