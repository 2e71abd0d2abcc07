/*
 * Factory through which ButterKnife.bind creates the view binding for ProstateCancerActivity and
 * returns it as its Unbinder.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProstateCancerActivity_ViewBinder implements ViewBinder<ProstateCancerActivity> {
  @Override public Unbinder bind(Finder finder, ProstateCancerActivity target, Object source) {
    return new ProstateCancerActivity_ViewBinding<>(target, finder, source);
  }
}
