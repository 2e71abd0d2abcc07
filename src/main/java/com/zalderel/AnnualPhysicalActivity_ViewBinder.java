/*
 * Factory that butterknife calls to bind AnnualPhysicalActivity, returning a binding that does its
 * lookups in its constructor.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnnualPhysicalActivity_ViewBinder implements ViewBinder<AnnualPhysicalActivity> {
  @Override public Unbinder bind(final Finder finder,
      final AnnualPhysicalActivity target, Object source) {
    return new AnnualPhysicalActivity_ViewBinding<>(target, finder, source);
  }
}
