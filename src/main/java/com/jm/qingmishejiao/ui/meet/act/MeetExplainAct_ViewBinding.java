/*
 * Looks up the explanation text box in MeetExplainAct's layout and stores it in the activity's
 * editExplain field; unbind clears that field again and may be called only once.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class MeetExplainAct_ViewBinding implements Unbinder {
  private MeetExplainAct target;

  @UiThread
  public MeetExplainAct_ViewBinding(MeetExplainAct target) {
    // Uses the window's decor view as the root, so the text box is searched for across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetExplainAct_ViewBinding(MeetExplainAct target, View source) {
    this.target = target;

    // Throws if edit_explain is missing from the layout or is not an EditText.
    target.editExplain = Utils.findRequiredViewAsType(source, R.id.edit_explain, "field 'editExplain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetExplainAct target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editExplain = null;
  }
}
