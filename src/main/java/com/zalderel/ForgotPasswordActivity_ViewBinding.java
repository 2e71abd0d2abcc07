/*
 * Looks up the email field and reset button in source, assigns them to the activity, and forwards
 * debounced button clicks to its onClick; unbind clears both fields, detaches the listener, and
 * throws if called again.
 */
package com.zalderel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Binds the email field and the reset button, whose clicks go to onClick.
 */
public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Same object as target.btn_resetpassword, kept so unbind can remove the listener after nulling
   * the field.
   */
  private View btnResetpasswordView;

  public ForgotPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // No listener is attached to the email field, so only its field needs clearing.
    target.et_email = finder.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_resetpassword, "field 'btn_resetpassword' and method 'onClick'");
    target.btn_resetpassword = finder.castView(view, R.id.btn_resetpassword, "field 'btn_resetpassword'", Button.class);
    btnResetpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_email = null;
    target.btn_resetpassword = null;

    btnResetpasswordView.setOnClickListener(null);
    btnResetpasswordView = null;

    this.target = null;
  }
}
