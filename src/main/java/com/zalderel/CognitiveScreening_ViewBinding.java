/*
 * Fills CognitiveScreening's seven text views and its ad view by id from source when constructed,
 * and sets the same fields back to null in unbind. Each lookup goes through
 * findRequiredViewAsType, so a view missing from the layout or of another type stops the binding,
 * and the field is named in the message.
 */
package com.zalderel;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

public class CognitiveScreening_ViewBinding<T extends CognitiveScreening> implements Unbinder {
  protected T target;

  public CognitiveScreening_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The six answer views map one to one onto ids tv_cognitive_result1 to tv_cognitive_result6;
    // tv_cognitive_result is the separate advice line.
    target.tv_cognitive_result1 = finder.findRequiredViewAsType(source, R.id.tv_cognitive_result1, "field 'tv_cognitive_result1'", TextView.class);
    target.tv_cognitive_result2 = finder.findRequiredViewAsType(source, R.id.tv_cognitive_result2, "field 'tv_cognitive_result2'", TextView.class);
    target.tv_cognitive_result3 = finder.findRequiredViewAsType(source, R.id.tv_cognitive_result3, "field 'tv_cognitive_result3'", TextView.class);
    target.tv_cognitive_result4 = finder.findRequiredViewAsType(source, R.id.tv_cognitive_result4, "field 'tv_cognitive_result4'", TextView.class);
    target.tv_cognitive_result5 = finder.findRequiredViewAsType(source, R.id.tv_cognitive_result5, "field 'tv_cognitive_result5'", TextView.class);
    target.tv_cognitive_result6 = finder.findRequiredViewAsType(source, R.id.tv_cognitive_result6, "field 'tv_cognitive_result6'", TextView.class);
    target.tv_cognitive_result = finder.findRequiredViewAsType(source, R.id.tv_cognitive_result, "field 'tv_cognitive_result'", TextView.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cognitive_result1 = null;
    target.tv_cognitive_result2 = null;
    target.tv_cognitive_result3 = null;
    target.tv_cognitive_result4 = null;
    target.tv_cognitive_result5 = null;
    target.tv_cognitive_result6 = null;
    target.tv_cognitive_result = null;
    target.mAdView = null;

    this.target = null;
  }
}
