/*
 * Hands the binding of a CholesterolActivity to CholesterolActivity_ViewBinding, whose constructor
 * fills the activity's view fields from source.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CholesterolActivity_ViewBinder implements ViewBinder<CholesterolActivity> {
  @Override public Unbinder bind(Finder finder, CholesterolActivity target, Object source) {
    return new CholesterolActivity_ViewBinding<>(target, finder, source);
  }
}
