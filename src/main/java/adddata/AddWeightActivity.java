/*
 * Collects one weight entry (weight in pounds, height as feet plus inches, date and time) and
 * keeps a BMI preview in et_bmi up to date as the user types. The preview is computed as weight ×
 * 703 divided by the square of the height in inches. The date and time fields start with current
 * values, and the picker dialog callbacks replace them. On submit, after validation and a
 * connectivity check, the field texts, the shared feet_height_in_inches total and a timestamp
 * built from the date and time text go to WeightPresenter, which answers through the IWeightView
 * callbacks with progress, errors or a success alert. The home button and back both open the
 * weight list and finish this screen.
 */
package adddata;

import Presenter.WeightPresenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.zalderel.WeightListActivity;
import com.google.android.gms.ads.AdView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import interfaces.IWeightView;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

public class AddWeightActivity extends BaseActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, IWeightView {
    /**
     * Texts first written into the date and time fields at creation; cleared again after a
     * successful save.
     */
    String current_date, current_time;
    Context mcontext;
    ConnectionDetector cd;
    SharedPreferences mPref;
    /**
     * Units are fixed and sent with every entry; the 703 factor in the BMI formula is the one used
     * for pounds and inches.
     */
    String weight_unit = "LB";
    String height_unit = "IN";
    /**
     * Total height in inches, written by whichever text watcher ran last and read directly at
     * submit, e.g. 5 ft 7 in gives 67.
     */
    int feet_height_in_inches;
    @BindView(R.id.et_time)
    EditText et_time;

    @BindView(R.id.et_date)
    EditText et_date;

    @BindView(R.id.et_weight)
    EditText et_weight;

    @BindView(R.id.et_height_in_feet)
    EditText et_height_in_feet;

    @BindView(R.id.et_height_in_inches)
    EditText et_height_in_inches;

    @BindView(R.id.et_bmi)
    EditText et_bmi;

    @BindView(R.id.btn_weight_submit)
    Button btn_weight_submit;

    @BindView(R.id.ad_view)
    AdView mAdView;

    ArrayList<String> list = new ArrayList<String>();

    /**
     * Created in onCreate with this activity as its view, so results come back through the
     * IWeightView methods below.
     */
    private WeightPresenter mweightpresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weight);
        ButterKnife.bind(this);
        mweightpresenter=new WeightPresenter(getApplicationClass(),this);
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        // Private preferences file; submit reads the session id stored under StaticData.Sid from
        // it.
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        // Must run after ButterKnife.bind, because it writes into the bound date and time fields.
        setcurrent_data_and_time();
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.weightmanagement));
        // Recomputes BMI when the feet field changes, combining it with the inches field if that
        // has text.
        et_height_in_feet.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Needs both feet and weight: feet × 12 plus inches, e.g. 5 ft, 7 in, 150 lb gives
                // 67 in, 150 × 703 = 105450, 105450 / 4489 ≈ 23.491.
                if (s.length() > 0 && et_weight.getText().toString().length() > 0) {
                    int feet_height = Integer.parseInt(s.toString());
                    feet_height = feet_height * 12;
                    if (et_height_in_inches.getText().toString().length() > 0) {
                        feet_height_in_inches = Integer.parseInt(et_height_in_inches.getText().toString()) + feet_height;
                    } else {

                        feet_height_in_inches = feet_height;
                    }
                    if (et_weight.getText().toString().length() > 0) {
                        double weight_after_703 = Double.parseDouble(et_weight.getText().toString()) * 703;
                        double bmi = weight_after_703 / (feet_height_in_inches * feet_height_in_inches);
                        // A zero weight gives exactly 0 and shows "0" instead of "0.000";
                        // otherwise three decimals are shown, formatted in the default locale.
                        if (bmi == 0) {
                            et_bmi.setText("0");
                        } else {
                            et_bmi.setText(String.format("%.3f", bmi));
                        }
                    }


                } else if (et_height_in_inches.getText().toString().length() > 0 && et_weight.getText().toString().length() > 0) {
                    feet_height_in_inches = Integer.parseInt(et_height_in_inches.getText().toString());

                    if (et_weight.getText().toString().length() > 0) {
                        double weight_after_703 = Double.parseDouble(et_weight.getText().toString()) * 703;
                        double bmi = weight_after_703 / (feet_height_in_inches * feet_height_in_inches);
                        if (bmi == 0) {
                            et_bmi.setText("0");
                        } else {
                            et_bmi.setText(String.format("%.3f", bmi));
                        }
                    }

                } else {
                    // Weight empty or both height fields empty: the preview is blanked.
                    et_bmi.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same calculation as the feet watcher, triggered from the inches side.
        et_height_in_inches.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0 && et_weight.getText().toString().length() > 0) {
                    if (et_height_in_feet.getText().toString().length() > 0) {
                        int feet_height_inches = Integer.parseInt(et_height_in_feet.getText().toString());
                        feet_height_inches = feet_height_inches * 12;
                        // E.g. 5 already in the feet field and 7 typed here gives 5 × 12 + 7 = 67
                        // inches.
                        feet_height_in_inches = Integer.parseInt(s.toString()) + feet_height_inches;

                    } else {

                        feet_height_in_inches = Integer.parseInt(s.toString());
                    }
                    if (et_weight.getText().toString().length() > 0) {
                        double weight_after_703 = Double.parseDouble(et_weight.getText().toString()) * 703;
                        double bmi = weight_after_703 / (feet_height_in_inches * feet_height_in_inches);
                        if (bmi == 0) {
                            et_bmi.setText("0");
                        } else {
                            et_bmi.setText(String.format("%.3f", bmi));
                        }
                    }

                } else if (et_weight.getText().toString().length() > 0 && et_height_in_feet.getText().toString().length() > 0) {
                    if (et_weight.getText().toString().length() > 0) {
                        if (et_height_in_feet.getText().toString().length() > 0) {
                            feet_height_in_inches = Integer.parseInt(et_height_in_feet.getText().toString());
                            feet_height_in_inches = feet_height_in_inches * 12;
                        }

                        double weight_after_703 = Double.parseDouble(et_weight.getText().toString()) * 703;
                        double bmi = weight_after_703 / (feet_height_in_inches * feet_height_in_inches);
                        if (bmi == 0) {
                            et_bmi.setText("0");
                        } else {
                            et_bmi.setText(String.format("%.3f", bmi));
                        }
                    }

                } else {
                    et_bmi.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Recomputes BMI when the weight changes, as long as at least one height field has text.
        et_weight.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((s.length() > 0 && et_height_in_feet.getText().toString().length() > 0) || (s.length() > 0 && et_height_in_inches.getText().toString().length() > 0)) {
                    if (et_height_in_feet.getText().toString().length() > 0) {
                        int feet_height = Integer.parseInt(et_height_in_feet.getText().toString());
                        feet_height = feet_height * 12;
                        if (et_height_in_inches.getText().toString().length() > 0) {
                            feet_height_in_inches = Integer.parseInt(et_height_in_inches.getText().toString()) + feet_height;
                        } else {

                            feet_height_in_inches = feet_height;
                        }
                    } else {
                        // Only reached when feet is empty, so by the outer condition the inches
                        // field has text.
                        feet_height_in_inches = Integer.parseInt(et_height_in_inches.getText().toString());
                    }
                    double weight_after_703 = (Double.parseDouble(s.toString())) * 703;
                    double bmi = weight_after_703 / (feet_height_in_inches * feet_height_in_inches);
                    if (bmi == 0) {
                        et_bmi.setText("0");
                    } else {
                        et_bmi.setText(String.format("%.3f", bmi));
                    }

                } else {
                    et_bmi.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Loads the banner only after the views are bound and the listeners are set.
        Utills.loadMobAds(mAdView);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True when the home item is handled here; every other item goes to the base class.
        boolean b = true;
        switch (item.getItemId()) {
            // Toolbar up arrow returns to the weight list rather than just closing.
            case android.R.id.home:

                activity_finish();
                break;


            default:
                b = super.onOptionsItemSelected(item);
                break;

        }
        return b;
    }

    /**
     * The generated binding routes clicks on the time field, the date field and the submit button
     * here.
     */
    @OnClick({R.id.et_time, R.id.et_date, R.id.btn_weight_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_date:
                Calendar now1 = Calendar.getInstance();
                // Opens at today; the chosen date arrives in onDateSet with a zero-based month.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        AddWeightActivity.this,
                        now1.get(Calendar.YEAR),
                        now1.get(Calendar.MONTH), // Initial month selection
                        now1.get(Calendar.DAY_OF_MONTH)// Inital day selection
                );

                // The tag lets onResume find this dialog again after the activity is recreated.
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_time:
                Calendar now = Calendar.getInstance();
                TimePickerDialog tpd = TimePickerDialog.newInstance(
                        this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        false
                );

                // Cancelling only logs, so the time field keeps its previous text.
                tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }
                });
                tpd.show(getFragmentManager(), "Timepickerdialog");

                break;
            case R.id.btn_weight_submit:
                // Checks run in order: weight required, then feet required, then an optional
                // inches value of at most 11.
                String weight = et_weight.getText().toString().trim();
                String height = et_height_in_feet.getText().toString().trim();
                if (weight.equals("")) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.weight_required));
                } else if (height.equals("")) {

                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.height_in_feet_required));

                } else if (!et_height_in_inches.getText().toString().equals("") && Integer.parseInt(et_height_in_inches.getText().toString()) > 11) {
                    showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.height_in_inches_validation));

                } else {
                    // Without a connection a toast is shown and nothing is sent.
                    if (cd.isConnectingToInternet()) {


                        // Joins the date and time field texts with a space, as written by the
                        // prefill or by onDateSet and onTimeSet, and converts the result to a
                        // timestamp.
                        String current_time_stamp = Utills.convert_time_into_timestamp(et_date.getText().toString() + " " + et_time.getText().toString());
                        // Sends the stored session id (empty if absent), the timestamp, the fixed
                        // units, the raw weight text, the last computed total inches and the BMI
                        // exactly as displayed.
                        mweightpresenter.addweight(mPref.getString(StaticData.Sid, ""),current_time_stamp,weight_unit,height_unit
                                ,et_weight.getText().toString(),String.valueOf(feet_height_in_inches),et_bmi.getText().toString());

                    } else {
                        Utills.toastshow(mcontext);
                    }

                }
                break;
        }
    }


    /**
     * Writes a 12-hour time into the field, e.g. 17:05 becomes "5:05 PM"; the seconds argument is
     * ignored.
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

        // The 12-hour field is 0 at midnight and noon, so it is shown as 12, e.g. 0:05 becomes
        // "12:05 AM".
        String strHrsToShow = (datetime.get(Calendar.HOUR) == 0) ? "12" : datetime.get(Calendar.HOUR) + "";

        // Pads single-digit minutes, e.g. 5 becomes "05".
        String s = (minute < 10) ? "0" + minute : "" + minute;
        et_time.setText(strHrsToShow + ":" + s + " " + am_pm);
    }

    /**
     * Dialogs restored by the fragment manager after recreation lose their listeners, so they are
     * found by tag and re-pointed at this instance.
     */
    @Override
    public void onResume() {
        super.onResume();
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (tpd != null) tpd.setOnTimeSetListener(this);
        if (dpd != null) dpd.setOnDateSetListener(this);
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * The ad is paused before the activity itself pauses.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Releases the ad view before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Adds 1 to the zero-based month and writes month/day/year, e.g. month 0, day 5 gives "1/5/"
     * followed by the year.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        et_date.setText(date);

    }

    /**
     * Fills both fields with the current date and time from Utills, so submitting without the
     * pickers still has values.
     */
    private void setcurrent_data_and_time() {
        current_date = Utills.setcurrent_date();
        current_time = Utills.setcurrent_time();
        et_time.setText(current_time);
        et_date.setText(current_date);
    }

    /**
     * The base class finishes the activity, then activity_finish also starts the weight list.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity_finish();
    }

    /**
     * Starts a new weight list screen and closes this one.
     */
    private void activity_finish() {

        Intent i = new Intent(mcontext, WeightListActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Progress and error callbacks from WeightPresenter map onto the BaseActivity helpers.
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
     * Shows the server's "message" in the custom alert; if that key is missing, the JSONException
     * is printed and no alert appears.
     */
    @Override
    public void SuccessWeight(JSONObject WeightData) {
        try {
            current_time="";
            current_date="";
            show_custom_alert_for_Weight_activity_finish(mcontext, getResources().getString(R.string.app_name),WeightData.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No entry can be deleted from this screen, so this callback does nothing.
     */
    @Override
    public void DeleteEntrySuccess(JSONObject WeightData) {

    }
}
