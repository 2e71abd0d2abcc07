/*
 * Screen for recording a tuberculosis screening: a PPD result from one radio group and, only when
 * that result is positive, an X-ray result from a second group. The date and time fields start at
 * current values and can be changed through the material pickers, whose callbacks rewrite the
 * field text. The PPD group's listener and the submit handler share the radioxrayppd field. The
 * listener sets it to N/A for a negative answer so submit skips the X-ray group, or clears it so
 * submit reads that group. Submit sends the session id, a timestamp and both labels to
 * TuberCulosisPresenter, which answers through the IBloodView callbacks.
 */
package adddata;

import Presenter.TuberCulosisPresenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
 * Serves as its own click, picker and presenter-view listener, so every dialog and presenter
 * callback returns to this instance.
 */
public class AddTuberCulosisActivity extends BaseActivity implements View.OnClickListener,
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, IBloodView {
    @BindView(R.id.ad_view)
    AdView mAdView;
    Context mcontext;
    ConnectionDetector cd;
    SharedPreferences mPref;
    String current_date, current_time;
    @BindView(R.id.et_date)
    EditText et_date;
    @BindView(R.id.et_time)
    EditText et_time;

    @BindView(R.id.btn_tuberculosis_submit)
    Button btn_tuberculosis_submit;
    @BindView(R.id.radioppd)
    RadioGroup radioppd;
    @BindView(R.id.radioxray)
    RadioGroup radioxray;

    /**
     * Filled at submit time with the checked buttons; their labels, not their ids, are what gets
     * sent.
     */
    private RadioButton radioppdButton;
    private RadioButton radioxrayppdButton;

    private TuberCulosisPresenter mtuberculosispresenter;
    /**
     * Holds N/A, an empty string, or the X-ray button label. Submit reads the X-ray group whenever
     * the value is not exactly N/A, including this initial empty value before any PPD choice.
     */
    String radioxrayppd = "";

    @BindView(R.id.radiopositive)
    RadioButton radiopositive;

    @BindView(R.id.radioNegative)
    RadioButton radioNegative;
    /**
     * Shown only after a positive PPD choice, together with txt_xray_result and the radioxray
     * group.
     */
    @BindView(R.id.txt_if_positive)
    TextView txt_if_positive;

    @BindView(R.id.txt_xray_result)
    TextView txt_xray_result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tuberculosis);

        // Binding follows setContentView and comes before everything that touches bound views: the
        // ad load, the field pre-fill and the radio listener.
        ButterKnife.bind(this);
        mcontext = AddTuberCulosisActivity.this;

        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);

        mtuberculosispresenter = new TuberCulosisPresenter(getApplicationClass(), this);

        Utills.loadMobAds(mAdView);

        setcurrent_data_and_time();

        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.tuberculosisscreening));


        // Toggles the X-ray section with the PPD answer. A positive choice shows the section and
        // clears radioxrayppd so an earlier N/A cannot suppress the read at submit. A negative
        // choice hides the section and stores N/A, which is then sent as the X-ray result.
        radioppd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.radiopositive) {
                    txt_if_positive.setVisibility(View.VISIBLE);
                    txt_xray_result.setVisibility(View.VISIBLE);
                    radioxray.setVisibility(View.VISIBLE);
                    radioxrayppd = "";
                } else if (checkedId == R.id.radioNegative) {
                    txt_if_positive.setVisibility(View.GONE);
                    txt_xray_result.setVisibility(View.GONE);
                    radioxray.setVisibility(View.GONE);
                    radioxrayppd = "N/A";
                }
            }
        });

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

    /**
     * Clicks on both text fields and the submit button arrive here, and the switch dispatches by
     * view id.
     */
    @OnClick({R.id.et_date, R.id.et_time, R.id.btn_tuberculosis_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_date:
                Calendar now1 = Calendar.getInstance();
                // The picker opens on today's date rather than on the text currently in the field.
                DatePickerDialog dpd = DatePickerDialog.newInstance(this, now1.get(Calendar.YEAR), now1.get(Calendar.MONTH), now1.get(Calendar.DAY_OF_MONTH));

                // This tag must match the one onResume uses to reattach the listener after
                // recreation.
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_time:
                Calendar now = Calendar.getInstance();
                // The false flag selects 12-hour mode, in line with the AM/PM text that onTimeSet
                // produces.
                TimePickerDialog tpd = TimePickerDialog.newInstance(this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
                tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }

                });
                tpd.show(getFragmentManager(), "Timepickerdialog");
                break;

            case R.id.btn_tuberculosis_submit:

                // this. is required because the local String declared two lines below shares the
                // name radioppd with the group field.
                int selectedId = this.radioppd.getCheckedRadioButtonId();
                radioppdButton = (RadioButton) findViewById(selectedId);
                // The PPD answer is sent as the label text of the checked button.
                String radioppd = radioppdButton.getText().toString();

                // Skipped only after a negative PPD answer. Otherwise the X-ray label overwrites
                // radioxrayppd, and that value stays in the field for any later submit.
                if (!radioxrayppd.equals("N/A")) {
                    int selectedId1 = radioxray.getCheckedRadioButtonId();
                    radioxrayppdButton = (RadioButton) findViewById(selectedId1);
                    radioxrayppd = radioxrayppdButton.getText().toString();
                }


                if (cd.isConnectingToInternet()) {
                    // Built only when online, from the visible date and time texts joined by a
                    // space.
                    String current_time_stamp = Utills.convert_time_into_timestamp(et_date.getText().toString()  + " " + et_time.getText().toString());

                    // The session id comes from preferences, with an empty-string fallback when
                    // none is stored.
                    mtuberculosispresenter.addTuberCulosis(mPref.getString(StaticData.Sid, ""),current_time_stamp, radioppd, radioxrayppd);
                } else {
                    Utills.toastshow(mcontext);

                }

                break;
        }
    }

    /**
     * Turns the 24-hour pick into 12-hour text by reading HOUR and AM_PM from a Calendar. HOUR 0
     * is shown as 12, and single-digit minutes are zero-padded. For example, hourOfDay 12 and
     * minute 0 give 12:00 PM, and hourOfDay 9 and minute 7 give 9:07 AM. Seconds are ignored.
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
     * Pickers restored after recreation are found by their tags and pointed back at this instance;
     * the ad view resumes along with the screen.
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

    @Override
    public void onPause() {
        // The ad pauses before the superclass call, the mirror of onResume.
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
        // Releases the ad view before the superclass destroys the activity.
        if(mAdView!=null){
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * monthOfYear is zero-based, so it is shifted by one. Month index 11 and day 25 give 12/25/
     * followed by the year, with no zero padding.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        et_date.setText(date);
    }

    /**
     * Writes the Utills strings directly into the fields, so it must run after binding.
     */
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
     * Blanks the stored initial strings and shows the response's message field. A missing field
     * only logs the JSONException, and no alert is shown.
     */
    @Override
    public void Success(JSONObject TuberCulosisData) {
        try {
            current_time="";
            current_date="";
            show_custom_alert_for__finish(mcontext, getResources().getString(R.string.app_name), TuberCulosisData.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DeleteEntrySuccess(JSONObject TuberCulosisData) {

    }
}
