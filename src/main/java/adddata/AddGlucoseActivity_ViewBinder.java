package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point; creates the binding for AddGlucoseActivity.
 */
public final class AddGlucoseActivity_ViewBinder implements ViewBinder<AddGlucoseActivity> {
  @Override public Unbinder bind(Finder finder, AddGlucoseActivity target, Object source) {
    return new AddGlucoseActivity_ViewBinding<>(target, finder, source);
  }
}
