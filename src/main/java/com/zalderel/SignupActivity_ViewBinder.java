/*
 * Factory through which ButterKnife.bind builds a SignupActivity_ViewBinding for the activity and
 * returns it as its Unbinder.
 */
package com.zalderel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignupActivity_ViewBinder implements ViewBinder<SignupActivity> {
  @Override public Unbinder bind(Finder finder, SignupActivity target, Object source) {
    return new SignupActivity_ViewBinding<>(target, finder, source);
  }
}
