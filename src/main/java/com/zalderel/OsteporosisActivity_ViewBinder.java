/*
 * Gives ButterKnife a binder that attaches an OsteporosisActivity's views by creating an
 * OsteporosisActivity_ViewBinding for the given source.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OsteporosisActivity_ViewBinder implements ViewBinder<OsteporosisActivity> {
  @Override 
  public Unbinder bind(Finder finder, OsteporosisActivity target, Object source) {
    return new OsteporosisActivity_ViewBinding<>(target, finder, source);
  }
}
