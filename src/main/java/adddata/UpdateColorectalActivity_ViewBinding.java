/*
 * Binds the views and click handling of UpdateColorectalActivity. The constructor looks up each
 * annotated view in source and stores it in the activity's field. For the two date/time fields and
 * the submit button it also attaches a debouncing listener that forwards to the activity's
 * onClick. Those three clickable views are kept here so that unbind can detach their listeners,
 * and unbind then nulls every field it set.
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

public class UpdateColorectalActivity_ViewBinding<T extends UpdateColorectalActivity> implements Unbinder {
  protected T target;

  private View etTimeView;

  private View etDateView;

  private View btnColorectalSubmitView;

  public UpdateColorectalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, and
    // castView throws if the view is not an EditText, so a layout mismatch fails at bind time.
    view = finder.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onClick'");
    target.et_time = finder.castView(view, R.id.et_time, "field 'et_time'", EditText.class);
    etTimeView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not open two
    // pickers or send two updates.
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
    // Views without click handlers are looked up and cast in one call, and this class does not
    // keep them.
    target.et_result = finder.findRequiredViewAsType(source, R.id.et_result, "field 'et_result'", EditText.class);
    target.et_dr = finder.findRequiredViewAsType(source, R.id.et_dr, "field 'et_dr'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_colorectal_submit, "field 'btn_colorectal_submit' and method 'onClick'");
    target.btn_colorectal_submit = finder.castView(view, R.id.btn_colorectal_submit, "field 'btn_colorectal_submit'", Button.class);
    btnColorectalSubmitView = view;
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
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_time = null;
    target.et_date = null;
    target.et_result = null;
    target.et_dr = null;
    target.btn_colorectal_submit = null;
    target.mAdView = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    btnColorectalSubmitView.setOnClickListener(null);
    btnColorectalSubmitView = null;

    this.target = null;
  }
}
