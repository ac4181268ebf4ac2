/*
 * Connects MeetSreenAct's annotated fields to views with matching ids inside a root view and
 * routes clicks on the type box and the confirm button to onViewClicked. unbind reverses this by
 * nulling those fields and removing both listeners. unbind may run only once for a given binding.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;

public class MeetSreenAct_ViewBinding implements Unbinder {
  private MeetSreenAct target;

  /**
   * Holds the cb_type view so unbind can remove its listener.
   */
  private View view2131296418;

  /**
   * Holds the confirm button, which has no field in the activity and is kept only for unbind.
   */
  private View view2131296357;

  @UiThread
  public MeetSreenAct_ViewBinding(MeetSreenAct target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetSreenAct_ViewBinding(final MeetSreenAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvObject = Utils.findRequiredViewAsType(source, R.id.rv_object, "field 'rvObject'", NoScrollRecyclerView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", NoScrollRecyclerView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", NoScrollRecyclerView.class);
    // cb_type is found once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.cb_type, "field 'cbType' and method 'onViewClicked'");
    target.cbType = Utils.castView(view, R.id.cb_type, "field 'cbType'", CheckBox.class);
    view2131296418 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.cbNumUnlimit = Utils.findRequiredViewAsType(source, R.id.cb_num_unlimit, "field 'cbNumUnlimit'", CheckBox.class);
    target.cbAgeNulimit = Utils.findRequiredViewAsType(source, R.id.cb_age_nulimit, "field 'cbAgeNulimit'", CheckBox.class);
    target.editMinAge = Utils.findRequiredViewAsType(source, R.id.edit_min_age, "field 'editMinAge'", EditText.class);
    target.editMaxAge = Utils.findRequiredViewAsType(source, R.id.edit_max_age, "field 'editMaxAge'", EditText.class);
    target.cbDistanceUnlimit = Utils.findRequiredViewAsType(source, R.id.cb_distance_unlimit, "field 'cbDistanceUnlimit'", CheckBox.class);
    target.editDistanceStart = Utils.findRequiredViewAsType(source, R.id.edit_distance_start, "field 'editDistanceStart'", EditText.class);
    target.editDistanceEnd = Utils.findRequiredViewAsType(source, R.id.edit_distance_end, "field 'editDistanceEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296357 = view;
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
    MeetSreenAct target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvObject = null;
    target.rvCost = null;
    target.rvCategory = null;
    target.cbType = null;
    target.editNum = null;
    target.cbNumUnlimit = null;
    target.cbAgeNulimit = null;
    target.editMinAge = null;
    target.editMaxAge = null;
    target.cbDistanceUnlimit = null;
    target.editDistanceStart = null;
    target.editDistanceEnd = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
