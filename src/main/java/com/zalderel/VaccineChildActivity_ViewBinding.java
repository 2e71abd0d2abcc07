/*
 * Assigns the activity's RecyclerView and AdView fields from the views found in source, and clears
 * them again on unbind.
 */
package com.zalderel;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class VaccineChildActivity_ViewBinding<T extends VaccineChildActivity> implements Unbinder {
  protected T target;

  public VaccineChildActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups, so the layout must contain each id with a view of the given
    // type.
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.mAdView = null;

    this.target = null;
  }
}
