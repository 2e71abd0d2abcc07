/*
 * Creates the ButterKnife binding that fills DepressionActivity's annotated view fields.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepressionActivity_ViewBinder
        implements ViewBinder<DepressionActivity> {
  @Override public Unbinder bind(final Finder finder, final DepressionActivity target, Object source) {
    return new DepressionActivity_ViewBinding<>(target, finder, source);
  }
}
