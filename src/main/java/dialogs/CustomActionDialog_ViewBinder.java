/*
 * Hands ButterKnife a CustomActionDialog_ViewBinding built for the given dialog and view source.
 */
package dialogs;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomActionDialog_ViewBinder implements ViewBinder<CustomActionDialog> {
  @Override public Unbinder bind(Finder finder, CustomActionDialog target, Object source) {
    return new CustomActionDialog_ViewBinding<>(target, finder, source);
  }
}
