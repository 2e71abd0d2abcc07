/*
 * Gives ButterKnife a binder that attaches a MedicationActivity's views by creating a
 * MedicationActivity_ViewBinding for the given source.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MedicationActivity_ViewBinder implements ViewBinder<MedicationActivity> {
  @Override 
  public Unbinder bind(Finder finder, MedicationActivity target, Object source) {
    return new MedicationActivity_ViewBinding<>(target, finder, source);
  }
}
