/*
 * Edits an existing colorectal screening entry. onCreate fills the result and doctor fields and
 * the date and time fields from the intent extras. The date and time fields open picker dialogs
 * whose callbacks write formatted text back into them. The submit button checks the two text
 * fields and passes the combined date-time timestamp to ColorectalPresenter. The presenter answers
 * through the IBloodView callbacks, which drive the progress bar and alerts; ad pause, resume and
 * destroy follow the activity lifecycle, and onResume reconnects any picker dialog that survived a
 * recreation.
 */
package adddata;

import Presenter.ColorectalPresenter;

import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Implements both picker listeners itself, so each dialog is created with this as its callback,
 * and the two pickers are told apart by which callback fires.
 */
public class UpdateColorectalActivity extends BaseActivity implements View.OnClickListener,
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, IBloodView{
    @BindView(R.id.et_time)EditText et_time;
    @BindView(R.id.et_date)EditText et_date;
    @BindView(R.id.et_result)EditText et_result;
    @BindView(R.id.et_dr)EditText et_dr;
    @BindView(R.id.btn_colorectal_submit)Button btn_colorectal_submit;
    @BindView(R.id.ad_view)AdView mAdView;

    /**
     * Date and time text shown in the two picker fields; both are reset to empty once an update
     * succeeds.
     */
    String current_date,current_time;
    private ColorectalPresenter mcolorectalpresenter;
    Context mcontext;
    ConnectionDetector cd;
    SharedPreferences mPref;
    /**
     * Raw intent extras: the result and doctor name prefill the text fields, and colorectal_time
     * decides whether the date and time fields start at now or at the saved timestamp.
     */
    String result_name,doctor_name,colorectal_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_colorectal);
        ButterKnife.bind(this);
        mcontext=this;
        cd = new ConnectionDetector(mcontext);
        // Preferences file named by a string resource; its StaticData.Sid entry is sent with every
        // update.
        mPref=getSharedPreferences(getResources().getString(R.string.pref_name),Context.MODE_PRIVATE);
        mcolorectalpresenter=new ColorectalPresenter(getApplicationClass(),this);

        result_name =getIntent().getStringExtra("result_name");
        doctor_name =getIntent().getStringExtra("doctor_name");
        colorectal_time =getIntent().getStringExtra("colorectal_time");

          // Must run after ButterKnife.bind, since it writes into the bound fields; the next call
          // also needs colorectal_time, read just above.
          set_intent_value();

        setcurrent_data_and_time();
        intialize_toolbar(false, true, true, true, false
                , getResources().getString(R.string.colorectal_screening));
        //call and load ads from admob

        Utills.loadMobAds(mAdView);
    }

    private void set_intent_value() {
             et_result.setText(result_name);
                        et_dr.setText(doctor_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //boolean check homebutton work
        boolean flag=false;

        // Up/home closes the screen and consumes the event; any other item is left to the base
        // class.
        switch (item.getItemId()){
            case android.R.id.home:
                activity_finish();
                flag=true;
                break;
            default:
                flag= super.onOptionsItemSelected(item);
                break;
        }

        return flag;
    }

    @Override
    @OnClick({R.id.et_time, R.id.et_date,R.id.btn_colorectal_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_date:
                // Both pickers open at the current moment, not at the value already in the field.
                Calendar now1 = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now1.get(Calendar.YEAR), // Initial year selection
                        now1.get(Calendar.MONTH), // Initial month selection
                        now1.get(Calendar.DAY_OF_MONTH) // Initial day selection
                );
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_time:
                Calendar now = Calendar.getInstance();
                // The final false asks the picker for 12-hour mode, matching the AM/PM text that
                // onTimeSet writes.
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
                // This tag must match the one onResume looks up.
                tpd.show(getFragmentManager(), "Timepickerdialog");
                break;

            case R.id.btn_colorectal_submit:
                 // The trimmed copies only decide whether a field counts as empty, so a field
                 // holding only spaces fails the check.
                 String result = et_result.getText().toString().trim();
                 String dr = et_dr.getText().toString().trim();
               if (result.equals("")) {
                showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.result_required_please_fill));
               } else if (dr.equals("")) {
                showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.dr_name_required_please_fill));
               } else {
                   // Offline, nothing is sent and only a toast is shown.
                   if (cd.isConnectingToInternet()) {
                       // The date and time text are joined with one space, the same layout that
                       // setcurrent_data_and_time splits apart, before conversion to a timestamp.
                       String current_time_stamp = Utills.convert_time_into_timestamp(et_date.getText().toString() + " " + et_time.getText().toString());
                       // The session id falls back to an empty string when no preference is
                       // stored.
                       mcolorectalpresenter.update_colorectal(
                               mPref.getString(StaticData.Sid, ""),
                               current_time_stamp,
                               et_result.getText().toString(),
                               et_dr.getText().toString()
                       );
                   }else{
                       Utills.toastshow(mcontext);
                   }
               }
                break;
        }
    }

    //time picker
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        String am_pm = "";
        // The hour and minute are set on a calendar only to derive 12-hour values; for example
        // 13:05 gives AM_PM of PM and HOUR of 1, shown as "1:05 PM".
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            am_pm = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
            am_pm = "PM";
        String strHrsToShow;
        // Calendar.HOUR is 0 at midnight and at noon, so it is shown as 12: 0:07 becomes "12:07
        // AM" and 12:30 becomes "12:30 PM".
        if (datetime.get(Calendar.HOUR) == 0) {
            strHrsToShow = "12";
        } else {
            strHrsToShow = datetime.get(Calendar.HOUR) + "";
        }
        // Pads single-digit minutes, so 5 becomes "05".
        String min = minute < 10 ? "0" + minute : "" + minute;
        et_time.setText( strHrsToShow + ":" + min + " " + am_pm);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the activity is recreated, the fragment manager restores a visible picker but not
        // its link to this new instance; finding it by its show() tag and resetting the listener
        // makes its result reach this activity.
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (tpd != null) tpd.setOnTimeSetListener(this);
        if (dpd != null) dpd.setOnDateSetListener(this);
        // The ad view is null-checked in each lifecycle hook, and it is paused or destroyed before
        // the super call.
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

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is zero-based, hence the +1: month 0 and day 5 give "1/5/" followed by the
        // year, in month/day/year order.
        String date = (monthOfYear + 1)  + "/" + dayOfMonth + "/" + year;
        et_date.setText(date);
    }


    private void setcurrent_data_and_time(){
        // An empty extra means no saved time, so the fields start at the current date and time.
        // Otherwise the saved timestamp is formatted and split at its first space, so a value
        // shaped "D T M" yields the date "D" and the time "T M", keeping the AM/PM suffix with the
        // time.
        if(colorectal_time.isEmpty()){
            current_date= Utills.setcurrent_date();
            current_time=Utills.setcurrent_time();
            et_time.setText(current_time);
            et_date.setText(current_date);
        }else{
            String time=Utills.convert_timestamp_to_date_time_both(colorectal_time);
            current_date = time.substring(0,time.indexOf(' '));
            current_time =  time.substring( time.indexOf(' ')+1 );
            et_time.setText(current_time);
            et_date.setText(current_date);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity_finish();
    }
    private void activity_finish() {
        finish();
    }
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
        // Shows the presenter's failure message in an alert titled with the app name.
        showAlert(getResources().getString(R.string.app_name),message);
    }

    @Override
    public void Success(JSONObject ColorectalData) {

        try {
            // The cached date and time are cleared before the server's "message" is shown; a reply
            // without that key only prints the stack trace and shows no alert.
            current_time="";
            current_date="";
            show_custom_alert_for__finish(mcontext, getResources().getString(R.string.app_name), ColorectalData.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void DeleteEntrySuccess(JSONObject ColorectalData) {

    }
}
