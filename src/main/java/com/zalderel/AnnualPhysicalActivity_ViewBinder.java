package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnnualPhysicalActivity_ViewBinder implements ViewBinder<com.zalderel.AnnualPhysicalActivity> {
  @Override public Unbinder bind(final Finder finder,
      final com.zalderel.AnnualPhysicalActivity target, Object source) {
    return new AnnualPhysicalActivity_ViewBinding<>(target, finder, source);
  }
}
