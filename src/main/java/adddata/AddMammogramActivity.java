/*
 * Collects a date, a time and a required result text, then submits them as one mammogram entry
 * through MammoGramPresenter. onCreate binds the views, builds the presenter with this activity as
 * its view and loads the banner ad. The date and time fields open pickers whose callbacks write
 * formatted text back, and onResume reattaches those callbacks to pickers found by tag after
 * recreation. Submit checks the result, turns the joined date and time text into a timestamp and
 * sends it only while a connection is present; the outcome arrives through the callbacks at the
 * end.
 */
package adddata;

import Presenter.MammoGramPresenter;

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
 * Form for adding one mammogram entry: a date, a time and a required result text. It takes no
 * intent extras and always starts at the current date and time. The presenter reports back through
 * the IBloodView callbacks.
 */
public class AddMammogramActivity extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, IBloodView {
    @BindView(R.id.et_result)
    EditText et_result;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_date)
    EditText et_date;
    Context mcontext;
    /**
     * Preferences file named by R.string.pref_name; submit reads the StaticData.Sid entry from it.
     */
    SharedPreferences mPref;
    @BindView(R.id.ad_view)
    AdView mAdView;
    /**
     * Built in onCreate with this activity as its IBloodView, so its results come back through the
     * callbacks below.
     */
    private MammoGramPresenter mMammoGramPresenter;
    /**
     * Hold the date and time text the form was first filled with; Success clears them.
     */
    String current_date, current_time;
    /**
     * Consulted only at submit time, after the result check passes.
     */
    ConnectionDetector cd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must provide every id bound above, et_result, btn_submit, et_time, et_date
        // and ad_view, for the binding that follows.
        setContentView(R.layout.activity_add_osteporosis);
        // Binding must run before the fill and the ad load touch the bound fields.
        ButterKnife.bind(this);
        mcontext=this;
        cd=new ConnectionDetector(mcontext);
        mPref=getSharedPreferences((getResources().getString(R.string.pref_name)), Context.MODE_PRIVATE);
        mMammoGramPresenter = new MammoGramPresenter(getApplicationClass(), this);

        setcurrent_data_and_time();
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.mammogramscreening));
        Utills.loadMobAds(mAdView);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up button closes the form without submitting.
            case android.R.id.home:
                finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One handler serves both picker fields and the submit button, chosen by view id.
     */
    @OnClick({R.id.et_date, R.id.et_time, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date:
                // The picker opens at today, not at the date already in the field.
                Calendar now1 = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now1.get(Calendar.YEAR),
                        now1.get(Calendar.MONTH),
                        now1.get(Calendar.DAY_OF_MONTH)
                );
                // This tag must match the one onResume looks up, or a picker restored after
                // recreation never reaches this activity.
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_time:
                Calendar now = Calendar.getInstance();
                // The last argument false asks for a 12-hour picker, which matches the AM/PM text
                // onTimeSet writes.
                TimePickerDialog tpd = TimePickerDialog.newInstance(
                        this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        false
                );
                // Cancelling only logs, so the time field keeps its earlier text.
                tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }
                });
                tpd.show(getFragmentManager(), "Timepickerdialog");
                break;
            case R.id.btn_submit:
                // Only the result is required; the check trims, but the text sent is taken
                // untrimmed.
                if(et_result.getText().toString().trim().equals("")){
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.result_required_please_fill));
                }else {
                   // Unlike the other forms, the timestamp is built before the connectivity check,
                   // so it is computed even when offline; the date and time texts are joined with
                   // one space.
                   String current_time_stamp= Utills.convert_time_into_timestamp(et_date.getText().toString()+" "+et_time.getText().toString());
                    if(cd.isConnectingToInternet()){
                        // Sends the stored Sid, the timestamp and the result text, in that order.
                        mMammoGramPresenter.AddMammogram(mPref.getString(StaticData.Sid,""),current_time_stamp,et_result.getText().toString());
                    }else {
                        // Offline, nothing is sent and the form keeps its contents.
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
        // A fresh Calendar keeps today's date; only the hour and minute are replaced, so that
        // AM_PM and HOUR can be read back.
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            am_pm = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
            am_pm = "PM";


        // Calendar.HOUR runs from 0 to 11, so hourOfDay 0 becomes 12 AM and 12 becomes 12 PM,
        // while 13 becomes 1 PM.
        if (datetime.get(Calendar.HOUR) == 0)
            strHrsToShow = "12";
        else
            strHrsToShow = datetime.get(Calendar.HOUR) + "";
        // Minutes are padded to two digits and hours are not, so minute 5 at hourOfDay 9 gives
        // 9:05 AM.
        String s = minute < 10 ? "0" + minute : minute + "";
        et_time.setText(strHrsToShow + ":" + s + " " + am_pm);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A picker restored after recreation has no link to this instance; finding it by the
        // onClick tag and setting the listener again sends its result here.
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (tpd != null) tpd.setOnTimeSetListener(this);
        if (dpd != null) dpd.setOnDateSetListener(this);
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

    /**
     * DatePicker callback methods
     */

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, and nothing is padded, so monthOfYear 2 and day
        // 9 give 3/9/ followed by the year.
        String date = (monthOfYear+1) + "/" + dayOfMonth + "/" + year;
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
        // Leaves without submitting and discards anything typed.
        super.onBackPressed();
        finish();
    }

    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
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
        // Shows the presenter's message as is; the form keeps its contents for another try.
        showAlert(getResources().getString(R.string.app_name), message);
    }

    @Override
    public void Success(JSONObject MammogramData) {
        try {
           current_time="";
            current_date="";
            // A response without a "message" key makes getString throw; the exception is only
            // logged, and the screen stays open.
            show_custom_alert_for__finish(mcontext,getResources().getString(R.string.app_name), MammogramData.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty because this form only adds entries.
     */
    @Override
    public void DeleteEntrySuccess(JSONObject MammogramData) {

    }
}
