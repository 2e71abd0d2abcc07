/*
 * Connects the dialog's title, message and three action text fields to the views found by id, and
 * clears them again on unbind.
 */
package dialogs;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalderel.R;

public class CustomActionDialog_ViewBinding<T extends CustomActionDialog> implements Unbinder {
  protected T target;

  public CustomActionDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each is a required lookup, so an absent id or a non-TextView view makes binding fail.
    target.mTxtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtMessage = finder.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
    target.mTxtAction1 = finder.findRequiredViewAsType(source, R.id.txt_action1, "field 'mTxtAction1'", TextView.class);
    target.mTxtAction2 = finder.findRequiredViewAsType(source, R.id.txt_action2, "field 'mTxtAction2'", TextView.class);
    target.mTxtAction3 = finder.findRequiredViewAsType(source, R.id.txt_action3, "field 'mTxtAction3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is set to null once its fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtMessage = null;
    target.mTxtAction1 = null;
    target.mTxtAction2 = null;
    target.mTxtAction3 = null;

    this.target = null;
  }
}
