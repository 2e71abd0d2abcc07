/*
 * Creates the EditCognitiveActivity_ViewBinding for an EditCognitiveActivity from the given source
 * whenever ButterKnife binds that activity.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditCognitiveActivity_ViewBinder implements ViewBinder<EditCognitiveActivity> {
  @Override
  public Unbinder bind(Finder finder, EditCognitiveActivity target, Object source) {
    return new EditCognitiveActivity_ViewBinding<>(target, finder, source);
  }
}
