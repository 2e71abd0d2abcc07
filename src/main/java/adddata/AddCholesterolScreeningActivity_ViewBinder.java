/*
 * Butter Knife entry point that hands the finder, target and source to a new binding for
 * AddCholesterolScreeningActivity.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCholesterolScreeningActivity_ViewBinder implements ViewBinder<AddCholesterolScreeningActivity> {
  @Override public Unbinder bind(Finder finder, AddCholesterolScreeningActivity target, Object source) {
    return new AddCholesterolScreeningActivity_ViewBinding<>(target, finder, source);
  }
}
