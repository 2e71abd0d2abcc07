/*
 * Lets ButterKnife bind a VisionScreeningActivity by creating a
 * VisionScreeningActivity_ViewBinding that looks up and holds its views.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisionScreeningActivity_ViewBinder implements ViewBinder<VisionScreeningActivity> {
  @Override public Unbinder bind(Finder finder, VisionScreeningActivity target, Object source) {
    return new VisionScreeningActivity_ViewBinding<>(target, finder, source);
  }
}
