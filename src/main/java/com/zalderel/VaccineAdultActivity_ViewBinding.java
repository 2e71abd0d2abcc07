/*
 * Wires VaccineAdultActivity to its layout. It assigns twelve view fields and the ad view by id,
 * and makes the three edit layouts call the activity's onClick. It keeps its own references to
 * those three views so that unbind can detach their listeners. It then nulls everything so the
 * activity can be released.
 */
package com.zalderel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class VaccineAdultActivity_ViewBinding<T extends VaccineAdultActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners. The activity's fields are nulled first, so these
   * copies are still needed at that point.
   */
  private View finalEditView;
  private View aboveEditView;
  private View belowEditView;

  public VaccineAdultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_place_final = finder.findRequiredViewAsType(source, R.id.tv_place_final, "field 'tv_place_final'", TextView.class);
    target.tv_place_above_50 = finder.findRequiredViewAsType(source, R.id.tv_place_above_50, "field 'tv_place_above_50'", TextView.class);
    target.tv_place_below_50 = finder.findRequiredViewAsType(source, R.id.tv_place_below_50, "field 'tv_place_below_50'", TextView.class);
    target.tv_below50_time = finder.findRequiredViewAsType(source, R.id.tv_below50_time, "field 'tv_below50_time'", TextView.class);
    target.tv_above50_time = finder.findRequiredViewAsType(source, R.id.tv_above50_time, "field 'tv_above50_time'", TextView.class);
    target.tv_final_time = finder.findRequiredViewAsType(source, R.id.tv_final_time, "field 'tv_final_time'", TextView.class);
    target.tv_below_50_vaccine_type = finder.findRequiredViewAsType(source, R.id.tv_below_50_vaccine_type, "field 'tv_below_50_vaccine_type'", TextView.class);
    target.tv_above_50_vaccine_type = finder.findRequiredViewAsType(source, R.id.tv_above_50_vaccine_type, "field 'tv_above_50_vaccine_type'", TextView.class);
    target.tv_final_vaccine_type = finder.findRequiredViewAsType(source, R.id.tv_final_vaccine_type, "field 'tv_final_vaccine_type'", TextView.class);
    // Lookup and cast are done separately because the same View is both stored in the field and
    // given a listener. The message names both uses for error reporting.
    View view = finder.findRequiredView(source, R.id.final_edit, "field 'final_edit' and method 'onClick'");
    target.final_edit = finder.castView(view, R.id.final_edit, "field 'final_edit'", LinearLayout.class);
    finalEditView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, then hands
    // the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reuses the local view variable; each of the three layouts follows the same lookup, cast,
    // store and listen steps.
    view = finder.findRequiredView(source, R.id.above_50_years_edit, "field 'above_50_years_edit' and method 'onClick'");
    target.above_50_years_edit = finder.castView(view, R.id.above_50_years_edit, "field 'above_50_years_edit'", LinearLayout.class);
    aboveEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.below_50_years_edit, "field 'below_50_years_edit' and method 'onClick'");
    target.below_50_years_edit = finder.castView(view, R.id.below_50_years_edit, "field 'below_50_years_edit'", LinearLayout.class);
    belowEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_place_final = null;
    target.tv_place_above_50 = null;
    target.tv_place_below_50 = null;
    target.tv_below50_time = null;
    target.tv_above50_time = null;
    target.tv_final_time = null;
    target.tv_below_50_vaccine_type = null;
    target.tv_above_50_vaccine_type = null;
    target.tv_final_vaccine_type = null;
    target.final_edit = null;
    target.above_50_years_edit = null;
    target.below_50_years_edit = null;
    target.mAdView = null;

    // Removing the listeners drops their hold on target, which each anonymous listener captured
    // for its onClick call.
    finalEditView.setOnClickListener(null);
    finalEditView = null;
    aboveEditView.setOnClickListener(null);
    aboveEditView = null;
    belowEditView.setOnClickListener(null);
    belowEditView = null;

    this.target = null;
  }
}
