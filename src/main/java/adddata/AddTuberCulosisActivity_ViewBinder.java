/*
 * Factory that ButterKnife calls to bind an AddTuberCulosisActivity, returning a new
 * AddTuberCulosisActivity_ViewBinding for it.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTuberCulosisActivity_ViewBinder implements ViewBinder<AddTuberCulosisActivity> {
  @Override public Unbinder bind(Finder finder, AddTuberCulosisActivity target, Object source) {
    return new AddTuberCulosisActivity_ViewBinding<>(target, finder, source);
  }
}
