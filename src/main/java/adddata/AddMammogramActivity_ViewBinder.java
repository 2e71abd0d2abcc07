package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point; creates the binding for AddMammogramActivity.
 */
public final class AddMammogramActivity_ViewBinder implements ViewBinder<AddMammogramActivity> {
  @Override public Unbinder bind(Finder finder, AddMammogramActivity target, Object source) {
    return new AddMammogramActivity_ViewBinding<>(target, finder, source);
  }
}
