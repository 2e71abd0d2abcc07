package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Simple ViewBinder which makes basic use of {@link Finder} and {@link Unbinder}. */
public final class TuberCulosisActivity_ViewBinder
    implements ViewBinder<TuberCulosisActivity>{
  /**
   * Returns the binding that fills target's annotated fields from views found in source.
   */
  @Override public Unbinder bind(Finder finder, TuberCulosisActivity target, Object source) {
    return new TuberCulosisActivity_ViewBinding<>(target, finder, source);
  }
}
