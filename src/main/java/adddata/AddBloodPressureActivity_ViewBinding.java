/*
 * Binds AddBloodPressureActivity to its layout. The four reading and note fields and the ad view
 * are plain lookups. Submit, time and date also get debounced listeners that call the activity's
 * single onClick. The constructor runs the lookups in a fixed order and throws on the first
 * missing or mistyped view, so a partly bound activity is never handed back. unbind() nulls every
 * field it set and detaches the three listeners.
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
public class AddBloodPressureActivity_ViewBinding<T extends AddBloodPressureActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind(). A later call then fails the null check instead of touching
   * released views.
   */
  protected T target;

  private View btnBloodSubmitView;

  private View etTimeView;

  private View etDateView;

  public AddBloodPressureActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These four fields get no listener, so they need no stored view for unbind().
    target.et_distolic = finder.findRequiredViewAsType(source, R.id.et_distolic, "field 'et_distolic'", EditText.class);
    target.et_systolic = finder.findRequiredViewAsType(source, R.id.et_systolic, "field 'et_systolic'", EditText.class);
    target.et_heartrate = finder.findRequiredViewAsType(source, R.id.et_heartrate, "field 'et_heartrate'", EditText.class);
    target.et_note = finder.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    // The quoted description appears in the exception if btn_blood_submit is missing, which points
    // to the field and the onClick binding.
    view = finder.findRequiredView(source, R.id.btn_blood_submit, "field 'btn_blood_submit' and method 'onClick'");
    target.btn_blood_submit = finder.castView(view, R.id.btn_blood_submit, "field 'btn_blood_submit'", Button.class);
    btnBloodSubmitView = view;
    // target is final so the anonymous listener can capture it. The debouncing base lets a quick
    // double tap on submit trigger onClick once.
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
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind() gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_distolic = null;
    target.et_systolic = null;
    target.et_heartrate = null;
    target.et_note = null;
    target.btn_blood_submit = null;
    target.et_time = null;
    target.et_date = null;
    target.mAdView = null;

    // Removing the listeners stops the views from keeping the activity, reached through the
    // captured target, alive.
    btnBloodSubmitView.setOnClickListener(null);
    btnBloodSubmitView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;

    // Nulled last, after the fields and listeners are cleared.
    this.target = null;
  }
}
