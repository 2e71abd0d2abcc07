/*
 * Fills EditDepressionActivity's recycler_view and mAdView from the source by id, checking each
 * view's type, and clears them again on unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.zalderel;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class EditDepressionActivity_ViewBinding<T extends EditDepressionActivity> implements Unbinder {
  protected T target;

  public EditDepressionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: it is non-null from construction until the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.mAdView = null;

    this.target = null;
  }
}
