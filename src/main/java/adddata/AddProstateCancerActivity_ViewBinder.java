/*
 * Factory that ButterKnife calls to bind an AddProstateCancerActivity; it returns a new
 * AddProstateCancerActivity_ViewBinding for the given target, finder and source.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddProstateCancerActivity_ViewBinder implements ViewBinder<AddProstateCancerActivity> {
  @Override
  public Unbinder bind(Finder finder, AddProstateCancerActivity target, Object source) {
    return new AddProstateCancerActivity_ViewBinding<>(target, finder, source);
  }
}
