/*
 * Binds AddAdultVaccineActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields, then sends the date, time and submit views to the activity's single
 * onClick. The binding must be constructed before unbind(), and unbind() may run only once.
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
 * Fills the activity's views and sends clicks on the date, time and submit views to onClick. The
 * clickable views are kept so unbind() can detach their listeners.
 */
public class AddAdultVaccineActivity_ViewBinding<T extends AddAdultVaccineActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(). A null here is how a repeated
   * unbind() is detected.
   */
  protected T target;

  private View btnVaccineSubmitView;

  private View etTimeView;

  private View etDateView;

  public AddAdultVaccineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_place = finder.findRequiredViewAsType(source, R.id.et_place, "field 'et_place'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error. castView then requires the view to be a Button.
    view = finder.findRequiredView(source, R.id.btn_vaccine_submit, "field 'btn_vaccine_submit' and method 'onClick'");
    target.btn_vaccine_submit = finder.castView(view, R.id.btn_vaccine_submit, "field 'btn_vaccine_submit'", Button.class);
    btnVaccineSubmitView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind() clears
    // it. The debouncing wrapper lets a rapid double tap reach onClick once.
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
    // A second call stops here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_place = null;
    target.btn_vaccine_submit = null;
    target.et_time = null;
    target.et_date = null;
    target.mAdView = null;

    // Detaching the listeners breaks the path from each view back to the activity through the
    // captured target.
    btnVaccineSubmitView.setOnClickListener(null);
    btnVaccineSubmitView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;

    this.target = null;
  }
}
