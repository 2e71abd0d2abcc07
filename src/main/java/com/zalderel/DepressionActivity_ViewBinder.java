package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands DepressionActivity to its generated DepressionActivity_ViewBinding.
 */
public final class DepressionActivity_ViewBinder
        implements ViewBinder<com.zalderel.DepressionActivity> {
  @Override public Unbinder bind(final Finder finder, final com.zalderel.DepressionActivity target, Object source) {
    return new com.zalderel.DepressionActivity_ViewBinding<>(target, finder, source);
  }
}
