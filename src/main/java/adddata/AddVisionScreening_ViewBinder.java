/*
 * Butter Knife calls bind for each AddVisionScreening, and it returns a new
 * AddVisionScreening_ViewBinding built from the target, finder and source.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddVisionScreening_ViewBinder implements ViewBinder<AddVisionScreening> {
  @Override public Unbinder bind(Finder finder, AddVisionScreening target, Object source) {
    return new AddVisionScreening_ViewBinding<>(target, finder, source);
  }
}
