/*
 * Factory for AddWeightActivity that ButterKnife calls; bind returns the binding that fills its
 * views and click listeners.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddWeightActivity_ViewBinder implements ViewBinder<AddWeightActivity> {
  @Override public Unbinder bind(Finder finder, AddWeightActivity target, Object source) {
    return new AddWeightActivity_ViewBinding<>(target, finder, source);
  }
}
