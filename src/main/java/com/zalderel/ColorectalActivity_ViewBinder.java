/*
 * Creates the ButterKnife binding that fills ColorectalActivity's annotated view fields and wires
 * its click handler.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ColorectalActivity_ViewBinder
        implements ViewBinder<ColorectalActivity> {
  @Override public Unbinder bind(final Finder finder, final ColorectalActivity target, Object source) {
    return new ColorectalActivity_ViewBinding<>(target, finder, source);
  }
}
