/*
 * Butter Knife calls bind for each AddMedicationActivity, and it returns a new
 * AddMedicationActivity_ViewBinding built from the target, finder and source.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddMedicationActivity_ViewBinder implements ViewBinder<AddMedicationActivity> {
  @Override public Unbinder bind(Finder finder, AddMedicationActivity target, Object source) {
    return new AddMedicationActivity_ViewBinding<>(target, finder, source);
  }
}
