/*
 * Collects the place for a child vaccine entry, together with a date and time. It sends these to
 * ChildVaccinePresenter along with the session id and the vaccine type received from the caller.
 * onCreate reads three intent extras, prefills the place, and then fills the date and time either
 * from the passed timestamp or from the current clock. Picker dialogs rewrite the date and time
 * fields, and on submit their texts are joined into a timestamp. The up arrow, back and the
 * success alert all leave through finishActivity, which starts VaccineChildActivity anew.
 */
package adddata;

import Presenter.ChildVaccinePresenter;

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
import com.zalderel.R;
import com.zalderel.VaccineChildActivity;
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
 * Form for adding one child vaccine entry. The place, vaccine type and optional timestamp of the
 * row tapped in the child vaccine list arrive as intent extras. A result goes to the presenter,
 * which reports back through the IBloodView callbacks.
 */
public class AddChildVaccineActivity extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, IBloodView {
    @BindView(R.id.et_place)
    EditText et_place;
    @BindView(R.id.btn_vaccine_submit)
    Button btn_vaccine_submit;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_date)
    EditText et_date;
    Context mcontext;
    SharedPreferences mPref;
    @BindView(R.id.ad_view)
    AdView mAdView;
    private ChildVaccinePresenter mChildVaccinePresenter;
    /**
     * place_name and timestamp must be non-null, because set_place_value and
     * setcurrent_data_and_time call methods on them. vaccine_type is sent exactly as received.
     */
    String current_date, current_time, place_name, timestamp, vaccine_type;
    /**
     * Checked on each submit. While it reports no connection, nothing is sent.
     */
    ConnectionDetector cd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vaccine);
        // Binding must happen before set_place_value and the date and time prefill, since both
        // write into bound fields.
        ButterKnife.bind(this);
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        // The session id is later read from here under StaticData.Sid, with an empty string as the
        // default.
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        mChildVaccinePresenter = new ChildVaccinePresenter(getApplicationClass(), this);
        // VacccineChildAdapter sends the row's place ("" for none), its vaccine type and, under
        // "child_vaccine_time", its raw timestamp ("" for none).
        place_name = getIntent().getStringExtra("place_name");
        vaccine_type = getIntent().getStringExtra("vaccine_type");
        timestamp = getIntent().getStringExtra("child_vaccine_time");
        // Both calls depend on the extras read just above, so they must stay after them.
        set_place_value();

        setcurrent_data_and_time();
        Utills.loadMobAds(mAdView);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.child_vaccines));
    }

    /**
     * "Place" is a placeholder value, so the field is left empty for it
     */

    private void set_place_value() {
        // The match is exact and case-sensitive. Any other text, including an empty string, is
        // copied into the field as it is.
        if (place_name.equals("Place")) {
            et_place.setText("");
        } else
            et_place.setText(place_name);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Unlike a plain finish, this reopens the list screen.
                finishActivity();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick({R.id.et_date, R.id.et_time, R.id.btn_vaccine_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date:
                Calendar now1 = Calendar.getInstance();
                // The picker starts at today rather than at the prefilled date. The tag is what
                // onResume looks it up by.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now1.get(Calendar.YEAR),
                        now1.get(Calendar.MONTH),
                        now1.get(Calendar.DAY_OF_MONTH)
                );
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_time:
                Calendar now = Calendar.getInstance();
                // The final false selects a 12-hour picker, consistent with the AM/PM text that
                // onTimeSet produces.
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
            case R.id.btn_vaccine_submit:
                // Only the place is required. The trimmed check refuses all-space input, but the
                // untrimmed text is what gets sent.
                if (et_place.getText().toString().trim().equals("")) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.place_required));
                } else {
                    // The date and time texts are joined with one space before conversion, so both
                    // must stay in the formats the pickers or the prefill wrote.
                    String current_time_stamp = Utills.convert_time_into_timestamp(et_date.getText().toString() + " " + et_time.getText().toString());
                    System.out.println("current_time_stamp on button click===" + current_time_stamp);
                    if (cd.isConnectingToInternet()) {
                        // Arguments go in this order: session id, timestamp, place text, then the
                        // vaccine type taken from the intent.
                        mChildVaccinePresenter.AddChildVaccine(mPref.getString(StaticData.Sid, ""), current_time_stamp, et_place.getText().toString(), vaccine_type);

                    } else {
                        // Nothing is sent while offline. A toast is shown and the form keeps its
                        // values.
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
        // Turns the 24-hour values into 12-hour text. For example, hourOfDay 23 with minute 7
        // gives "11:07 PM", and hourOfDay 0 gives "12:MM AM" because Calendar.HOUR reads 0. The
        // seconds argument is not used.
        String am_pm = "", strHrsToShow;
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            am_pm = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
            am_pm = "PM";


        if (datetime.get(Calendar.HOUR) == 0)
            strHrsToShow = "12";
        else
            strHrsToShow = datetime.get(Calendar.HOUR) + "";
        String s = minute < 10 ? "0" + minute : minute + "";
        et_time.setText(strHrsToShow + ":" + s + " " + am_pm);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tags are the same ones used in show(). A picker restored after recreation is rewired
        // to this instance, so its result still reaches the fields.
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (tpd != null) tpd.setOnTimeSetListener(this);
        if (dpd != null) dpd.setOnDateSetListener(this);

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity itself is torn down.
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
        // monthOfYear counts from 0, so a value of 11 with day 31 becomes "12/31/" followed by the
        // year. No zero padding is added.
        String date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        et_date.setText(date);

    }

    private void setcurrent_data_and_time() {
        // An empty timestamp extra means the tapped row had none, so the current date and time are
        // used instead.
        if (timestamp.isEmpty()) {
            current_date = Utills.setcurrent_date();
            current_time = Utills.setcurrent_time();
            et_time.setText(current_time);
            et_date.setText(current_date);
        } else {
            // The converted text is split at its first space. For a result shaped like "<date>
            // 1:05 PM", the date is everything before that space, and the time "1:05 PM" keeps its
            // own inner space. This relies on the date part containing no space.
            String date_time = Utills.convert_timestamp_to_date_time_both(timestamp);
            current_date = date_time.substring(0, date_time.indexOf(" "));
            current_time = date_time.substring(date_time.indexOf(" ") + 1);
            et_time.setText(current_time);
            et_date.setText(current_date);
        }
    }

    @Override
    public void onBackPressed() {
        // Back also goes through finishActivity, so it lands on a new VaccineChildActivity; the
        // adapter finished the list when it opened this screen.
        super.onBackPressed();
        finishActivity();
    }

    private void finishActivity() {
        // Starts a new VaccineChildActivity rather than returning to an earlier one, then closes
        // this form.
        Intent i = new Intent(mcontext, VaccineChildActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * blood pressure interface call back methods
     */

    @Override
    public void showLoadingProgressBar(String message) {
        // The presenter drives these callbacks, which map onto BaseActivity's progress bar and
        // alert helpers.
        startProgressBar(message);
    }

    @Override
    public void hideLoadingProgressBar() {
        dismissProgressBar();
    }

    @Override
    public void Failed(String message) {
        // Shows the presenter's error under the app name, and leaves the form open with its
        // values.
        showAlert(getResources().getString(R.string.app_name), message);
    }

    @Override
    public void Success(JSONObject ChildVaccineData) {
        // If the response has no "message" key, the JSONException is only logged and no alert
        // appears. Confirming the alert goes back to the child vaccine list.
        try {
            current_time = "";
            current_date = "";
            new CustomActionDialog(mcontext, getResources().getString(R.string.app_name), ChildVaccineData.getString("message"), new Runnable() {
                @Override
                public void run() {
                    finishActivity();
                }
            }).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void DeleteEntrySuccess(JSONObject ChildVaccineData) {

    }
}
