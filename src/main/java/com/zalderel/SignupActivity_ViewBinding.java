/*
 * Finds each view SignupActivity needs from the source and assigns it to the activity's fields,
 * failing if one is missing or has the wrong type. The link and the sign-up button also get
 * debouncing click listeners that forward to the activity's onClick. Both views are kept so that
 * unbind can detach those listeners. unbind nulls every field, removes the listeners and may be
 * called only once.
 */
package com.zalderel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SignupActivity_ViewBinding<T extends SignupActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View alreadyRegisteredView;

  private View signupButtonView;

  public SignupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also needs a listener, while
    // plain fields use findRequiredViewAsType.
    view = finder.findRequiredView(source, R.id.tv_already_registered, "field 'tv_already_registered' and method 'onClick'");
    target.tv_already_registered = finder.castView(view, R.id.tv_already_registered, "field 'tv_already_registered'", TextView.class);
    alreadyRegisteredView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which keeps a
    // double tap from sending two sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_emailaddress = finder.findRequiredViewAsType(source, R.id.et_emailaddress, "field 'et_emailaddress'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_age = finder.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_retypepassword = finder.findRequiredViewAsType(source, R.id.et_retypepassword, "field 'et_retypepassword'", EditText.class);
    target.radioSex = finder.findRequiredViewAsType(source, R.id.radioSex, "field 'radioSex'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.btn_signup, "field 'btn_signup' and method 'onClick'");
    target.btn_signup = finder.castView(view, R.id.btn_signup, "field 'btn_signup'", Button.class);
    signupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_already_registered = null;
    target.et_name = null;
    target.et_emailaddress = null;
    target.et_phone = null;
    target.et_age = null;
    target.et_password = null;
    target.et_retypepassword = null;
    target.radioSex = null;
    target.btn_signup = null;
    target.scrollview = null;

    // The listeners are detached before the references are dropped, so these views no longer call
    // into the released activity.
    alreadyRegisteredView.setOnClickListener(null);
    alreadyRegisteredView = null;
    signupButtonView.setOnClickListener(null);
    signupButtonView = null;

    // Clearing target makes a second unbind throw the IllegalStateException above.
    this.target = null;
  }
}
