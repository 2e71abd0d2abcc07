/*
 * Factory that butterknife calls to bind UpdateColorectalActivity; it returns a new
 * UpdateColorectalActivity_ViewBinding, which does all view lookups in its constructor.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateColorectalActivity_ViewBinder implements ViewBinder<adddata.UpdateColorectalActivity> {
  @Override public Unbinder bind(final Finder finder,
      final adddata.UpdateColorectalActivity target, Object source) {
    return new UpdateColorectalActivity_ViewBinding<>(target, finder, source);
  }
}
