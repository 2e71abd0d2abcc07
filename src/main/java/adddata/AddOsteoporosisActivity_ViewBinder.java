package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point; creates the binding for AddOsteoporosisActivity.
 */
public final class AddOsteoporosisActivity_ViewBinder implements ViewBinder<AddOsteoporosisActivity> {
  @Override public Unbinder bind(Finder finder, AddOsteoporosisActivity target, Object source) {
    return new AddOsteoporosisActivity_ViewBinding<>(target, finder, source);
  }
}
