/*
 * Creates a MammoGramActivity_ViewBinding that fills the activity's four bound views and returns
 * it as the Unbinder.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MammoGramActivity_ViewBinder implements ViewBinder<MammoGramActivity> {
  @Override public Unbinder bind(Finder finder, MammoGramActivity target, Object source) {
    return new MammoGramActivity_ViewBinding<>(target, finder, source);
  }
}
