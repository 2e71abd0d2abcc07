/*
 * Shows a nine-question depression screening: each question's chosen option and a severity band
 * computed from their sum. The answers are fetched once in onCreate through DepressionPresenter,
 * which reports back through the IBloodView callbacks. Success collects the options in order into
 * depressionresult and adds each to totalcount; set_value_on_textview then writes the first nine
 * options into the nine views and picks the band. The edit menu passes the nine displayed values
 * to EditDepressionActivity and finishes this screen.
 */
package com.zalderel;

import Presenter.DepressionPresenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import interfaces.IBloodView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

public class DepressionActivity extends BaseActivity implements IBloodView {

    ConnectionDetector cd;
    Context mcontext;
    SharedPreferences mPref;


    @BindView(R.id.ad_view)
    AdView mAdView;
    @BindView(R.id.tv_depression_result)
    TextView tv_depression_result;
    @BindView(R.id.tv_depression1_result_1)
    TextView tv_depression1_result_1;
    @BindView(R.id.tv_depression2_result_1)
    TextView tv_depression2_result_1;
    @BindView(R.id.tv_depression3_result_1)
    TextView tv_depression3_result_1;
    @BindView(R.id.tv_depression4_result_1)
    TextView tv_depression4_result_1;
    @BindView(R.id.tv_depression5_result_1)
    TextView tv_depression5_result_1;
    @BindView(R.id.tv_depression6_result_1)
    TextView tv_depression6_result_1;
    @BindView(R.id.tv_depression7_result_1)
    TextView tv_depression7_result_1;
    @BindView(R.id.tv_depression8_result_1)
    TextView tv_depression8_result_1;
    @BindView(R.id.tv_depression9_result_1)
    TextView tv_depression9_result_1;


    /**
     * Option strings in response order; index 0 feeds question 1, index 8 feeds question 9.
     */
    ArrayList<String> depressionresult = new ArrayList<>();
    private DepressionPresenter mDepressionPresenter;
    /**
     * Running sum of all parsed options; only totalcount is used, and it is added to on each
     * Success.
     */
    int total_count = 0, totalcount = 0;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.depression_activity);
        ButterKnife.bind(this);

        mcontext = DepressionActivity.this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        mDepressionPresenter = new DepressionPresenter(getApplicationClass(), this);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.depression_screening));

        // Loads only on creation; when offline only a toast is shown and the views keep their
        // layout defaults.
        if (cd.isConnectingToInternet()) {
            mDepressionPresenter.GetDepressionList(mPref.getString(StaticData.Sid, ""));

        } else {
            Utills.toastshow(mcontext);
        }
        Utills.loadMobAds(mAdView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean return_val = true;
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Sends each question's current text under keys dep1 to dep9, so the edit screen
                // starts from what is shown here.
                Intent i = new Intent(mcontext, EditDepressionActivity.class);
                i.putExtra("dep1", tv_depression1_result_1.getText().toString());
                i.putExtra("dep2", tv_depression2_result_1.getText().toString());
                i.putExtra("dep3", tv_depression3_result_1.getText().toString());
                i.putExtra("dep4", tv_depression4_result_1.getText().toString());
                i.putExtra("dep5", tv_depression5_result_1.getText().toString());
                i.putExtra("dep6", tv_depression6_result_1.getText().toString());
                i.putExtra("dep7", tv_depression7_result_1.getText().toString());
                i.putExtra("dep8", tv_depression8_result_1.getText().toString());
                i.putExtra("dep9", tv_depression9_result_1.getText().toString());
                startActivity(i);
                // This screen closes after launching the edit screen, so the user does not return
                // to these values.
                finish();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return_val = super.onOptionsItemSelected(item);

        }
        return return_val;
    }


    @Override
    public void showLoadingProgressBar(String msg) {
        startProgressBar(msg);
    }

    @Override
    public void hideLoadingProgressBar() {
        dismissProgressBar();
    }

    @Override
    public void Failed(String msg) {
        showAlert(getResources().getString(R.string.app_name), msg);
    }

    @Override
    public void Success(JSONObject DepressionData) {

        try {

            JSONArray datas = DepressionData.getJSONArray("data");
            if (datas.length() > 0) {
                for (int i = 0; i < datas.length(); i++) {
                    JSONObject dataobj = datas.getJSONObject(i);
                    JSONArray reportarray = dataobj.getJSONArray("report");

                    for (int j = 0; j < reportarray.length(); j++) {
                        JSONObject reportobj = reportarray.getJSONObject(j);
                        String option = reportobj.getString("option");
                        depressionresult.add(option);
                        int value = Integer.parseInt(option);
                        totalcount += value;
                    }
                }
                set_value_on_textview(totalcount);
            } else {
                tv_depression1_result_1.setText("0");
                tv_depression2_result_1.setText("0");
                tv_depression3_result_1.setText("0");
                tv_depression4_result_1.setText("0");
                tv_depression5_result_1.setText("0");
                tv_depression6_result_1.setText("0");
                tv_depression7_result_1.setText("0");
                tv_depression8_result_1.setText("0");
                tv_depression9_result_1.setText("0");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes are not offered on this screen, so this callback does nothing.
     */
    @Override
    public void DeleteEntrySuccess(JSONObject jsonObject) {
    }


    /**
     * Maps the total to a band: 1 to 4, 5 to 9, 10 to 14, 15 to 19, and above 19, each with its
     * own text and colour. For example, options summing to 7 show the mild band. A total of 0 or
     * less hides the band view.
     */
    private void set_value_on_textview(int totalcount) {

        tv_depression1_result_1.setText(depressionresult.get(0).toString());
        tv_depression2_result_1.setText(depressionresult.get(1).toString());
        tv_depression3_result_1.setText(depressionresult.get(2).toString());
        tv_depression4_result_1.setText(depressionresult.get(3).toString());
        tv_depression5_result_1.setText(depressionresult.get(4).toString());
        tv_depression6_result_1.setText(depressionresult.get(5).toString());
        tv_depression7_result_1.setText(depressionresult.get(6).toString());
        tv_depression8_result_1.setText(depressionresult.get(7).toString());
        tv_depression9_result_1.setText(depressionresult.get(8).toString());

        if (totalcount > 0 && totalcount <= 4){
            tv_depression_result.setVisibility(View.VISIBLE);
            tv_depression_result.setText(getResources().getString(R.string.no_to_depression));
            tv_depression_result.setTextColor(Color.parseColor("#36A015"));

        }
        else if (totalcount > 4 && totalcount <= 9){
            tv_depression_result.setVisibility(View.VISIBLE);
            tv_depression_result.setText(getResources().getString(R.string.mild_depression));
            tv_depression_result.setTextColor(Color.parseColor("#FFA500"));
        }
        else if (totalcount > 9 && totalcount <= 14){
            tv_depression_result.setVisibility(View.VISIBLE);
            tv_depression_result.setText(getResources().getString(R.string.moderate_depression));
            tv_depression_result.setTextColor(Color.parseColor("#FF8C00"));
        }
        else if (totalcount > 14 && totalcount <= 19){
            tv_depression_result.setVisibility(View.VISIBLE);
            tv_depression_result.setText(getResources().getString(R.string.moderately_depression));
            tv_depression_result.setTextColor(Color.parseColor("#FF7F50"));
        }
        else if (totalcount > 19){
            tv_depression_result.setVisibility(View.VISIBLE);
            tv_depression_result.setText(getResources().getString(R.string.severe_depression));
            tv_depression_result.setTextColor(Color.parseColor("#ff0000"));
        }
        else
            tv_depression_result.setVisibility(View.GONE);
    }

    /**
     * Only the ad is resumed here; unlike the colorectal screen, the data is not reloaded on
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
