/*
 * Binds seven views of the glucose form to the activity's fields and sends clicks on submit, time
 * and date to the activity's single onClick, which tells them apart by view id. unbind undoes both
 * steps and leaves the binding unusable.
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
 * Fills the activity's views and click handlers. It keeps the clickable views so unbind() can
 * detach their listeners.
 */
public class AddGlucoseActivity_ViewBinding<T extends AddGlucoseActivity> implements Unbinder {
  /**
   * Null after unbind, so a second unbind then throws.
   */
  protected T target;

  private View btnGlucoseSubmitView;

  private View etTimeView;

  private View etDateView;

  /**
   * Each required lookup throws if its id is absent from source, with the quoted field name in the
   * error, so the layout must contain all seven ids.
   */
  public AddGlucoseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_glucose = finder.findRequiredViewAsType(source, R.id.et_glucose, "field 'et_glucose'", EditText.class);
    target.et_hba1c = finder.findRequiredViewAsType(source, R.id.et_hba1c, "field 'et_hba1c'", EditText.class);
    target.et_note = finder.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_glucose_submit, "field 'btn_glucose_submit' and method 'onClick'");
    target.btn_glucose_submit = finder.castView(view, R.id.btn_glucose_submit, "field 'btn_glucose_submit'", Button.class);
    btnGlucoseSubmitView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap on submit calls onClick once.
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
    // The ad view only gets a field and no listener; the activity drives its resume, pause and
    // destroy.
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_glucose = null;
    target.et_hba1c = null;
    target.et_note = null;
    target.btn_glucose_submit = null;
    target.et_time = null;
    target.et_date = null;
    target.mAdView = null;

    // The three kept views are the same objects as the bound fields nulled above, so only their
    // listeners need clearing here.
    btnGlucoseSubmitView.setOnClickListener(null);
    btnGlucoseSubmitView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;

    this.target = null;
  }
}
