/*
 * Creates the ViewBinding that fills the annotated view fields of a CervicalCancerActivity from
 * source.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CervicalCancerActivity_ViewBinder implements ViewBinder<CervicalCancerActivity> {

  @Override public Unbinder bind(Finder finder, CervicalCancerActivity target, Object source) {
    return new CervicalCancerActivity_ViewBinding<>(target, finder, source);
  }
}
