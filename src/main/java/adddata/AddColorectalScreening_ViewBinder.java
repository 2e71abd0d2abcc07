/*
 * Butter Knife entry point; bind passes the target, finder and source to a new
 * AddColorectalScreening_ViewBinding.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddColorectalScreening_ViewBinder implements ViewBinder<AddColorectalScreening> {
  @Override public Unbinder bind(Finder finder, AddColorectalScreening target, Object source) {
    return new AddColorectalScreening_ViewBinding<>(target, finder, source);
  }
}
