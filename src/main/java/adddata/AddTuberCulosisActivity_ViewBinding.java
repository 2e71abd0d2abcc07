/*
 * Binds the views of AddTuberCulosisActivity. The constructor looks up each required view in the
 * source, stores it in the activity's fields, and wires the time, date and submit views to the
 * activity's onClick through debouncing listeners. It keeps its own references to those three
 * clickable views so that unbind can detach their listeners after nulling every bound field.
 * Unbind succeeds only once.
 */
package adddata;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalderel.R;
import com.google.android.gms.ads.AdView;

public class AddTuberCulosisActivity_ViewBinding<T extends AddTuberCulosisActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View etTimeView;

  private View etDateView;

  private View submitView;

  public AddTuberCulosisActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is absent from the
    // layout, and castView then checks that the view is an EditText.
    view = finder.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onClick'");
    target.et_time = finder.castView(view, R.id.et_time, "field 'et_time'", EditText.class);
    etTimeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards to the activity's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_date, "field 'et_date' and method 'onClick'");
    target.et_date = finder.castView(view, R.id.et_date, "field 'et_date'", EditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and type-checked in one step.
    target.radioppd = finder.findRequiredViewAsType(source, R.id.radioppd, "field 'radioppd'", RadioGroup.class);
    target.radioxray = finder.findRequiredViewAsType(source, R.id.radioxray, "field 'radioxray'", RadioGroup.class);
    target.radiopositive = finder.findRequiredViewAsType(source, R.id.radiopositive, "field 'radiopositive'", RadioButton.class);
    target.radioNegative = finder.findRequiredViewAsType(source, R.id.radioNegative, "field 'radioNegative'", RadioButton.class);
    target.txt_if_positive = finder.findRequiredViewAsType(source, R.id.txt_if_positive, "field 'txt_if_positive'", TextView.class);
    target.txt_xray_result = finder.findRequiredViewAsType(source, R.id.txt_xray_result, "field 'txt_xray_result'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_tuberculosis_submit, "field 'btn_tuberculosis_submit' and method 'onClick'");
    target.btn_tuberculosis_submit = finder.castView(view, R.id.btn_tuberculosis_submit, "field 'btn_tuberculosis_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_time = null;
    target.et_date = null;
    target.radioppd = null;
    target.radioxray = null;
    target.radiopositive = null;
    target.radioNegative = null;
    target.txt_if_positive = null;
    target.txt_xray_result = null;
    target.btn_tuberculosis_submit = null;
    target.mAdView = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listeners that capture it.
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
