package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Simple ViewBinder which makes basic use of {@link Finder} and {@link Unbinder}. */
public final class VaccineAdultActivity_ViewBinder
    implements ViewBinder<VaccineAdultActivity>{
  /**
   * Returns the binding that fills target's annotated fields and click handlers from views found
   * in source.
   */
  @Override public Unbinder bind(Finder finder, VaccineAdultActivity target, Object source) {
    return new VaccineAdultActivity_ViewBinding<>(target, finder, source);
  }
}
