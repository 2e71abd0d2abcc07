/*
 * Hands ButterKnife a WeightListActivity_ViewBinding built for the given activity and view source.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeightListActivity_ViewBinder implements ViewBinder<WeightListActivity> {
  @Override public Unbinder bind(Finder finder, WeightListActivity target, Object source) {
    return new WeightListActivity_ViewBinding<>(target, finder, source);
  }
}
