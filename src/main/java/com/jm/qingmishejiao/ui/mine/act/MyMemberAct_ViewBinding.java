/*
 * Links MyMemberAct to its layout for ButterKnife. The constructor looks up nine views by id into
 * the activity's fields. It routes clicks on ll_one and ll_two to onViewClicked with the clicked
 * view, which the activity uses to pick a page. unbind clears the fields and both click listeners,
 * and may run only once.
 */
package com.jm.qingmishejiao.ui.mine.act;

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

import com.jm.qingmishejiao.R;

public class MyMemberAct_ViewBinding implements Unbinder {
  private MyMemberAct target;

  /**
   * Kept, like viewLlTwo, only so unbind can detach the click listener.
   */
  private View viewLlOne;

  private View viewLlTwo;

  @UiThread
  public MyMemberAct_ViewBinding(MyMemberAct target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberAct_ViewBinding(final MyMemberAct target, View source) {
    this.target = target;

    View view;
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // vOne and vTwo are plain View lookups, so no type cast is checked for them.
    target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
    // The description names both the field and the handler, so an error for a missing ll_one
    // mentions both.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    viewLlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.vTwo = Utils.findRequiredView(source, R.id.v_two, "field 'vTwo'");
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberAct target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNull = null;
    target.tvOne = null;
    target.vOne = null;
    target.llOne = null;
    target.tvTwo = null;
    target.vTwo = null;
    target.llTwo = null;
    target.viewpager = null;
    target.llContent = null;

    // Clearing the listeners drops their hold on the activity, which they reach through target.
    viewLlOne.setOnClickListener(null);
    viewLlOne = null;
    viewLlTwo.setOnClickListener(null);
    viewLlTwo = null;
  }
}
