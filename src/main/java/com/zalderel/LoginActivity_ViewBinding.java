/*
 * Fills LoginActivity's view fields from the layout and routes clicks on the sign-in button and
 * the two text links to its onClick. Each lookup names the field it serves, and ButterKnife puts
 * that name in its error if the view is missing or of the wrong type. The clickable views are also
 * kept here so that unbind can remove their listeners and drop every reference, after which the
 * binding cannot be used again.
 */
package com.zalderel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the next two fields serve the same purpose.
   */
  private View btnSigninView;

  private View tvNotregisteredView;

  private View tvForgotpasswordView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_email = finder.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_signin, "field 'btn_signin' and method 'onClick'");
    target.btn_signin = finder.castView(view, R.id.btn_signin, "field 'btn_signin'", Button.class);
    btnSigninView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself shortly after,
    // so a quick double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notregistered, "field 'tv_notregistered' and method 'onClick'");
    target.tv_notregistered = finder.castView(view, R.id.tv_notregistered, "field 'tv_notregistered'", TextView.class);
    tvNotregisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgotpassword, "field 'tv_forgotpassword' and method 'onClick'");
    target.tv_forgotpassword = finder.castView(view, R.id.tv_forgotpassword, "field 'tv_forgotpassword'", TextView.class);
    tvForgotpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_email = null;
    target.et_password = null;
    target.btn_signin = null;
    target.tv_notregistered = null;
    target.tv_forgotpassword = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // released activity.
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    tvNotregisteredView.setOnClickListener(null);
    tvNotregisteredView = null;
    tvForgotpasswordView.setOnClickListener(null);
    tvForgotpasswordView = null;

    this.target = null;
  }
}
