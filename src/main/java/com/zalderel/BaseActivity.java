/*
 * Base class for screens that need an action bar built from the layout's toolbar, one reusable
 * blocking progress dialog, and confirmation dialogs. Five of the alert helpers route through
 * show_alert_then_open, which on confirm starts a fixed activity and closes the current one;
 * show_custom_alert_for__finish only closes. The progress dialog lives in one field, so start and
 * dismiss calls act on the same dialog.
 */
package com.zalderel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import callevan.EHealthCareApp;
import dialogs.CustomActionDialog;

/**
 * What every screen shares: the toolbar, the progress dialog and the alerts, each of which moves
 * on to its next screen when confirmed.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first startProgressBar and then reused, so repeated starts only change the
     * message of one dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Sets the layout's toolbar as the action bar with the given title. hideKeyboard keeps the soft
     * keyboard closed until a field is touched.
     */
    public void intialize_toolbar(boolean showLogo, boolean displayHomeAsUp, boolean homeButtonEnabled,
                                  boolean showHome, boolean hideKeyboard, String title) {
        // Must run after setContentView with a layout that holds R.id.toolbar, because the action
        // bar configured below comes from that view.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(showLogo);
        actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
        actionBar.setHomeButtonEnabled(homeButtonEnabled);
        actionBar.setDisplayShowHomeEnabled(showHome);
        actionBar.setTitle(title);
        if (hideKeyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    public EHealthCareApp getApplicationClass() {
        // Throws ClassCastException unless the running Application is an EHealthCareApp.
        return (EHealthCareApp) getApplication();
    }

    public void startProgressBar(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so back presses and outside taps leave it showing until
            // dismissProgressBar is called.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressBar() {
        // Does nothing if no dialog was ever started or it is already hidden, so extra calls have
        // no effect.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showAlert(String title, String message) {
        new CustomActionDialog(this, title, message, null).show();
    }

    public void show_custom_alert_for__home_activity(Context context, String title, String message) {
        show_alert_then_open(context, title, message, HomeActivity.class);
    }

    public void show_custom_alert_for__login_activity(Context context, String title, String message) {
        show_alert_then_open(context, title, message, LoginActivity.class);
    }

    public void show_custom_alert_for_blood_pressure_activity_finish(Context context, String title, String message) {
        show_alert_then_open(context, title, message, BloodPressureActivity.class);
    }

    public void show_custom_alert_for_Weight_activity_finish(Context context, String title, String message) {
        show_alert_then_open(context, title, message, WeightListActivity.class);
    }

    public void show_custom_alert_for__Adult_Vaccine_activity(Context context, String title, String message) {
        show_alert_then_open(context, title, message, VaccineAdultActivity.class);
    }

    public void show_custom_alert_for__finish(final Context context, String title, String message) {
        // The context is cast to Activity on confirm, so callers must pass an Activity; only that
        // screen closes and nothing new starts.
        new CustomActionDialog(context, title, message, new Runnable() {
            @Override
            public void run() {
                ((Activity) context).finish();
            }
        }).show();
    }

    /**
     * On confirming, the next screen starts and this one closes.
     */
    private void show_alert_then_open(final Context context, String title, String message, final Class<?> next) {
        new CustomActionDialog(context, title, message, new Runnable() {
            @Override
            public void run() {
                // Starting the next screen before finishing this one leaves the new screen in this
                // one's place on the back stack.
                context.startActivity(new Intent(context, next));
                ((Activity) context).finish();
            }
        }).show();
    }
}
