/*
 * Lets the user enter a glucose reading with its date and time and send it to the server. onCreate
 * binds the views, prefills date and time with the current values and builds the presenter, and
 * the pickers opened from onClick write back through onDateSet and onTimeSet. On submit the fields
 * are checked, connectivity is tested, the date and time text becomes a timestamp and the
 * presenter is called with the stored session id. The presenter's callbacks drive the progress bar
 * and alerts, and both success and leaving the screen start GlucoseActivity before this one
 * finishes.
 */
package adddata;

import Presenter.GlucosePresenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderel.BaseActivity;
import com.zalderel.GlucoseActivity;
import com.zalderel.R;
import com.google.android.gms.ads.AdView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import dialogs.CustomActionDialog;

import interfaces.IBloodView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

/**
 * Form for adding one glucose reading: glucose and HbA1c are required, the note is optional. The
 * presenter reports back through the IBloodView callbacks.
 */
public class AddGlucoseActivity extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, IBloodView {
    @BindView(R.id.et_glucose)
    EditText et_glucose;
    @BindView(R.id.et_hba1c)
    EditText et_hba1c;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.btn_glucose_submit)
    Button btn_glucose_submit;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_date)
    EditText et_date;
    /**
     * Kept as the activity itself and used for the connection check, toasts, the success dialog
     * and the intent in activity_finish.
     */
    Context mcontext;
    /**
     * Private preferences named by the pref_name string. Submit reads the session id from them
     * under StaticData.Sid and sends an empty string if none is stored.
     */
    SharedPreferences mPref;
    @BindView(R.id.ad_view)
    AdView mAdView;
    private GlucosePresenter mglucosepresenter;
    ConnectionDetector cd;
    /**
     * Set to the prefilled text in setcurrent_data_and_time and cleared in Success. Submit reads
     * the on-screen fields, not these.
     */
    String current_date, current_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_glucose);
        ButterKnife.bind(this);
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        // Passing this makes the activity the IBloodView that receives the presenter's progress,
        // failure and success calls.
        mglucosepresenter = new GlucosePresenter(getApplicationClass(), this);
        // This must run after ButterKnife.bind, because it writes into et_time and et_date.
        setcurrent_data_and_time();
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.glucosemanagement));
        // Needs mAdView, so it too must follow ButterKnife.bind.
        Utills.loadMobAds(mAdView);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true consumes the up arrow, and every other item goes to the superclass.
        switch (item.getItemId()) {

            // Home and back both go through activity_finish, so GlucoseActivity is restarted.
            case android.R.id.home:
                activity_finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One handler for all three views, wired by ButterKnife.
     */
    @OnClick({R.id.et_date, R.id.et_time, R.id.btn_glucose_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date:
                Calendar now1 = Calendar.getInstance();
                // Opens at today's date, not at the date already in et_date.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now1.get(Calendar.YEAR),
                        now1.get(Calendar.MONTH),
                        now1.get(Calendar.DAY_OF_MONTH)
                );
                // The tag must match the lookup in onResume.
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_time:
                Calendar now = Calendar.getInstance();
                // The false argument selects the 12-hour dial, matching the AM/PM text that
                // onTimeSet writes.
                TimePickerDialog tpd = TimePickerDialog.newInstance(
                        this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        false
                );
                // Cancelling only logs, and et_time keeps its previous text.
                tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }
                });
                tpd.show(getFragmentManager(), "Timepickerdialog");
                break;
            case R.id.btn_glucose_submit:
                String glucose = et_glucose.getText().toString().trim();
                String hba1c = et_hba1c.getText().toString().trim();
                // Glucose is checked before HbA1c, and only the first empty one is reported.
                if (glucose.equals("")) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.glucose_required));
                } else if (hba1c.equals("")) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.hba1c_required));
                } else {
                    // Offline, nothing is sent and the typed values stay on screen for a retry.
                    if (cd.isConnectingToInternet()) {
                        // The date and time text are joined by one space, so after picks the
                        // string reads month/day/year then hour:minute AM/PM, and whatever
                        // convert_time_into_timestamp returns is passed on as is. Glucose and
                        // HbA1c are then sent untrimmed, though they were trimmed for the checks.
                        String current_time_stamp = Utills.convert_time_into_timestamp(et_date.getText().toString() + " " + et_time.getText().toString());
                        // The note may be empty and is sent as typed.
                        mglucosepresenter.addgluocose(mPref.getString(StaticData.Sid, ""), current_time_stamp, et_glucose.getText().toString(), et_hba1c.getText().toString(), et_note.getText().toString());
                    } else {
                        Utills.toastshow(mcontext);
                    }
                }
                break;
        }
    }

    /**
     * TimePicker callback methods
     */

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // Turns 24-hour input into 12-hour text, e.g. 0 and 7 give "12:07 AM".
        String am_pm = "", strHrsToShow;
        // Only hour and minute are set on today's Calendar, so the date part does not affect the
        // result.
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        // AM_PM follows HOUR_OF_DAY, so for example 12 gives PM with Calendar.HOUR 0, which shows
        // as 12:mm PM.
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            am_pm = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
            am_pm = "PM";

        // Calendar.HOUR is 0 at both midnight and noon, so it is shown as 12.
        if (datetime.get(Calendar.HOUR) == 0)
            strHrsToShow = "12";
        else
            strHrsToShow = datetime.get(Calendar.HOUR) + "";
        // Minutes are padded to two digits but hours are not, so 9 and 5 give 9:05 AM.
        String s = minute < 10 ? "0" + minute : minute + "";
        et_time.setText(strHrsToShow + ":" + s + " " + am_pm);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pickers restored after recreation are pointed back at this instance.
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (tpd != null) tpd.setOnTimeSetListener(this);
        if (dpd != null) dpd.setOnDateSetListener(this);
        // The ad follows the activity lifecycle: it is resumed after super here, and paused or
        // destroyed before super in onPause and onDestroy.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * DatePicker callback methods
     */

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based.
        String date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        // Day and month are not zero-padded, so month 0 and day 5 give 1/5/ plus the year.
        et_date.setText(date);
    }

    /**
     * Called once from onCreate. The text is whatever Utills returns and is later parsed, together
     * with any picked values, by convert_time_into_timestamp.
     */
    private void setcurrent_data_and_time() {
        current_date = Utills.setcurrent_date();
        current_time = Utills.setcurrent_time();
        et_time.setText(current_time);
        et_date.setText(current_date);
    }

    @Override
    public void onBackPressed() {
        // GlucoseActivity finished itself when it opened this form, so it is started again.
        super.onBackPressed();
        // super.onBackPressed already finishes this activity; activity_finish then starts
        // GlucoseActivity and calls finish again.
        activity_finish();
    }

    private void activity_finish() {
        // A plain intent with no extras or flags starts a new GlucoseActivity.
        Intent i = new Intent(mcontext, GlucoseActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * glucose interface call back methods
     */

    @Override
    public void showLoadingProgressBar(String message) {
        startProgressBar(message);
    }

    @Override
    public void hideLoadingProgressBar() {
        dismissProgressBar();
    }

    /**
     * The form stays open with its input after a failure, so the user can submit again.
     */
    @Override
    public void Failed(String message) {
        showAlert(getResources().getString(R.string.app_name), message);
    }

    @Override
    public void Success(JSONObject GlucoseData) {
        // Shows the server's "message"; confirming it goes back to the glucose list, as the blood
        // pressure form does. If that key is missing, the JSONException is only logged.
        try {
            // The prefilled values are cleared before the dialog is built, and the on-screen
            // fields are left as they are.
            current_date = "";
            current_time = "";
            new CustomActionDialog(mcontext, getResources().getString(R.string.app_name), GlucoseData.getString("message"), new Runnable() {
                @Override
                public void run() {
                    activity_finish();
                }
            }).show();
        } catch (JSONException e) {
            // With no message key the dialog is never built, so the screen stays open and the user
            // gets no confirmation.
            e.printStackTrace();
        }
    }

    /**
     * Part of IBloodView. This form never asks the presenter to delete, so there is nothing to
     * handle.
     */
    @Override
    public void DeleteEntrySuccess(JSONObject GlucoseData) {

    }
}
