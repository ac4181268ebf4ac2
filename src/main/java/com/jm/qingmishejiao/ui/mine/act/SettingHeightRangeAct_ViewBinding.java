/*
 * Binds SettingHeightRangeAct's two WheelView fields to the layout ids wv_min and wv_max, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * Unbind drops its target reference first, so a second call throws IllegalStateException.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jm.qingmishejiao.R;

public class SettingHeightRangeAct_ViewBinding implements Unbinder {
  private SettingHeightRangeAct target;

  @UiThread
  public SettingHeightRangeAct_ViewBinding(SettingHeightRangeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingHeightRangeAct_ViewBinding(SettingHeightRangeAct target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or is not a WheelView; the quoted field name
    // appears in that error.
    target.wvMin = Utils.findRequiredViewAsType(source, R.id.wv_min, "field 'wvMin'", WheelView.class);
    target.wvMax = Utils.findRequiredViewAsType(source, R.id.wv_max, "field 'wvMax'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingHeightRangeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvMin = null;
    target.wvMax = null;
  }
}
