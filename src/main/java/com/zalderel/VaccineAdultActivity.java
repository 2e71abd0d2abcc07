/*
 * Shows the user's recorded adult vaccinations in three fixed rows and opens an editor for the row
 * that is tapped. On creation, if online, it asks AdultVaccinePresenter for the list. Success then
 * matches each entry's type against three string resources, fills that row's date and place, and
 * remembers the raw timestamp. Tapping a row's edit area starts AddAdultVaccineActivity with that
 * row's place, type text and timestamp, then closes this screen. Data is loaded once in onCreate,
 * not on resume.
 */
package com.zalderel;

import Presenter.AdultVaccinePresenter;

import adddata.AddAdultVaccineActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import interfaces.IBloodView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

public class VaccineAdultActivity extends BaseActivity implements View.OnClickListener,IBloodView {

    ConnectionDetector cd;
    @BindView(R.id.tv_place_final)
    TextView tv_place_final;
    @BindView(R.id.tv_place_above_50)
    TextView tv_place_above_50;
    @BindView(R.id.tv_place_below_50)
    TextView tv_place_below_50;
    @BindView(R.id.tv_below50_time)
    TextView tv_below50_time;
    @BindView(R.id.tv_above50_time)
    TextView tv_above50_time;
    @BindView(R.id.tv_final_time)
    TextView tv_final_time;
    @BindView(R.id.final_edit)
    LinearLayout final_edit;
    @BindView(R.id.above_50_years_edit)
    LinearLayout above_50_years_edit;
    @BindView(R.id.below_50_years_edit)
    LinearLayout below_50_years_edit;
    /**
     * No code in this class writes the vaccine-type labels, so onClick passes on whatever text the
     * layout gives them.
     */
    @BindView(R.id.tv_below_50_vaccine_type)
    TextView tv_below_50_vaccine_type;
    @BindView(R.id.tv_above_50_vaccine_type)
    TextView tv_above_50_vaccine_type;
    @BindView(R.id.tv_final_vaccine_type)
    TextView tv_final_vaccine_type;
    private AdultVaccinePresenter mAdultVaccinePresenter;
    Context mcontext;
    SharedPreferences mPref;
    /**
     * Raw date_time values for the influenza, pneumovax and zostavax rows, in that order. Each
     * stays empty until Success sees a matching entry, and it is sent to the editor without
     * conversion.
     */
    String adult_timestamp1 = "";
    String adult_timestamp2 = "";
    String adult_timestamp3 = "";
    @BindView(R.id.ad_view)
    AdView mAdView;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vaccines_adult);

        ButterKnife.bind(this);
        mcontext=this;
        cd = new ConnectionDetector(mcontext);
        mPref=getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        mAdultVaccinePresenter=new AdultVaccinePresenter(getApplicationClass(),this);
        Utills.loadMobAds(mAdView);
        intialize_toolbar(false, true, true, true, false,getResources().getString(R.string.adult_vaccines));

        // This is the only fetch, so the rows are not refreshed on resume. When offline only a
        // toast is shown, and the rows keep their layout text.
        if(cd.isConnectingToInternet()){
            mAdultVaccinePresenter.FetchAdultVaccineList(mPref.getString(StaticData.Sid,""));
        }
        else{
            Utills.toastshow(mcontext);
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                result=  super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Reached through the click listeners that the ViewBinding attaches to the three edit layouts.
     */
    @Override
    @OnClick({R.id.below_50_years_edit, R.id.above_50_years_edit, R.id.final_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.below_50_years_edit:
                // Success fills the below_50 row from influenza entries, so this passes that row's
                // values and adult_timestamp1.
                Intent i=new Intent(mcontext,AddAdultVaccineActivity.class);
                i.putExtra("place_name",tv_place_below_50.getText().toString());
                i.putExtra("vaccine_type",tv_below_50_vaccine_type.getText().toString());
                i.putExtra("timestamp",adult_timestamp1);
                startActivity(i);
                // The screen finishes right after starting the editor, so going back from the
                // editor does not return to this instance.
                finish();
                break;
            case R.id.above_50_years_edit:
                Intent i1=new Intent(mcontext,AddAdultVaccineActivity.class);
                i1.putExtra("place_name",tv_place_above_50.getText().toString());
                i1.putExtra("vaccine_type",tv_above_50_vaccine_type.getText().toString());
                i1.putExtra("timestamp",adult_timestamp2);
                startActivity(i1);
                finish();
                break;
            case R.id.final_edit:
                Intent i2=new Intent(mcontext,AddAdultVaccineActivity.class);
                i2.putExtra("place_name",tv_place_final.getText().toString());
                i2.putExtra("vaccine_type",tv_final_vaccine_type.getText().toString());
                i2.putExtra("timestamp",adult_timestamp3);
                startActivity(i2);
                finish();
                break;
        }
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
    public void Failed(String err_msg) {
        // Only shows an alert; the rows keep whatever they already showed.
        showAlert(getResources().getString(R.string.app_name),err_msg);

    }

    @Override
    public void Success(JSONObject AdultVaccineData) {
        try {
            // A missing "data" array, or a missing field in any entry, throws and stops parsing at
            // that entry. Rows filled before it keep their values.
            JSONArray dataaaray=AdultVaccineData.getJSONArray("data");
            if(dataaaray.length()>0){
                for (int i = 0; i < dataaaray.length(); i++) {
                    JSONObject dataobj=dataaaray.getJSONObject(i);
                    String date_time=dataobj.getString("date_time");
                    String place=dataobj.getString("place");
                    String type=dataobj.getString("type");
                    // Converted for display only; the raw value is the one stored for the editor.
                    String time=Utills.convert_timestamp_to_date(date_time);
                    // Entries are matched by exact string equality with the resources. An
                    // unmatched type is ignored, and a later entry of the same type overwrites an
                    // earlier one.
                    if(type.equals(getResources().getString(R.string.influenza))){
                        tv_below50_time.setText(time);
                        tv_place_below_50.setText(place);
                        adult_timestamp1=date_time;
                    }
                    else if(type.equals(getResources().getString(R.string.pneumovax))){
                        tv_above50_time.setText(time);
                        tv_place_above_50.setText(place);
                        adult_timestamp2=date_time;
                    }else if(type.equals(getResources().getString(R.string.zostavax))){
                        tv_final_time.setText(time);
                        tv_place_final.setText(place);
                        adult_timestamp3=date_time;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DeleteEntrySuccess(JSONObject jsonObject) {

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        finish();
    }

    /**
     * Only resumes the ad; no data is fetched here.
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
    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
