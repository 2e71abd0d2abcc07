/*
 * Creates the GlucoseActivity_ViewBinding that fills GlucoseActivity's bound view fields from the
 * given source.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GlucoseActivity_ViewBinder implements ViewBinder<GlucoseActivity> {
  @Override public Unbinder bind(Finder finder, GlucoseActivity target, Object source) {
    return new GlucoseActivity_ViewBinding<>(target, finder, source);
  }
}
