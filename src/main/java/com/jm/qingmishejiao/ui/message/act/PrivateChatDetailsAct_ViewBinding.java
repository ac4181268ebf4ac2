/*
 * Connects PrivateChatDetailsAct's view fields and its click handler to the inflated layout. The
 * constructor finds each required view by id under source and casts it into the matching field on
 * the target. It gives the search, pin, mute, clear and report rows a debouncing listener that
 * forwards the clicked view to onViewClicked. unbind reverses this once: it nulls the fields,
 * removes every listener and drops its own view references.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

public class PrivateChatDetailsAct_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear it. Once it is null, the bindings count as released.
   */
  private PrivateChatDetailsAct target;

  /**
   * These view references exist only so that unbind can remove the listeners attached here.
   */
  private View tvSearchView;
  private View tvIsTopView;
  private View tvIsHintView;
  private View tvClearChatRecordView;
  private View tvReportView;

  @UiThread
  public PrivateChatDetailsAct_ViewBinding(PrivateChatDetailsAct target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateChatDetailsAct_ViewBinding(final PrivateChatDetailsAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // findRequiredView throws when the id is not found under source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener ignores a repeat click until the main thread has run its pending
    // reset, which filters out rapid repeated taps on the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_top, "field 'tvIsTop' and method 'onViewClicked'");
    target.tvIsTop = Utils.castView(view, R.id.tv_is_top, "field 'tvIsTop'", TextView.class);
    tvIsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_hint, "field 'tvIsHint' and method 'onViewClicked'");
    target.tvIsHint = Utils.castView(view, R.id.tv_is_hint, "field 'tvIsHint'", TextView.class);
    tvIsHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_record, "field 'tvClearChatRecord' and method 'onViewClicked'");
    target.tvClearChatRecord = Utils.castView(view, R.id.tv_clear_chat_record, "field 'tvClearChatRecord'", TextView.class);
    tvClearChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The report row has no field on the target, only the click binding, so this code stores just
    // its view, for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    tvReportView = view;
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
    PrivateChatDetailsAct target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvSearch = null;
    target.tvIsTop = null;
    target.tvIsHint = null;
    target.tvClearChatRecord = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvIsTopView.setOnClickListener(null);
    tvIsTopView = null;
    tvIsHintView.setOnClickListener(null);
    tvIsHintView = null;
    tvClearChatRecordView.setOnClickListener(null);
    tvClearChatRecordView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
