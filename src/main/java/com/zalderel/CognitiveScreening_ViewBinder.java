/*
 * Hands the binding of a CognitiveScreening to CognitiveScreening_ViewBinding, whose constructor
 * fills the activity's view fields from source.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CognitiveScreening_ViewBinder implements ViewBinder<CognitiveScreening> {
  @Override public Unbinder bind(Finder finder, CognitiveScreening target, Object source) {
    return new CognitiveScreening_ViewBinding<>(target, finder, source);
  }
}
