/*
 * Binds AddCervicalCancerScreenActivity to its layout. The constructor fills et_result,
 * btn_submit, et_time, et_date and mAdView, and attaches a debounced listener to the last three
 * clickable views that calls the activity's onClick. The listener calls onClick, whose switch on
 * view id picks between the date picker, the time picker and submit.
 */
package adddata;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalderel.R;
import com.google.android.gms.ads.AdView;

/**
 * Fills the activity's views and routes clicks on date, time and submit to onClick. It keeps the
 * clickable views so unbind() can detach their listeners.
 */
public class AddCervicalCancerScreenActivity_ViewBinding<T extends AddCervicalCancerScreenActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(). It marks whether the bindings are still live.
   */
  protected T target;

  private View btnSubmitView;

  private View etTimeView;

  private View etDateView;

  public AddCervicalCancerScreenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The result field is only read on submit, so it gets no listener.
    target.et_result = finder.findRequiredViewAsType(source, R.id.et_result, "field 'et_result'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The listener holds target, so the button keeps the activity referenced until unbind()
    // detaches it. Debouncing stops a fast double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onClick'");
    target.et_time = finder.castView(view, R.id.et_time, "field 'et_time'", EditText.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_date, "field 'et_date' and method 'onClick'");
    target.et_date = finder.castView(view, R.id.et_date, "field 'et_date'", EditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the clickable views. A missing ad_view still throws, even though the activity
    // checks mAdView for null before using it.
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Called a second time, unbind() throws here rather than failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_result = null;
    target.btn_submit = null;
    target.et_time = null;
    target.et_date = null;
    target.mAdView = null;

    // Each listener is cleared before its view reference is dropped, which removes the captured
    // target from the view.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;

    // Done last, so a later unbind() hits the check above.
    this.target = null;
  }
}
