/*
 * Runs every view lookup for HomeActivity in the constructor. It first binds three plain views
 * with no click handling. It then handles a series of sections: each is found, cast to
 * LinearLayout (the report entry to TextView), kept, and given a debounced listener that forwards
 * to the activity's single onClick. One section, cognitive_layout, has no activity field and
 * serves only as a click source. unbind first nulls every activity field, then detaches the
 * listeners through the kept Views, and finally clears target so a repeat call throws.
 */
package com.zalderel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Binds HomeActivity's sections and report link, and routes their clicks to onClick.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null here means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these eighteen fields is the same object as the activity field of the same name,
   * except cognitiveLayoutView, which has no activity counterpart; unbind needs them because it
   * nulls the activity fields first.
   */
  private View weightLayoutView;

  private View bloodpressueLayoutView;

  private View glucoseLayoutView;

  private View visionScreenLayoutView;

  private View colorectolLayoutView;

  private View tvReportView;

  private View annualphysicalLayoutView;

  private View osteporosisLayoutView;

  private View cervicalLayoutView;

  private View prostatecancerLayoutView;

  private View cholesterolLayoutView;

  private View tuberculosisLayoutView;

  private View medicationLayoutView;

  private View mammogramLayoutView;

  /**
   * The only reference this class keeps to cognitive_layout; without it unbind could not detach
   * that view's listener.
   */
  private View cognitiveLayoutView;

  private View deepressionLayoutView;

  private View vaccinesLayoutView;

  private View adultVaccinesLayoutView;

  /**
   * If a required view is missing or of the wrong type, the exception leaves earlier fields
   * assigned and earlier listeners attached, and no binding object is returned to unbind them.
   */
  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These three are typed as plain View, so any widget passes the type check, and no click is
    // bound to them.
    target.cervical_view = finder.findRequiredViewAsType(source, R.id.cervical_view, "field 'cervical_view'", View.class);
    target.prostatecancer_view = finder.findRequiredViewAsType(source, R.id.prostatecancer_view, "field 'prostatecancer_view'", View.class);
    target.mammogram_view = finder.findRequiredViewAsType(source, R.id.mammogram_view, "field 'mammogram_view'", View.class);
    // Each clickable section follows the same four steps: find with a description naming field and
    // method, cast, keep the View, attach a listener; the description appears in the exception if
    // the id is missing.
    view = finder.findRequiredView(source, R.id.weight_layout, "field 'weight_layout' and method 'onClick'");
    target.weight_layout = finder.castView(view, R.id.weight_layout, "field 'weight_layout'", LinearLayout.class);
    weightLayoutView = view;
    // DebouncingOnClickListener ignores a click arriving before it re-enables itself on the main
    // thread, so a double tap on one section, or taps on two sections in quick succession, reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All eighteen listeners call the same method, so onClick must tell the sections apart
        // from the View passed in.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bloodpressue_layout, "field 'bloodpressue_layout' and method 'onClick'");
    target.bloodpressue_layout = finder.castView(view, R.id.bloodpressue_layout, "field 'bloodpressue_layout'", LinearLayout.class);
    bloodpressueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.glucose_layout, "field 'glucose_layout' and method 'onClick'");
    target.glucose_layout = finder.castView(view, R.id.glucose_layout, "field 'glucose_layout'", LinearLayout.class);
    glucoseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vision_screen_layout, "field 'vision_screen_layout' and method 'onClick'");
    target.vision_screen_layout = finder.castView(view, R.id.vision_screen_layout, "field 'vision_screen_layout'", LinearLayout.class);
    visionScreenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.colorectol_layout, "field 'colorectol_layout' and method 'onClick'");
    target.colorectol_layout = finder.castView(view, R.id.colorectol_layout, "field 'colorectol_layout'", LinearLayout.class);
    colorectolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onClick'");
    // The report entry is cast to TextView, unlike the sections around it, so its layout element
    // must be a TextView or a subclass.
    target.tv_report = finder.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.annualphysical_layout, "field 'annualphysical_layout' and method 'onClick'");
    target.annualphysical_layout = finder.castView(view, R.id.annualphysical_layout, "field 'annualphysical_layout'", LinearLayout.class);
    annualphysicalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.osteporosis_layout, "field 'osteporosis_layout' and method 'onClick'");
    target.osteporosis_layout = finder.castView(view, R.id.osteporosis_layout, "field 'osteporosis_layout'", LinearLayout.class);
    osteporosisLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cervical_layout and prostatecancer_layout pair with the plain cervical_view and
    // prostatecancer_view bound at the top; only the layouts receive clicks.
    view = finder.findRequiredView(source, R.id.cervical_layout, "field 'cervical_layout' and method 'onClick'");
    target.cervical_layout = finder.castView(view, R.id.cervical_layout, "field 'cervical_layout'", LinearLayout.class);
    cervicalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prostatecancer_layout, "field 'prostatecancer_layout' and method 'onClick'");
    target.prostatecancer_layout = finder.castView(view, R.id.prostatecancer_layout, "field 'prostatecancer_layout'", LinearLayout.class);
    prostatecancerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cholesterol_layout, "field 'cholesterol_layout' and method 'onClick'");
    target.cholesterol_layout = finder.castView(view, R.id.cholesterol_layout, "field 'cholesterol_layout'", LinearLayout.class);
    cholesterolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuberculosis_layout, "field 'tuberculosis_layout' and method 'onClick'");
    target.tuberculosis_layout = finder.castView(view, R.id.tuberculosis_layout, "field 'tuberculosis_layout'", LinearLayout.class);
    tuberculosisLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.medication_layout, "field 'medication_layout' and method 'onClick'");
    target.medication_layout = finder.castView(view, R.id.medication_layout, "field 'medication_layout'", LinearLayout.class);
    medicationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mammogram_layout is a separate view from the plain mammogram_view bound at the top, with its
    // own id, and only the layout is clickable.
    view = finder.findRequiredView(source, R.id.mammogram_layout, "field 'mammogram_layout' and method 'onClick'");
    target.mammogram_layout = finder.castView(view, R.id.mammogram_layout, "field 'mammogram_layout'", LinearLayout.class);
    mammogramLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because the activity has no cognitive_layout field;
    // the view is used solely for its listener.
    view = finder.findRequiredView(source, R.id.cognitive_layout, "method 'onClick'");
    cognitiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deepression_layout, "field 'deepression_layout' and method 'onClick'");
    target.deepression_layout = finder.castView(view, R.id.deepression_layout, "field 'deepression_layout'", LinearLayout.class);
    deepressionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vaccines_layout and adult_vaccines_layout have separate ids and separate kept Views, and
    // both call the same onClick.
    view = finder.findRequiredView(source, R.id.vaccines_layout, "field 'vaccines_layout' and method 'onClick'");
    target.vaccines_layout = finder.castView(view, R.id.vaccines_layout, "field 'vaccines_layout'", LinearLayout.class);
    vaccinesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adult_vaccines_layout, "field 'adult_vaccines_layout' and method 'onClick'");
    target.adult_vaccines_layout = finder.castView(view, R.id.adult_vaccines_layout, "field 'adult_vaccines_layout'", LinearLayout.class);
    adultVaccinesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call; views are never looked up again, so binding anew needs a new
   * instance.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Twenty activity fields are cleared here, including the three plain views that had no
    // listener; cognitive_layout has no field, so it appears only in the listener section below.
    target.weight_layout = null;
    target.bloodpressue_layout = null;
    target.glucose_layout = null;
    target.vision_screen_layout = null;
    target.colorectol_layout = null;
    target.tv_report = null;
    target.annualphysical_layout = null;
    target.osteporosis_layout = null;
    target.mammogram_layout = null;
    target.cervical_layout = null;
    target.prostatecancer_layout = null;
    target.cholesterol_layout = null;
    target.tuberculosis_layout = null;
    target.medication_layout = null;
    target.cervical_view = null;
    target.prostatecancer_view = null;
    target.mammogram_view = null;
    target.deepression_layout = null;
    target.vaccines_layout = null;
    target.adult_vaccines_layout = null;

    // Listeners are removed through the kept Views because the activity fields are already null;
    // each kept field is nulled right after, so this object holds no views.
    weightLayoutView.setOnClickListener(null);
    weightLayoutView = null;
    bloodpressueLayoutView.setOnClickListener(null);
    bloodpressueLayoutView = null;
    glucoseLayoutView.setOnClickListener(null);
    glucoseLayoutView = null;
    visionScreenLayoutView.setOnClickListener(null);
    visionScreenLayoutView = null;
    colorectolLayoutView.setOnClickListener(null);
    colorectolLayoutView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    annualphysicalLayoutView.setOnClickListener(null);
    annualphysicalLayoutView = null;
    osteporosisLayoutView.setOnClickListener(null);
    osteporosisLayoutView = null;
    cervicalLayoutView.setOnClickListener(null);
    cervicalLayoutView = null;
    prostatecancerLayoutView.setOnClickListener(null);
    prostatecancerLayoutView = null;
    cholesterolLayoutView.setOnClickListener(null);
    cholesterolLayoutView = null;
    tuberculosisLayoutView.setOnClickListener(null);
    tuberculosisLayoutView = null;
    medicationLayoutView.setOnClickListener(null);
    medicationLayoutView = null;
    mammogramLayoutView.setOnClickListener(null);
    mammogramLayoutView = null;
    // The only place cognitive_layout's listener is removed, using the View kept at construction.
    cognitiveLayoutView.setOnClickListener(null);
    cognitiveLayoutView = null;
    deepressionLayoutView.setOnClickListener(null);
    deepressionLayoutView = null;
    vaccinesLayoutView.setOnClickListener(null);
    vaccinesLayoutView = null;
    adultVaccinesLayoutView.setOnClickListener(null);
    adultVaccinesLayoutView = null;

    // Done last so that the check at the top rejects any later call.
    this.target = null;
  }
}
