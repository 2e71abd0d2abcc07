/*
 * Creates the EditDepressionActivity_ViewBinding that fills recycler_view and mAdView when
 * ButterKnife binds an EditDepressionActivity.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditDepressionActivity_ViewBinder implements ViewBinder<EditDepressionActivity> {
  @Override
  public Unbinder bind(Finder finder, EditDepressionActivity target, Object source) {
    return new EditDepressionActivity_ViewBinding<>(target, finder, source);
  }
}
