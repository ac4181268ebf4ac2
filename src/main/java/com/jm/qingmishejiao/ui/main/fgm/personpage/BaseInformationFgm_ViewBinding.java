/*
 * Binds and releases the nineteen TextView fields of BaseInformationFgm for ButterKnife. The
 * constructor looks up each id inside the source view and stores the result directly in the
 * fragment's package-visible fields. unbind reverses this by setting the same fields to null. The
 * target field holds the fragment only between these two calls and also serves as the flag for
 * whether the binding is still active.
 */
package com.jm.qingmishejiao.ui.main.fgm.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class BaseInformationFgm_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null so that a second call can be detected.
   */
  private BaseInformationFgm target;

  @UiThread
  public BaseInformationFgm_ViewBinding(BaseInformationFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // TextView, and uses the quoted field description in the message. A layout that lacks any of
    // these ids therefore fails at bind time, not later when the field is used.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvColleges = Utils.findRequiredViewAsType(source, R.id.tv_colleges, "field 'tvColleges'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvOccoupation = Utils.findRequiredViewAsType(source, R.id.tv_occoupation, "field 'tvOccoupation'", TextView.class);
    target.tvMotional = Utils.findRequiredViewAsType(source, R.id.tv_motional, "field 'tvMotional'", TextView.class);
    target.tvHeightRequest = Utils.findRequiredViewAsType(source, R.id.tv_height_request, "field 'tvHeightRequest'", TextView.class);
    target.tvAgeRequest = Utils.findRequiredViewAsType(source, R.id.tv_age_request, "field 'tvAgeRequest'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvWordAreaRequest = Utils.findRequiredViewAsType(source, R.id.tv_word_area_request, "field 'tvWordAreaRequest'", TextView.class);
    target.tvOccoupationRequest = Utils.findRequiredViewAsType(source, R.id.tv_occoupation_request, "field 'tvOccoupationRequest'", TextView.class);
    target.tvHometownRequest = Utils.findRequiredViewAsType(source, R.id.tv_hometown_request, "field 'tvHometownRequest'", TextView.class);
    target.tvConstellationRequest = Utils.findRequiredViewAsType(source, R.id.tv_constellation_request, "field 'tvConstellationRequest'", TextView.class);
    target.tvMotionalRequest = Utils.findRequiredViewAsType(source, R.id.tv_motional_request, "field 'tvMotionalRequest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInformationFgm target = this.target;
    // The target is copied to a local and cleared before any field is nulled. A repeated unbind
    // therefore throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields read as null. BaseInformationFgm's network callback
    // checks this through tvId before it fills any text.
    target.tvId = null;
    target.tvRegisterTime = null;
    target.tvConstellation = null;
    target.tvHeight = null;
    target.tvColleges = null;
    target.tvHometown = null;
    target.tvWorkArea = null;
    target.tvCompany = null;
    target.tvOccoupation = null;
    target.tvMotional = null;
    target.tvHeightRequest = null;
    target.tvAgeRequest = null;
    target.tvObject = null;
    target.tvEducation = null;
    target.tvWordAreaRequest = null;
    target.tvOccoupationRequest = null;
    target.tvHometownRequest = null;
    target.tvConstellationRequest = null;
    target.tvMotionalRequest = null;
  }
}
