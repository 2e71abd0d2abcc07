/*
 * Connects ColorectalActivity's annotated fields to views found in the inflated layout, and routes
 * clicks on colorectal_edit to the activity's onClick. The constructor does all lookups at bind
 * time; unbind reverses them by nulling the fields and removing the click listener, and it may run
 * only once.
 */
package com.zalderel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class ColorectalActivity_ViewBinding<T extends ColorectalActivity> implements Unbinder {
  protected T target;

  private View colorectalEditView;

  public ColorectalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is kept in colorectalEditView so unbind can remove its listener later.
    view = finder.findRequiredView(source, R.id.colorectal_edit, "field 'colorectal_edit' and method 'onClick'");
    target.colorectal_edit = finder.castView(view, R.id.colorectal_edit, "field 'colorectal_edit'", LinearLayout.class);
    colorectalEditView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which keeps
    // the update screen from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup casts the view to the field's type; the description string names the
    // field in the error if the view is missing.
    target.tv_datanotfound = finder.findRequiredViewAsType(source, R.id.tv_datanotfound, "field 'tv_datanotfound'", TextView.class);
    target.recycler_view_weight = finder.findRequiredViewAsType(source, R.id.recycler_view_weight, "field 'recycler_view_weight'", RecyclerView.class);
    target.swipe_refresh_layout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
    target.tv_result = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_drname = finder.findRequiredViewAsType(source, R.id.tv_drname, "field 'tv_drname'", TextView.class);
    target.tv_colorectal_date = finder.findRequiredViewAsType(source, R.id.tv_colorectal_date, "field 'tv_colorectal_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.colorectal_edit = null;
    target.tv_datanotfound = null;
    target.recycler_view_weight = null;
    target.swipe_refresh_layout = null;
    target.mAdView = null;
    target.tv_result = null;
    target.tv_drname = null;
    target.tv_colorectal_date = null;

    // Detaches the click listener so the view no longer calls back into the activity.
    colorectalEditView.setOnClickListener(null);
    colorectalEditView = null;

    this.target = null;
  }
}
