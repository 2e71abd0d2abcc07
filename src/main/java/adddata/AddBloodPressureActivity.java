/*
 * Records a blood pressure reading — systolic, diastolic, heart rate and an optional note — at a
 * chosen date and time, and submits it through BloodPressurePresenter. onCreate prefills the date
 * and time from Utills and loads an ad. The date and time fields open pickers whose callbacks
 * rewrite their text. Submit checks the three required numbers in order, then, if connected,
 * builds a timestamp and sends everything with the stored Sid. The presenter reports back via the
 * IBloodView callbacks, and leaving by up or back opens BloodPressureActivity.
 */
package adddata;

import Presenter.BloodPressurePresenter;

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
import com.zalderel.BloodPressureActivity;
import com.zalderel.R;
import com.google.android.gms.ads.AdView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import interfaces.IBloodView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

public class AddBloodPressureActivity extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, IBloodView {
    @BindView(R.id.et_distolic)
    EditText et_distolic;
    @BindView(R.id.et_systolic)
    EditText et_systolic;
    @BindView(R.id.et_heartrate)
    EditText et_heartrate;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.btn_blood_submit)
    Button btn_blood_submit;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_date)
    EditText et_date;
    Context mcontext;
    SharedPreferences mPref;
    @BindView(R.id.ad_view)
    AdView mAdView;
    private BloodPressurePresenter mbloodpressurepresenter;
    ConnectionDetector cd;
    /**
     * Prefilled date and time text, cleared again once a submission succeeds.
     */
    String current_date, current_time;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_blood_pressure);
        // Must precede setcurrent_data_and_time, which writes into the bound date and time fields.
        ButterKnife.bind(this);
        mcontext=this;
        cd=new ConnectionDetector(mcontext);
        mPref=getSharedPreferences((getResources().getString(R.string.pref_name)), Context.MODE_PRIVATE);
        mbloodpressurepresenter = new BloodPressurePresenter(getApplicationClass(), this);
        setcurrent_data_and_time();
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.bloodpressuemanagement));
        Utills.loadMobAds(mAdView);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Up navigation goes through activity_finish, so BloodPressureActivity is started
                // rather than just closing this screen.
                activity_finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick({R.id.et_date, R.id.et_time, R.id.btn_blood_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date:
                Calendar now1 = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now1.get(Calendar.YEAR),
                        now1.get(Calendar.MONTH),
                        now1.get(Calendar.DAY_OF_MONTH)
                );
                // The tag is reused by onResume to find a restored dialog and reattach its
                // listener.
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_time:
                Calendar now = Calendar.getInstance();
                // The picker starts at the current time in 12-hour mode; onTimeSet turns the
                // choice into display text.
                TimePickerDialog tpd = TimePickerDialog.newInstance(
                        this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        false
                );
                tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }
                });
                tpd.show(getFragmentManager(), "Timepickerdialog");
                break;
            case R.id.btn_blood_submit:
                String systolic=  et_systolic.getText().toString().trim();
                String distolic=  et_distolic.getText().toString().trim();
                String heart_rate=  et_heartrate.getText().toString().trim();
                // Checks run in order: systolic, then diastolic, then heart rate. Only the first
                // empty field produces an alert, and the note is never checked.
                if(systolic.equals("")) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.systolic_required));
                }else if(distolic.equals("")) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.distolic_required));

                }else if(heart_rate.equals("")) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.heart_required));

                    }else {
                    // The connection check comes first here, so the timestamp is only built when a
                    // request will actually be made.
                    if(cd.isConnectingToInternet()){
                        String  current_time_stamp=   Utills.convert_time_into_timestamp(et_date.getText().toString()+ " " + et_time.getText().toString());
                        // Trimming above serves only the emptiness checks; the presenter receives
                        // the raw field texts, including the note, and Sid defaults to an empty
                        // string.
                        mbloodpressurepresenter.addBloodPressure(mPref.getString( StaticData.Sid,""),current_time_stamp,et_systolic.getText().toString(),et_distolic.getText().toString(),et_heartrate.getText().toString(),et_note.getText().toString());
                    }else {
                        // Offline, no request is made and Utills.toastshow is shown.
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
        String am_pm = "", strHrsToShow;
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            am_pm = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
            am_pm = "PM";


        // Calendar.HOUR is 0 for both midnight and noon, which is displayed as 12. For example,
        // hourOfDay 0 with minute 7 gives "12:07 AM".
        if (datetime.get(Calendar.HOUR) == 0)
            strHrsToShow = "12";
        else
            strHrsToShow = datetime.get(Calendar.HOUR) + "";
        // Minutes below ten get a leading zero, so minute 9 shows as "09".
        String s = minute < 10 ? "0" + minute : minute + "";
        et_time.setText(strHrsToShow + ":" + s + " " + am_pm);
    }

    @Override
    public void onResume() {
        super.onResume();
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Re-registers this instance on picker dialogs restored after recreation; both lookups are
        // null when no picker was open.
        if (tpd != null) tpd.setOnTimeSetListener(this);
        if (dpd != null) dpd.setOnDateSetListener(this);
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Ad resources are released before super.onDestroy; the null checks guard against an
        // unbound ad view.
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
        // The zero-based month is shifted by one and nothing is padded, so month index 0 with day
        // 15 gives "1/15/" plus the year.
        String date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        et_date.setText(date);
    }
    private void setcurrent_data_and_time() {
        current_date = Utills.setcurrent_date();
        current_time = Utills.setcurrent_time();
        et_time.setText(current_time);
        et_date.setText(current_date);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity_finish();
    }
    private void activity_finish(){
        // Reopens the blood pressure screen before finishing; both back press and the up button
        // route here.
        Intent i = new Intent(mcontext, BloodPressureActivity.class);
        startActivity(i);
        finish();
    }
    /**
     *blood pressure interface call back methods
     */

    @Override
    public void showLoadingProgressBar(String message) {
        startProgressBar(message);
    }

    @Override
    public void hideLoadingProgressBar() {
     dismissProgressBar();
    }

    @Override
    public void Failed(String message) {
        showAlert(getResources().getString(R.string.app_name), message);
    }

    @Override
    public void Success(JSONObject BloodpressureData) {
        try {
            // Cached date and time are cleared before showing the response's "message". A missing
            // key raises JSONException, which is only printed, so no alert appears.
            current_date="";
            current_time="";
            show_custom_alert_for_blood_pressure_activity_finish(mcontext,getResources().getString(R.string.app_name), BloodpressureData.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DeleteEntrySuccess(JSONObject BloodpressureData) {

    }
}
