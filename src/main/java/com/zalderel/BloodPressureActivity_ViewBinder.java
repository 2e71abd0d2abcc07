/*
 * Creates the ViewBinding that fills the annotated view fields of a BloodPressureActivity from
 * source.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BloodPressureActivity_ViewBinder implements ViewBinder<BloodPressureActivity> {

  @Override public Unbinder bind(Finder finder, BloodPressureActivity target, Object source) {
    return new BloodPressureActivity_ViewBinding<>(target, finder, source);
  }
}
