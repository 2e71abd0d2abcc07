/*
 * Serves as the home dashboard: each tile opens the tracker screen for one health topic, and the
 * report item fetches all of the user's records and turns them into an emailed PDF. When the
 * screen is created, the mammogram, cervical and prostate tiles are shown or hidden according to
 * the stored gender. The report flow runs from onClick through PDFPresenter to the IBloodView
 * callbacks, where Success writes the file to the public Downloads folder and opens the mail
 * chooser. Logout clears the remembered-login flag and the c1 to c6 preferences, then restarts the
 * task at LoginActivity.
 */
package com.zalderel;

import Presenter.PDFPresenter;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.IntentCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import interfaces.IBloodView;

import java.io.File;
import java.util.ArrayList;

import model.InfoHome;

import org.json.JSONObject;

import pdfgenerator.FileOperations;
import pdfgenerator.ReportJsonParsing;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

public class HomeActivity extends BaseActivity implements View.OnClickListener, IBloodView {

    Context mcontext;
    @BindView(R.id.weight_layout)
    LinearLayout weight_layout;
    @BindView(R.id.bloodpressue_layout)
    LinearLayout bloodpressue_layout;
    @BindView(R.id.glucose_layout)
    LinearLayout glucose_layout;
    @BindView(R.id.vision_screen_layout)
    LinearLayout vision_screen_layout;
    @BindView(R.id.colorectol_layout)
    LinearLayout colorectol_layout;
    @BindView(R.id.tv_report)
    TextView tv_report;
    ConnectionDetector cd;
    SharedPreferences mPref;
    @BindView(R.id.annualphysical_layout)
    LinearLayout annualphysical_layout;
    @BindView(R.id.osteporosis_layout)
    LinearLayout osteporosis_layout;
    @BindView(R.id.mammogram_layout)
    LinearLayout mammogram_layout;
    @BindView(R.id.cervical_layout)
    LinearLayout cervical_layout;
    @BindView(R.id.prostatecancer_layout)
    LinearLayout prostatecancer_layout;
    @BindView(R.id.cholesterol_layout)
    LinearLayout cholesterol_layout;
    @BindView(R.id.tuberculosis_layout)
    LinearLayout tuberculosis_layout;
    @BindView(R.id.medication_layout)
    LinearLayout medication_layout;
    @BindView(R.id.cervical_view)
    View cervical_view;
    @BindView(R.id.prostatecancer_view)
    View prostatecancer_view;
    @BindView(R.id.mammogram_view)
    View mammogram_view;
    @BindView(R.id.deepression_layout)
    LinearLayout deepression_layout;
    ArrayList<InfoHome> arr_feed;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    ArrayList<InfoHome> itemList = new ArrayList<InfoHome>();
    private PDFPresenter mPdfPresenter;
    @BindView(R.id.vaccines_layout)
    LinearLayout vaccines_layout;
    @BindView(R.id.adult_vaccines_layout)
    LinearLayout adult_vaccines_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        // The presenter reports progress, failure and the report data back through this activity's
        // IBloodView methods.
        mPdfPresenter = new PDFPresenter(getApplicationClass(), this);

        arr_feed = new ArrayList<InfoHome>();
        intialize_toolbar(false, false, false, false, false, getResources().getString(R.string.healthcare_tracker));

        // Runs after ButterKnife.bind, since it changes the bound tile views.
        setVisibility();

    }

    private void setVisibility() {

        // The comparison ignores case, so "male" or "MALE" hides the female-only tiles; any other
        // value, including a missing preference read as "", takes the else branch and hides the
        // prostate tile.
        if (mPref.getString(StaticData.Gender, "").equalsIgnoreCase("Male")) {
            mammogram_layout.setVisibility(View.GONE);
            cervical_layout.setVisibility(View.GONE);
            cervical_view.setVisibility(View.GONE);
            // Divider views are only ever hidden here, so when shown they rely on the layout's
            // default visibility.
            mammogram_view.setVisibility(View.GONE);
            prostatecancer_layout.setVisibility(View.VISIBLE);
        } else {
            prostatecancer_layout.setVisibility(View.GONE);
            prostatecancer_view.setVisibility(View.GONE);
            mammogram_layout.setVisibility(View.VISIBLE);
            cervical_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife attaches this method as the click listener for every id listed; cognitive_layout
     * has no bound field here but its clicks still arrive.
     */
    @OnClick({R.id.weight_layout, R.id.bloodpressue_layout, R.id.glucose_layout, R.id.vision_screen_layout,
            R.id.colorectol_layout, R.id.tv_report, R.id.annualphysical_layout, R.id.osteporosis_layout,
            R.id.cervical_layout, R.id.prostatecancer_layout, R.id.cholesterol_layout, R.id.tuberculosis_layout,
            R.id.medication_layout, R.id.mammogram_layout, R.id.cognitive_layout, R.id.deepression_layout, R.id.vaccines_layout, R.id.adult_vaccines_layout})
    public void onClick(View v) {
        Intent i1;
        // Each tile case opens its screen and leaves the dashboard on the back stack.
        switch (v.getId()) {
            case R.id.weight_layout:
                i1 = new Intent(mcontext, WeightListActivity.class);
                startActivity(i1);

                break;
            case R.id.bloodpressue_layout:
                i1 = new Intent(mcontext, BloodPressureActivity.class);
                startActivity(i1);


                break;
            case R.id.glucose_layout:
                i1 = new Intent(mcontext, GlucoseActivity.class);
                startActivity(i1);


                break;
            case R.id.vision_screen_layout:
                i1 = new Intent(mcontext, VisionScreeningActivity.class);
                startActivity(i1);


                break;
            case R.id.colorectol_layout:
                i1 = new Intent(mcontext, ColorectalActivity.class);
                startActivity(i1);


                break;
            case R.id.annualphysical_layout:
                i1 = new Intent(mcontext, AnnualPhysicalActivity.class);
                startActivity(i1);

                break;

            case R.id.osteporosis_layout:
                i1 = new Intent(mcontext, OsteporosisActivity.class);
                startActivity(i1);

                break;

            case R.id.deepression_layout:
                i1 = new Intent(mcontext, DepressionActivity.class);
                startActivity(i1);

                break;

            case R.id.cognitive_layout:
                i1 = new Intent(mcontext, CognitiveScreening.class);
                startActivity(i1);

                break;

            case R.id.mammogram_layout:
                i1 = new Intent(mcontext, MammoGramActivity.class);
                startActivity(i1);

                break;


            case R.id.cervical_layout:
                i1 = new Intent(mcontext, CervicalCancerActivity.class);
                startActivity(i1);
                break;
            case R.id.prostatecancer_layout:
                i1 = new Intent(mcontext, ProstateCancerActivity.class);
                startActivity(i1);
                break;
            case R.id.cholesterol_layout:
                i1 = new Intent(mcontext, CholesterolActivity.class);
                startActivity(i1);
                break;
            case R.id.tuberculosis_layout:
                i1 = new Intent(mcontext, TuberCulosisActivity.class);
                startActivity(i1);
                break;
            case R.id.medication_layout:
                i1 = new Intent(mcontext, MedicationActivity.class);
                startActivity(i1);
                break;
            case R.id.vaccines_layout:
                i1 = new Intent(mcontext, VaccineChildActivity.class);
                startActivity(i1);
                break;

            case R.id.adult_vaccines_layout:
                i1 = new Intent(mcontext, VaccineAdultActivity.class);
                startActivity(i1);
                break;

            case R.id.tv_report:


                // requestPermissions returns at once and the answer arrives later through the
                // activity's permission callback; the fetch below does not wait for it.
                if (shouldAskPermissions()) {
                    askPermissions();
                }

                // When offline, only a toast is shown and no report is built.
                if (cd.isConnectingToInternet()) {
                    mPdfPresenter.FetchAllDiseaseList(mPref.getString(StaticData.Sid, ""));
                } else
                    Utills.toastshow(mcontext);
                break;
            default:

                break;
        }

    }

    /**
     * True on API 23 (Android 6.0) and above, where storage permissions must be granted at run
     * time.
     */
    protected boolean shouldAskPermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void askPermissions() {
        String[] permissions = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
        };
        // Request code 200 identifies this request when the permission result comes back.
        int requestCode = 200;
        requestPermissions(permissions, requestCode);
    }

    public static void email(Context context, String emailTo, String emailCC, String subject, String emailText, File filename) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
        emailIntent.putExtra(Intent.EXTRA_CC, new String[]{emailCC});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
        Uri uri = Uri.parse("file://" + filename.getAbsolutePath());
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);


        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.logout_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean ret = true;

        switch (item.getItemId()) {
            case R.id.action_logout:

                // Each edit is committed on its own and synchronously; putString with null removes
                // that key.
                mPref.edit().putBoolean(StaticData.isLoginRemember, false).commit();
                mPref.edit().putString(StaticData.c1, null).commit();

                mPref.edit().putString(StaticData.c2, null).commit();

                mPref.edit().putString(StaticData.c3, null).commit();

                mPref.edit().putString(StaticData.c4, null).commit();

                mPref.edit().putString(StaticData.c5, null).commit();

                mPref.edit().putString(StaticData.c6, null).commit();


                final Intent intent = new Intent(mcontext, LoginActivity.class);
                ComponentName cn = intent.getComponent();
                // makeRestartActivityTask clears the current task and starts LoginActivity as its
                // new root, so Back cannot return to the dashboard.
                Intent mainIntent = IntentCompat.makeRestartActivityTask(cn);
                startActivity(mainIntent);

                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
        // Shows the presenter's message in an alert titled with the app name.
        showAlert(getResources().getString(R.string.app_name), message);
    }

    /**
     * Each report response parses the data, writes ZaldeRel.pdf to the public Downloads
     * folder and opens the email chooser. The chooser opens whether or not the write succeeded.
     */
    @Override
    public void Success(JSONObject ReportData) {


        ReportJsonParsing reportjson = new ReportJsonParsing();
        reportjson.parse_json(mcontext, ReportData);

        String filename = "ZaldeRel.pdf";
        String filecontent = "";
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The leading slash does not leave the folder: File(parent, child) still places the file
        // inside Downloads.
        File file = new File(path, "/" + filename);
        FileOperations fop = new FileOperations();

        fop.write(filename, filecontent, file, mPref.getString("name", ""));
        if (fop.write(filename, filecontent, file, mPref.getString("name", ""))) {
            Toast.makeText(getApplicationContext(), "Report Generated", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "I/O error", Toast.LENGTH_SHORT).show();
        }

        // To and CC are passed empty, so the user enters the recipient in the mail app.
        email(mcontext, "", "", "E-Health Care Tracker", "Please find the attached Report with this mail.", file);


    }

    @Override
    public void DeleteEntrySuccess(JSONObject jsonObject) {

    }
}
