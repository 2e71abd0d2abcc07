/*
 * Screen for recording one prostate screening result. It pre-fills the date and time fields with
 * current values and lets the user change them through the material date and time pickers, whose
 * callbacks rewrite the field text. On submit it joins those two texts into a timestamp and passes
 * it, with the stored session id and the result text, to ProstateCancerPresenter. The presenter
 * answers through the IBloodView callbacks, which show or hide a progress bar, alert on failure,
 * or show the server's message on success.
 */
package adddata;

import Presenter.ProstateCancerPresenter;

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
 * Acts as its own click, picker and presenter-view listener, so the dialogs and the presenter all
 * call back into this one instance.
 */
public class AddProstateCancerActivity extends BaseActivity implements View.OnClickListener,
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, IBloodView {
    Context mcontext;
    ConnectionDetector cd;
    SharedPreferences mPref;

    /**
     * Initial date and time strings from Utills; submit reads the fields, not these, and Success
     * blanks them.
     */
    String current_date, current_time;
    /**
     * Built in onCreate with this activity as its view, so every presenter callback lands in the
     * IBloodView methods below.
     */
    private ProstateCancerPresenter mProstateCancerPresenter;
    @BindView(R.id.et_date)
    EditText et_date;
    @BindView(R.id.et_time)
    EditText et_time;

    @BindView(R.id.et_result)
    EditText et_result;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.ad_view)
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_osteporosis);

        // Binding must follow setContentView because it looks up et_date, et_time, et_result,
        // btn_submit and ad_view in that layout.
        ButterKnife.bind(this);
        mcontext = AddProstateCancerActivity.this;

        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);

        mProstateCancerPresenter = new ProstateCancerPresenter(getApplicationClass(), this);

        // Runs after binding because it writes straight into et_time and et_date.
        setcurrent_data_and_time();

        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.prostate_screeening));

        Utills.loadMobAds(mAdView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar home arrow closes the screen without sending anything.
            case android.R.id.home:
                finish();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    @OnClick({R.id.et_date, R.id.et_time, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.et_date:
                // The picker opens on today's date, not on whatever the field currently shows.
                Calendar now1 = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(this, now1.get(Calendar.YEAR), now1.get(Calendar.MONTH), now1.get(Calendar.DAY_OF_MONTH));

                // This tag must match the one onResume looks up to reattach the listener.
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_time:
                Calendar now = Calendar.getInstance();
                // The false flag opens the picker in 12-hour mode, matching the AM/PM text that
                // onTimeSet writes.
                TimePickerDialog tpd = TimePickerDialog.newInstance(this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
                tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }

                });
                tpd.show(getFragmentManager(), "Timepickerdialog");
                break;

            case R.id.btn_submit:
                // Only an empty or whitespace-only result blocks submission; the untrimmed text is
                // what gets sent.
                if (et_result.getText().toString().trim().equals("")) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.result_required_please_fill));
                } else {
                    // Uses the visible field texts joined by a space, so it reflects either the
                    // pre-filled values or the last picker choice.
                    String current_time_stamp = Utills.convert_time_into_timestamp(et_date.getText().toString() + " " + et_time.getText().toString());
                    // Without a connection nothing is sent and Utills shows a toast instead.
                    if (cd.isConnectingToInternet()) {

                        // The session id comes from preferences and falls back to an empty string
                        // when none is stored.
                        mProstateCancerPresenter.addProstateCancer(mPref.getString(StaticData.Sid, ""), current_time_stamp, et_result.getText().toString());
                    } else {
                        Utills.toastshow(mcontext);
                    }

                }
                break;
        }
    }

    /**
     * Converts the 24-hour pick to 12-hour text by setting it on a Calendar and reading HOUR and
     * AM_PM. HOUR reads 0 for both midnight and noon and is shown as 12, and minutes below 10 get
     * a leading zero. For example, hourOfDay 0 and minute 5 give 12:05 AM, and hourOfDay 14 and
     * minute 30 give 2:30 PM. The seconds argument is ignored.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        String am_pm = "";

        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);

        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            am_pm = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
            am_pm = "PM";

        String strHrsToShow = "";
        if (datetime.get(Calendar.HOUR) == 0) {
            strHrsToShow = "12";
        } else {
            strHrsToShow = datetime.get(Calendar.HOUR) + "";
        }
        String strMint = "";
        if (minute < 10) {
            strMint = "0" + minute;
        } else {
            strMint = minute + "";
        }
        et_time.setText(strHrsToShow + ":" + strMint + " " + am_pm);

    }


    /**
     * A picker restored by the fragment manager after the activity is recreated still holds the
     * old listener, so it is found by tag and pointed at this instance. The ad view resumes along
     * with the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (tpd != null) tpd.setOnTimeSetListener(this);
        if (dpd != null) dpd.setOnDateSetListener(this);
        if(mAdView!=null){
            mAdView.resume();
        }
    }

    /**
     * The ad is paused before the superclass call, the reverse of onResume, where it resumes
     * after.
     */
    @Override
    public void onPause() {
        if(mAdView!=null){
            mAdView.pause();
        }
        super.onPause();
    }
    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases the ad view before the superclass tears the activity down.
        if(mAdView!=null){
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * monthOfYear is zero-based, hence the plus one. The text is month/day/year without zero
     * padding, so month index 2 and day 7 give 3/7/ followed by the year.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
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
        finish();
    }

    /**
     * Progress display is delegated to the BaseActivity helpers.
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

    /**
     * Blanks the stored initial strings and shows the response's message field. If that field is
     * missing, the JSONException is only logged and no alert appears.
     */
    @Override
    public void Success(JSONObject ProstateCancerdata) {
        try {
            current_time="";
            current_date="";
            show_custom_alert_for__finish(mcontext, getResources().getString(R.string.app_name), ProstateCancerdata.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void DeleteEntrySuccess(JSONObject ProstateCancerdata) {

    }

}
