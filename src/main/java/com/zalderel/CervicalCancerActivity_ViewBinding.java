/*
 * Looks up in source, by id, the four views this activity's fields need and stores them in the
 * target; unbind sets those fields back to null.
 */
package com.zalderel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class CervicalCancerActivity_ViewBinding<T extends CervicalCancerActivity> implements Unbinder {
  protected T target;

  public CervicalCancerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.tv_datanotfound = finder.findRequiredViewAsType(source, R.id.tv_datanotfound, "field 'tv_datanotfound'", TextView.class);
    target.recycler_view_weight = finder.findRequiredViewAsType(source, R.id.recycler_view_weight, "field 'recycler_view_weight'", RecyclerView.class);
    target.swipe_refresh_layout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.tv_datanotfound = null;
    target.recycler_view_weight = null;
    target.swipe_refresh_layout = null;
    target.mAdView = null;

    this.target = null;
  }
}
