/*
 * Wires the layout's six numbered Yes and No text views and its ad view into
 * EditCognitiveActivity's fields during construction. It attaches one debouncing listener to each
 * text view, and each listener forwards to the activity's shared onClick, which must tell the
 * twelve sources apart by the View it receives. unbind undoes this in two passes: it nulls the
 * activity's fields, then detaches listeners through the View references this binding kept. After
 * unbind the object holds nothing, and a second call throws.
 */
package com.zalderel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;

/**
 * Binds the twelve Yes/No views of EditCognitiveActivity and sends their clicks to onClick. The
 * clickable views are kept so unbind() can detach their listeners.
 */
public class EditCognitiveActivity_ViewBinding<T extends EditCognitiveActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these twelve fields is the same object as the matching target field, kept because
   * unbind nulls the target field before it removes the listener.
   */
  private View tvCognitiveResult1YesView;

  private View tvCognitiveResult1NoView;

  private View tvCognitiveResult2YesView;

  private View tvCognitiveResult2NoView;

  private View tvCognitiveResult3YesView;

  private View tvCognitiveResult3NoView;

  private View tvCognitiveResult4YesView;

  private View tvCognitiveResult4NoView;

  private View tvCognitiveResult5YesView;

  private View tvCognitiveResult5NoView;

  private View tvCognitiveResult6YesView;

  private View tvCognitiveResult6NoView;

  /**
   * If any required view is missing or has the wrong type, an exception is thrown partway through,
   * leaving earlier target fields set and their listeners attached.
   */
  public EditCognitiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent; the text
    // names both the field and the onClick binding that needed the view.
    view = finder.findRequiredView(source, R.id.tv_cognitive_result1_yes, "field 'tv_cognitive_result1_yes' and method 'onClick'");
    // castView then checks that the found view is a TextView, so a layout that turns this into
    // another widget type fails here rather than on first use.
    target.tv_cognitive_result1_yes = finder.castView(view, R.id.tv_cognitive_result1_yes, "field 'tv_cognitive_result1_yes'", TextView.class);
    tvCognitiveResult1YesView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap on Yes and then No sends only the first to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target, not the field, so it keeps a
        // reference to the activity until unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result1_no, "field 'tv_cognitive_result1_no' and method 'onClick'");
    target.tv_cognitive_result1_no = finder.castView(view, R.id.tv_cognitive_result1_no, "field 'tv_cognitive_result1_no'", TextView.class);
    tvCognitiveResult1NoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Pair 2 repeats the pattern: find, cast, keep the View, attach a forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_cognitive_result2_yes, "field 'tv_cognitive_result2_yes' and method 'onClick'");
    target.tv_cognitive_result2_yes = finder.castView(view, R.id.tv_cognitive_result2_yes, "field 'tv_cognitive_result2_yes'", TextView.class);
    tvCognitiveResult2YesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result2_no, "field 'tv_cognitive_result2_no' and method 'onClick'");
    target.tv_cognitive_result2_no = finder.castView(view, R.id.tv_cognitive_result2_no, "field 'tv_cognitive_result2_no'", TextView.class);
    tvCognitiveResult2NoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result3_yes, "field 'tv_cognitive_result3_yes' and method 'onClick'");
    target.tv_cognitive_result3_yes = finder.castView(view, R.id.tv_cognitive_result3_yes, "field 'tv_cognitive_result3_yes'", TextView.class);
    tvCognitiveResult3YesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result3_no, "field 'tv_cognitive_result3_no' and method 'onClick'");
    target.tv_cognitive_result3_no = finder.castView(view, R.id.tv_cognitive_result3_no, "field 'tv_cognitive_result3_no'", TextView.class);
    tvCognitiveResult3NoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Pairs 4 to 6 follow the same steps; a new pair needs all four of them, plus both of its
    // lines in unbind.
    view = finder.findRequiredView(source, R.id.tv_cognitive_result4_yes, "field 'tv_cognitive_result4_yes' and method 'onClick'");
    target.tv_cognitive_result4_yes = finder.castView(view, R.id.tv_cognitive_result4_yes, "field 'tv_cognitive_result4_yes'", TextView.class);
    tvCognitiveResult4YesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result4_no, "field 'tv_cognitive_result4_no' and method 'onClick'");
    target.tv_cognitive_result4_no = finder.castView(view, R.id.tv_cognitive_result4_no, "field 'tv_cognitive_result4_no'", TextView.class);
    tvCognitiveResult4NoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result5_yes, "field 'tv_cognitive_result5_yes' and method 'onClick'");
    target.tv_cognitive_result5_yes = finder.castView(view, R.id.tv_cognitive_result5_yes, "field 'tv_cognitive_result5_yes'", TextView.class);
    tvCognitiveResult5YesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result5_no, "field 'tv_cognitive_result5_no' and method 'onClick'");
    target.tv_cognitive_result5_no = finder.castView(view, R.id.tv_cognitive_result5_no, "field 'tv_cognitive_result5_no'", TextView.class);
    tvCognitiveResult5NoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result6_yes, "field 'tv_cognitive_result6_yes' and method 'onClick'");
    target.tv_cognitive_result6_yes = finder.castView(view, R.id.tv_cognitive_result6_yes, "field 'tv_cognitive_result6_yes'", TextView.class);
    tvCognitiveResult6YesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cognitive_result6_no, "field 'tv_cognitive_result6_no' and method 'onClick'");
    target.tv_cognitive_result6_no = finder.castView(view, R.id.tv_cognitive_result6_no, "field 'tv_cognitive_result6_no'", TextView.class);
    tvCognitiveResult6NoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad view gets no listener, so it has no kept View field and unbind only nulls it.
    target.mAdView = finder.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
  }

  /**
   * Views are never looked up again, so binding anew needs a new instance of this class.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call sees target already null and throws before touching the kept Views, which are
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first so the activity no longer holds these views after this call.
    target.tv_cognitive_result1_yes = null;
    target.tv_cognitive_result1_no = null;
    target.tv_cognitive_result2_yes = null;
    target.tv_cognitive_result2_no = null;
    target.tv_cognitive_result3_yes = null;
    target.tv_cognitive_result3_no = null;
    target.tv_cognitive_result4_yes = null;
    target.tv_cognitive_result4_no = null;
    target.tv_cognitive_result5_yes = null;
    target.tv_cognitive_result5_no = null;
    target.tv_cognitive_result6_yes = null;
    target.tv_cognitive_result6_no = null;
    target.mAdView = null;

    // The kept Views detach their listeners here, since the target fields above are already null
    // and can no longer reach them.
    tvCognitiveResult1YesView.setOnClickListener(null);
    tvCognitiveResult1YesView = null;
    tvCognitiveResult1NoView.setOnClickListener(null);
    tvCognitiveResult1NoView = null;
    tvCognitiveResult2YesView.setOnClickListener(null);
    tvCognitiveResult2YesView = null;
    tvCognitiveResult2NoView.setOnClickListener(null);
    tvCognitiveResult2NoView = null;
    tvCognitiveResult3YesView.setOnClickListener(null);
    tvCognitiveResult3YesView = null;
    tvCognitiveResult3NoView.setOnClickListener(null);
    tvCognitiveResult3NoView = null;
    tvCognitiveResult4YesView.setOnClickListener(null);
    tvCognitiveResult4YesView = null;
    tvCognitiveResult4NoView.setOnClickListener(null);
    tvCognitiveResult4NoView = null;
    tvCognitiveResult5YesView.setOnClickListener(null);
    tvCognitiveResult5YesView = null;
    tvCognitiveResult5NoView.setOnClickListener(null);
    tvCognitiveResult5NoView = null;
    tvCognitiveResult6YesView.setOnClickListener(null);
    tvCognitiveResult6YesView = null;
    tvCognitiveResult6NoView.setOnClickListener(null);
    tvCognitiveResult6NoView = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
