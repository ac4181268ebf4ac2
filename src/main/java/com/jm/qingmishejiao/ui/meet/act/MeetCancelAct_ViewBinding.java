/*
 * Binds MeetCancelAct's message field and counter view, and routes clicks on the message field and
 * the commit button to onViewClicked through debouncing listeners. Both clicked views are kept so
 * that unbind can detach their listeners. unbind clears the fields and the target, and calling it
 * a second time throws IllegalStateException.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.edittext.ContainsEmojiEditText;
import com.jm.qingmishejiao.R;

public class MeetCancelAct_ViewBinding implements Unbinder {
  private MeetCancelAct target;

  private View editMessageView;

  private View btnCommitView;

  @UiThread
  public MeetCancelAct_ViewBinding(MeetCancelAct target) {
    // Views are looked up under the activity window's decor view, so the content layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetCancelAct_ViewBinding(final MeetCancelAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.editMessage, "field 'editMessage' and method 'onViewClicked'");
    target.editMessage = Utils.castView(view, R.id.editMessage, "field 'editMessage'", ContainsEmojiEditText.class);
    editMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSumFont = Utils.findRequiredViewAsType(source, R.id.tvSumFont, "field 'tvSumFont'", TextView.class);
    // The commit button has no field in the activity and is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetCancelAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMessage = null;
    target.tvSumFont = null;

    // Removing both listeners stops clicks from calling into the activity after the bindings are
    // cleared.
    editMessageView.setOnClickListener(null);
    editMessageView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
