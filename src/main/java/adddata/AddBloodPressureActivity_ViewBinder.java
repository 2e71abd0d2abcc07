package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point; creates the binding for AddBloodPressureActivity.
 */
public final class AddBloodPressureActivity_ViewBinder implements ViewBinder<AddBloodPressureActivity> {
  @Override public Unbinder bind(Finder finder, AddBloodPressureActivity target, Object source) {
    return new AddBloodPressureActivity_ViewBinding<>(target, finder, source);
  }
}
