/*
 * Wires SearchAct's search box, result lists and no-result views to its fields, and routes clicks
 * on the cancel, search and back views to the activity's onViewClicked(View). Views are looked up
 * under the given source view, or under the window's decor view by default. Each clicked view is
 * kept in a field here, so unbind can null the activity's view fields and then remove those
 * listeners. A second unbind throws.
 */
package com.jm.qingmishejiao.ui.message.act;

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

public class SearchAct_ViewBinding implements Unbinder {
  private SearchAct target;

  /**
   * These three fields hold the cancel, search and back views only so that unbind can remove their
   * click listeners.
   */
  private View view2131297498;

  private View view2131297711;

  private View view2131296616;

  @UiThread
  public SearchAct_ViewBinding(SearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAct_ViewBinding(final SearchAct target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The view is fetched as a plain View and then cast, because the same object is needed both as
    // the activity's TextView field and as the target of a click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297498 = view;
    // The debouncing base class filters rapid repeat clicks before doClick runs, and the clicked
    // view is passed on so onViewClicked can tell cancel, search and back apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotResult = Utils.findRequiredViewAsType(source, R.id.tv_not_result, "field 'tvNotResult'", TextView.class);
    target.recyclerViewContact = Utils.findRequiredViewAsType(source, R.id.recyclerView_contact, "field 'recyclerViewContact'", RecyclerView.class);
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView_group, "field 'recyclerViewGroup'", RecyclerView.class);
    target.recyclerViewChat = Utils.findRequiredViewAsType(source, R.id.recyclerView_chat, "field 'recyclerViewChat'", RecyclerView.class);
    target.llNotResult = Utils.findRequiredViewAsType(source, R.id.ll_not_result, "field 'llNotResult'", LinearLayout.class);
    // The back view has no field on the activity, and only its click is bound, so this binding
    // holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296616 = view;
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
    SearchAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.tvSearch = null;
    target.tvNotResult = null;
    target.recyclerViewContact = null;
    target.recyclerViewGroup = null;
    target.recyclerViewChat = null;
    target.llNotResult = null;

    // Removing the listeners drops the anonymous classes, which captured the activity and would
    // otherwise keep it reachable from the views.
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
