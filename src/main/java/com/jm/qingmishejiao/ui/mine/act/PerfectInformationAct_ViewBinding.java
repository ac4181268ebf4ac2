/*
 * Connects PerfectInformationAct's annotated view fields and its click method to the views under a
 * root view, and later undoes that. The constructor looks up each id, checks that it exists and
 * has the expected type, and stores it into the activity's field. For the seven clickable rows it
 * also keeps the view in a private field and attaches a listener that forwards to onViewClicked.
 * unbind clears the activity's fields, detaches those listeners and drops every reference, and it
 * can run only once.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class PerfectInformationAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private PerfectInformationAct target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131296641;

  private View view2131296802;

  private View view2131296830;

  private View view2131296735;

  private View view2131296726;

  private View view2131296847;

  private View view2131296807;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public PerfectInformationAct_ViewBinding(PerfectInformationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationAct_ViewBinding(final PerfectInformationAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView fails when the found view is not a CircleImageView instead of letting a wrong type
    // into the field.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view2131296641 = view;
    // The debouncing listener ignores repeat clicks that arrive too quickly, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick, "field 'llNick' and method 'onViewClicked'");
    target.llNick = Utils.castView(view, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDateBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_birth, "field 'tvDateBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // ll_age gets a listener like the other rows even though onViewClicked takes no action for it.
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWordArea = Utils.findRequiredViewAsType(source, R.id.tv_word_area, "field 'tvWordArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_area, "field 'llWorkArea' and method 'onViewClicked'");
    target.llWorkArea = Utils.castView(view, R.id.ll_work_area, "field 'llWorkArea'", LinearLayout.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOccoupation = Utils.findRequiredViewAsType(source, R.id.tv_occoupation, "field 'tvOccoupation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_occoupation, "field 'llOccoupation' and method 'onViewClicked'");
    target.llOccoupation = Utils.castView(view, R.id.ll_occoupation, "field 'llOccoupation'", LinearLayout.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are only looked up and type-checked, with no private field kept
    // for them.
    target.editMonologue = Utils.findRequiredViewAsType(source, R.id.edit_monologue, "field 'editMonologue'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvChecking = Utils.findRequiredViewAsType(source, R.id.tv_checking, "field 'tvChecking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInformationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call throws at the check above.
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views after unbinding.
    target.ivHead = null;
    target.ivPhoto = null;
    target.llNick = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvDateBirth = null;
    target.llBirthday = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvWordArea = null;
    target.llWorkArea = null;
    target.tvOccoupation = null;
    target.llOccoupation = null;
    target.editMonologue = null;
    target.tvWordNum = null;
    target.tvNick = null;
    target.tvChecking = null;

    // Detaches the forwarding listeners so the views stop calling back into the activity, then
    // drops each view.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
  }
}
