/*
 * Fills DepressionActivity's ten TextView fields and its AdView with views found in the inflated
 * layout. The lookups happen in the constructor and are undone by unbind, which may run only once.
 * This binding attaches no click listeners, because the activity handles its only action through
 * the options menu.
 */
package com.zalderel;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class DepressionActivity_ViewBinding<T extends DepressionActivity> implements Unbinder {
  protected T target;

  public DepressionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist and casts it to the field's type; the description
    // string names the field in the error when it is missing.
    target.tv_depression1_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression1_result_1, "field 'tv_depression1_result_1'", TextView.class);
    target.tv_depression2_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression2_result_1, "field 'tv_depression2_result_1'", TextView.class);
    target.tv_depression3_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression3_result_1, "field 'tv_depression3_result_1'", TextView.class);
    target.tv_depression4_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression4_result_1, "field 'tv_depression4_result_1'", TextView.class);
    target.tv_depression5_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression5_result_1, "field 'tv_depression5_result_1'", TextView.class);
    target.tv_depression6_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression6_result_1, "field 'tv_depression6_result_1'", TextView.class);
    target.tv_depression7_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression7_result_1, "field 'tv_depression7_result_1'", TextView.class);
    target.tv_depression8_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression8_result_1, "field 'tv_depression8_result_1'", TextView.class);
    target.tv_depression9_result_1 = finder.findRequiredViewAsType(source, R.id.tv_depression9_result_1, "field 'tv_depression9_result_1'", TextView.class);
    target.tv_depression_result = finder.findRequiredViewAsType(source, R.id.tv_depression_result, "field 'tv_depression_result'", TextView.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The views are released by nulling the fields, so later access from the activity finds null
    // rather than detached views.
    target.tv_depression1_result_1 = null;
    target.tv_depression2_result_1 = null;
    target.tv_depression3_result_1 = null;
    target.tv_depression4_result_1 = null;
    target.tv_depression5_result_1 = null;
    target.tv_depression6_result_1 = null;
    target.tv_depression7_result_1 = null;
    target.tv_depression8_result_1 = null;
    target.tv_depression9_result_1 = null;
    target.tv_depression_result = null;
    target.mAdView = null;

    this.target = null;
  }
}
