/*
 * Shows a fixed schedule of ten child vaccines, one row per age and vaccine, and fills in the
 * place and date of each vaccine the server reports for the user. onCreate builds the two label
 * lists from string resources, attaches an empty list to the adapter and asks
 * ChildVaccinePresenter for the user's records, keyed by the stored Sid. The presenter answers
 * through the IBloodView callbacks. Success then builds the ten default rows and overwrites the
 * place and date of every row whose vaccine label equals a record's type. The ad view is resumed,
 * paused and destroyed along with the activity.
 */
package com.zalderel;

import Presenter.ChildVaccinePresenter;

import adapter.VacccineChildAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import interfaces.IBloodView;

import java.util.ArrayList;

import model.InfoHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;
import utills.VerticalLineDecorator;

public class VaccineChildActivity extends BaseActivity implements IBloodView {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ad_view)
    AdView mAdView;
    Context mcontext;
    /**
     * Passed to the adapter in onCreate; Success fills it and then calls notifyDataSetChanged.
     */
    ArrayList<InfoHome> itemList = new ArrayList<InfoHome>();
    VacccineChildAdapter adapter;
    ArrayList<InfoHome> arr_feed;
    /**
     * Parallel lists: entry i of each describes row i, so both must keep the same length and
     * order.
     */
    ArrayList<String> age_type_list = new ArrayList<String>();
    ArrayList<String> diseace_type_list = new ArrayList<String>();
    ConnectionDetector cd;
    private ChildVaccinePresenter mChildVaccinePresenter;
    SharedPreferences mPref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must supply the recycler_view and ad_view ids that ButterKnife.bind looks up
        // on the next line.
        setContentView(R.layout.activity_depression);
        ButterKnife.bind(this);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.child_vaccines));
        mcontext = this;
        cd=new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        arr_feed = new ArrayList<InfoHome>();
        mChildVaccinePresenter = new ChildVaccinePresenter(getApplicationClass(), this);
        adapter = new VacccineChildAdapter(mcontext, itemList);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(mcontext));
        recycler_view.addItemDecoration(new VerticalLineDecorator(2));
        recycler_view.setAdapter(adapter);
        // Fills the label lists before the fetch below, because Success reads them to build the
        // rows.
        making_recycler_view_data();
        Utills.loadMobAds(mAdView);
        // Offline, only a toast is shown and the list stays empty.
        if(cd.isConnectingToInternet()) {
            mChildVaccinePresenter.FetchChildVaccineList(mPref.getString(StaticData.Sid, ""));
        }
        else {
            Utills.toastshow(mcontext);
        }

    }

    /**
     * Builds ten age labels and ten vaccine labels in matching order; Success depends on exactly
     * ten of each, since its matching loop runs j from 0 to 9.
     */
    private void making_recycler_view_data() {
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype1));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype2));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype3));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype4));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype5));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype6));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype7));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype8));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype9));
        age_type_list.add(getResources().getString(R.string.child_vaccine_agetype10));


        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type1));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type2));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type3));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type4));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type5));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type6));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type7));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type8));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type9));
        diseace_type_list.add(getResources().getString(R.string.child_vaccine_type10));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
            {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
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
        // Shows the presenter's message in an alert titled with the app name and leaves the list
        // as it is.
        showAlert(getResources().getString(R.string.app_name), message);
    }

    @Override
    public void Success(JSONObject ChildVaccineData) {
        try {

            // A missing data array throws JSONException, which is only logged, so no rows are
            // added.
            JSONArray data_array=ChildVaccineData.getJSONArray("data");
            arr_feed.clear();
            // One default row per age label, with the placeholder place and an empty date until a
            // server record matches it.
            for(int i=0;i<age_type_list.size();i++) {
                InfoHome info=new InfoHome();
                info.age_type=age_type_list.get(i).toString();
                info.diseace_type=diseace_type_list.get(i).toString();
                info.vaccine_child_place="Place";
                info.child_date_time="";
                arr_feed.add(info);

            }
            // Rows are appended in label order, so on an initially empty list row j belongs to
            // vaccine label j.
            itemList.addAll(arr_feed);
            if(data_array.length()>0) {
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject dataobj = data_array.getJSONObject(i);
                    String date_time = dataobj.getString("date_time");
                    String place = dataobj.getString("place");
                    String type = dataobj.getString("type");
                    String time = Utills.convert_timestamp_to_date(date_time);

                    // Matches a record to its row by comparing its type with each vaccine label.
                    // For example, a type equal to the third label updates row 2. A type that
                    // matches no label is ignored, and a later record with the same type
                    // overwrites an earlier one.
                    for(int j=0;j<10;j++) {
                       if(type.equals(diseace_type_list.get(j).toString())) {
                           // Stores the converted date for display and keeps the raw date_time
                           // value in child_time_in_timestamp.
                           itemList.get(j).vaccine_child_place=place;
                           itemList.get(j).child_date_time=time;
                           itemList.get(j).child_time_in_timestamp=date_time;
                       }

                    }

                }

            }
            adapter.notifyDataSetChanged();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DeleteEntrySuccess(JSONObject jsonObject) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The ad view follows the activity lifecycle: resumed here, paused in onPause and
        // destroyed in onDestroy.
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
