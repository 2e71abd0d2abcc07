/*
 * Looks up the four views a MedicationActivity needs in the given source and assigns them to its
 * fields; findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls
 * those fields and drops the target, so it can succeed only once.
 */
package com.zalderel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class MedicationActivity_ViewBinding<T extends MedicationActivity> implements Unbinder {
  protected T target;

  public MedicationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_datanotfound = finder.findRequiredViewAsType(source, R.id.tv_datanotfound, "field 'tv_datanotfound'", TextView.class);
    target.recycler_view_weight = finder.findRequiredViewAsType(source, R.id.recycler_view_weight, "field 'recycler_view_weight'", RecyclerView.class);
    target.swipe_refresh_layout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_datanotfound = null;
    target.recycler_view_weight = null;
    target.swipe_refresh_layout = null;
    target.mAdView = null;

    this.target = null;
  }
}
