/*
 * Connects BasicInformationAct to its views. The constructor finds each required view by id,
 * assigns it to the activity's fields, and attaches debouncing click listeners that all forward to
 * onViewClicked. Each clickable view is also kept in a private field so that unbind can detach its
 * listener later. unbind clears the activity's view fields and those listeners. It may run only
 * once, and a second call throws IllegalStateException. tv_monologue is both a bound field and a
 * click target, while the ll_ rows are click targets only.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.MyCircleImageView;
import com.jm.qingmishejiao.R;

/**
 * Holds the activity until unbind runs. A null target marks the bindings as already cleared.
 */
public class BasicInformationAct_ViewBinding implements Unbinder {
  private BasicInformationAct target;

  /**
   * Each clickable view below is stored only so that unbind can remove its listener. The activity
   * keeps no reference to these row views.
   */
  private View view2131297635;

  private View view2131296802;

  private View view2131296830;

  private View view2131296734;

  private View view2131296726;

  private View view2131296750;

  private View view2131296776;

  private View view2131296761;

  private View view2131296778;

  private View view2131296747;

  private View view2131296847;

  private View view2131296749;

  private View view2131296808;

  private View view2131296798;

  private View view2131296774;

  @UiThread
  public BasicInformationAct_ViewBinding(BasicInformationAct target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInformationAct_ViewBinding(final BasicInformationAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyCircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    target.tvColleges = Utils.findRequiredViewAsType(source, R.id.tv_colleges, "field 'tvColleges'", TextView.class);
    target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvOccuaption = Utils.findRequiredViewAsType(source, R.id.tv_occuaption, "field 'tvOccuaption'", TextView.class);
    target.tvMational = Utils.findRequiredViewAsType(source, R.id.tv_mational, "field 'tvMational'", TextView.class);
    // tv_monologue is fetched once and then cast, because the same view is both stored in
    // tvMonologue and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_monologue, "field 'tvMonologue' and method 'onViewClicked'");
    target.tvMonologue = Utils.castView(view, R.id.tv_monologue, "field 'tvMonologue'", TextView.class);
    view2131297635 = view;
    // DebouncingOnClickListener ignores a further click that comes before it re-enables. A rapid
    // double tap therefore opens one editor screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // From here on, the ll_ rows are looked up only to attach clicks, so each one needs just the
    // method description for its error message.
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onViewClicked'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sex and ll_age still get listeners, even though onViewClicked does nothing for them.
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onViewClicked'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_constellation, "method 'onViewClicked'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_heigh, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onViewClicked'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hometown, "method 'onViewClicked'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_colleges, "method 'onViewClicked'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_area, "method 'onViewClicked'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_occuaption, "method 'onViewClicked'");
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_motional, "method 'onViewClicked'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head row is the last binding. All fifteen click targets now route to the same
    // onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    view2131296774 = view;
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
    BasicInformationAct target = this.target;
    // Checking target first makes a second unbind fail loudly instead of clearing already-null
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as cleared even if a later
    // line throws.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree. After this, any
    // use of them in the activity must expect null.
    target.ivHead = null;
    target.tvNick = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvAge = null;
    target.tvConstellation = null;
    target.tvHeight = null;
    target.tvEducation = null;
    target.tvHometown = null;
    target.tvColleges = null;
    target.tvWorkArea = null;
    target.tvCompany = null;
    target.tvOccuaption = null;
    target.tvMational = null;
    target.tvMonologue = null;
    target.tvId = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener. Nulling the stored view then releases the view itself.
    view2131297635.setOnClickListener(null);
    view2131297635 = null;

    view2131296802.setOnClickListener(null);
    view2131296802 = null;

    view2131296830.setOnClickListener(null);
    view2131296830 = null;

    view2131296734.setOnClickListener(null);
    view2131296734 = null;

    view2131296726.setOnClickListener(null);
    view2131296726 = null;

    view2131296750.setOnClickListener(null);
    view2131296750 = null;

    view2131296776.setOnClickListener(null);
    view2131296776 = null;

    view2131296761.setOnClickListener(null);
    view2131296761 = null;

    view2131296778.setOnClickListener(null);
    view2131296778 = null;

    view2131296747.setOnClickListener(null);
    view2131296747 = null;

    view2131296847.setOnClickListener(null);
    view2131296847 = null;

    view2131296749.setOnClickListener(null);
    view2131296749 = null;

    view2131296808.setOnClickListener(null);
    view2131296808 = null;

    view2131296798.setOnClickListener(null);
    view2131296798 = null;

    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
