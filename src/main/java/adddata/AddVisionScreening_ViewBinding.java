/*
 * Looks up each of the activity's views by id in source, stores them in the activity's fields, and
 * hooks the date, time and submit views to the activity's single onClick, which tells them apart
 * by the View it receives. The constructor does all the binding at once. unbind reverses it, may
 * run only once, and leaves this object holding no views.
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
 * Fills the activity's annotated view fields and routes clicks on date, time and submit to
 * onClick. It keeps the clickable views so unbind can detach their listeners.
 */
public class AddVisionScreening_ViewBinding<T extends AddVisionScreening> implements Unbinder {
  protected T target;

  /**
   * Same object as target.et_date, kept separately because unbind nulls the target field before it
   * clears this listener.
   */
  private View etDateView;

  private View etTimeView;

  private View submitView;

  public AddVisionScreening_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the layout or the view is not an AdView, so a layout change shows up at bind time rather
    // than as a null later.
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
    view = finder.findRequiredView(source, R.id.et_date, "field 'et_date' and method 'onClick'");
    target.et_date = finder.castView(view, R.id.et_date, "field 'et_date'", EditText.class);
    etDateView = view;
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
    // These three fields get no listener, so no View is kept for them and unbind only nulls them.
    target.et_vision = finder.findRequiredViewAsType(source, R.id.et_vision, "field 'et_vision'", EditText.class);
    target.et_vision_provider = finder.findRequiredViewAsType(source, R.id.et_vision_provider, "field 'et_vision_provider'", EditText.class);
    target.et_note = finder.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_vision_submit, "field 'btn_vision_submit' and method 'onClick'");
    target.btn_vision_submit = finder.castView(view, R.id.btn_vision_submit, "field 'btn_vision_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before it would reach the kept
    // listener views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.et_date = null;
    target.et_time = null;
    target.et_vision = null;
    target.et_vision_provider = null;
    target.et_note = null;
    target.btn_vision_submit = null;

    etDateView.setOnClickListener(null);
    etDateView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
