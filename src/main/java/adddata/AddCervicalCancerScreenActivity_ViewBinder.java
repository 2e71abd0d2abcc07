/*
 * Hands Butter Knife a new AddCervicalCancerScreenActivity_ViewBinding for each bind call. The
 * caller keeps the returned Unbinder to release the views later.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point; creates the binding for AddCervicalCancerScreenActivity.
 */
public final class AddCervicalCancerScreenActivity_ViewBinder implements ViewBinder<AddCervicalCancerScreenActivity> {
  @Override public Unbinder bind(Finder finder, AddCervicalCancerScreenActivity target, Object source) {
    return new AddCervicalCancerScreenActivity_ViewBinding<>(target, finder, source);
  }
}
