/*
 * Wires AddWeightActivity's bound view fields and click handlers. The constructor looks up each
 * required view by id, stores it in the activity's field, and routes clicks on the time, date and
 * submit views to onClick through a debouncing listener. It keeps those three views so unbind can
 * detach their listeners, then nulls every field it set. A second unbind throws.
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

public class AddWeightActivity_ViewBinding<T extends AddWeightActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  protected T target;

  private View etTimeView;

  private View etDateView;

  private View btnWeightSubmitView;

  public AddWeightActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onClick'");
    target.et_time = finder.castView(view, R.id.et_time, "field 'et_time'", EditText.class);
    etTimeView = view;
    // The debouncing listener ignores a second click in the same frame, so a quick double tap
    // calls onClick once.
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
    // Views without click handlers are found and cast in a single call.
    target.et_weight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_height_in_feet = finder.findRequiredViewAsType(source, R.id.et_height_in_feet, "field 'et_height_in_feet'", EditText.class);
    target.et_height_in_inches = finder.findRequiredViewAsType(source, R.id.et_height_in_inches, "field 'et_height_in_inches'", EditText.class);
    target.et_bmi = finder.findRequiredViewAsType(source, R.id.et_bmi, "field 'et_bmi'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_weight_submit, "field 'btn_weight_submit' and method 'onClick'");
    target.btn_weight_submit = finder.castView(view, R.id.btn_weight_submit, "field 'btn_weight_submit'", Button.class);
    btnWeightSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after the fields and listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_time = null;
    target.et_date = null;
    target.et_weight = null;
    target.et_height_in_feet = null;
    target.et_height_in_inches = null;
    target.et_bmi = null;
    target.btn_weight_submit = null;
    target.mAdView = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    btnWeightSubmitView.setOnClickListener(null);
    btnWeightSubmitView = null;

    this.target = null;
  }
}
