/*
 * Lets ButterKnife bind a VaccineChildActivity by creating a VaccineChildActivity_ViewBinding that
 * looks up and holds its views.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VaccineChildActivity_ViewBinder implements ViewBinder<VaccineChildActivity> {
  @Override public Unbinder bind(Finder finder, VaccineChildActivity target, Object source) {
    return new VaccineChildActivity_ViewBinding<>(target, finder, source);
  }
}
