/*
 * Fills the activity's four view fields, the not-found text, the list, the swipe layout and the ad
 * view, from source, and sets them back to null on unbind.
 */
package com.zalderel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class VisionScreeningActivity_ViewBinding<T extends VisionScreeningActivity> implements Unbinder {
  protected T target;

  public VisionScreeningActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail, so the
    // activity's layout must contain all four.
    target.tv_datanotfound = finder.findRequiredViewAsType(source, R.id.tv_datanotfound, "field 'tv_datanotfound'", TextView.class);
    target.recycler_view_weight = finder.findRequiredViewAsType(source, R.id.recycler_view_weight, "field 'recycler_view_weight'", RecyclerView.class);
    target.swipe_refresh_layout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so code that uses them must not run after
    // unbinding.
    target.tv_datanotfound = null;
    target.recycler_view_weight = null;
    target.swipe_refresh_layout = null;
    target.mAdView = null;

    this.target = null;
  }
}
