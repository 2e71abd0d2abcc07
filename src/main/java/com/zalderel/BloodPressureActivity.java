/*
 * Shows a paged list of blood pressure readings fetched through BloodPressurePresenter, which
 * reports back to this activity through the IBloodView methods. calling_api clears itemList and
 * asks for page 1. Success parses each response into arr_feed and appends it to itemList behind a
 * single null leader row. The adapter's load-more callback asks for the next page only while the
 * last response was full. Pull-to-refresh resets page to 1, data is fetched only from onCreate and
 * refresh and never from onResume, and the ad view is paused, resumed and destroyed along with the
 * activity.
 */
package com.zalderel;

import Presenter.BloodPressurePresenter;

import adapter.BloodPressureAdapter;

import adddata.AddBloodPressureActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class BloodPressureActivity extends BaseActivity implements IBloodView {

    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;
    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ad_view)
    AdView mAdView;


    /**
     * Holds the rows of the latest response only, because Success clears it first, so its size is
     * that page's row count.
     */
    ArrayList<InfoHome> arr_feed;
    /**
     * Page size from the last response, compared with arr_feed.size() to decide whether another
     * page may exist.
     */
    int limit;
    /**
     * Every row shown so far across pages, with a null leader at index 0 once any row has arrived;
     * it is passed to the adapter at construction, and the activity only clears and appends to it,
     * then calls notifyDataChanged.
     */
    ArrayList<InfoHome> itemList = new ArrayList<>();
    /**
     * 1-based page number sent with each list request.
     */
    int page = 1;
    BloodPressureAdapter adapter;
    Context mcontext;
    SharedPreferences mPref;
    /**
     * Screen size in pixels, passed to the adapter when it is built.
     */
    int height, width;
    ConnectionDetector cd;
    private BloodPressurePresenter mbloodpressurepresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);

        ButterKnife.bind(this);
        arr_feed = new ArrayList<>();
        // Must run before the adapter is created below, because the adapter receives width and
        // height, which are still 0 until this call.
        getScreen_Width_height();
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        // The presenter gets this activity as its IBloodView, so its results come back to Success,
        // Failed and DeleteEntrySuccess.
        mbloodpressurepresenter=new BloodPressurePresenter(getApplicationClass(),this);
        Utills.loadMobAds(mAdView);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.bloodpressuemanagement));

        adapter = new BloodPressureAdapter(mcontext, itemList,width,height);
        adapter.setLoadMoreListener(new BloodPressureAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // post runs the check later on the main thread, outside the adapter's callback.
                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {
                        // a full page means more entries may follow
                        if (limit == arr_feed.size()) {
                            // With limit 10, a page of 10 rows moves page from 1 to 2 and requests
                            // it; a page of 7 rows, or an empty later page that left arr_feed at
                            // size 0, switches load-more off.
                            page = page + 1;
                            loadMore();
                            adapter.setMoreDataAvailable(true);
                        } else {
                            adapter.setMoreDataAvailable(false);
                        }

                    }
                });
            }
        });

        recycler_view_weight.setHasFixedSize(true);
        recycler_view_weight.setLayoutManager(new LinearLayoutManager(mcontext));
        recycler_view_weight.addItemDecoration(new VerticalLineDecorator(2));
        recycler_view_weight.setAdapter(adapter);

        Utills.set_Pull_to_refresh_color(mcontext, swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1, and calling_api drops the old rows first.
                page = 1;
                calling_api();
            }
        });
        // Initial load; this and pull-to-refresh are the only fetches, because onResume does not
        // reload.
        calling_api();


}

    private void getScreen_Width_height() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The display metrics are filled in pixels for the default display.
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
    }

    private void loadMore() {
        // When offline, nothing is requested and no message is shown.
        if (cd.isConnectingToInternet()) {
            mbloodpressurepresenter.BloodPressurelist(mPref.getString(StaticData.Sid,""), page);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.disease_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add: {
                Intent i = new Intent(mcontext, AddBloodPressureActivity.class);
                startActivity(i);
                // The add screen is started and this list is finished, so the list is shown again
                // only through a new instance, whose onCreate fetches again.
                finish();
                break;
            }
            default: {
                // Ids not handled here go to the base class, and its result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
            }
        }
        return handled;
    }

    @Override
    public void showLoadingProgressBar(String message) {
        // show your progress bar here.
        startProgressBar(message);
    }

    @Override
    public void hideLoadingProgressBar() {
        // to hide your progressbar
        dismissProgressBar();
    }

    @Override
    public void Failed(String message) {
        // show any failure message
        showAlert(getResources().getString(R.string.app_name), message);
        // Stops the refresh spinner so that a failed pull-to-refresh does not keep spinning.
        swipe_refresh_layout.setRefreshing(false);

    }

    @Override
    public void Success(JSONObject BloodPressureData) {
        // Cleared first so that arr_feed.size() reflects only this response for the load-more
        // check.
        arr_feed.clear();
        // The spinner stops before parsing, so it also stops when the JSON is malformed.
        swipe_refresh_layout.setRefreshing(false);
        try {
            // A missing "limit" or "data" key throws JSONException, which is only printed, and
            // itemList and the adapter stay as they were.
            limit = BloodPressureData.getInt("limit");

            JSONArray bloodpressurearray = BloodPressureData.getJSONArray("data");
            if (bloodpressurearray.length() > 0) {
                // One null entry, the chart's row, leads itemList ahead of the first page's rows.
                if (itemList.isEmpty()) itemList.add(null);
                for (int i = 0; i < bloodpressurearray.length(); i++) {
                    // getString throws if any key is absent; because itemList is appended only
                    // after the loop, a bad row discards the whole response.
                    InfoHome info = new InfoHome();
                    JSONObject bloodpressureobj = bloodpressurearray.getJSONObject(i);
                    info.systolic = bloodpressureobj.getString("systolic");
                    info.distolic = bloodpressureobj.getString("distolic");
                    info.heart_rate = bloodpressureobj.getString("heart_rate");
                    info.note = bloodpressureobj.getString("note");
                    info.date_time_bloodpressure = bloodpressureobj.getString("date_time");
                    info.note = bloodpressureobj.getString("note");
                    info.bloodpressure_id = bloodpressureobj.getString("_id");
                    arr_feed.add(info);
                }
                itemList.addAll(arr_feed);
                setAdapter();
                } else {
                // An empty later page keeps the rows already in itemList visible; on page 1 the
                // list was cleared by calling_api, so the not-found text appears.
                checkNoData();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void DeleteEntrySuccess(JSONObject BloodPressure_data) {
        try {
           Toast.makeText(mcontext,BloodPressure_data.getString("message"),Toast.LENGTH_SHORT).show();
            // Reloads by starting a fresh instance of this activity and finishing this one, so
            // onCreate fetches page 1 again.
            Intent i=new Intent(mcontext,BloodPressureActivity.class);
            startActivity(i);
            finish();
        } catch (JSONException e) {
            // If the response has no "message", the exception is printed and no reload happens,
            // because getString throws before startActivity.
            e.printStackTrace();
        }

    }

    private void calling_api() {
        if (cd.isConnectingToInternet()) {

            // Old rows are dropped and the adapter is told before the request, so a refresh does
            // not stack pages and Success adds the null leader again to the empty list.
            itemList.clear();
            adapter.notifyDataChanged();
            // Turns load-more back on, since a short earlier page may have switched it off.
            adapter.setMoreDataAvailable(true);
            mbloodpressurepresenter.BloodPressurelist(mPref.getString(StaticData.Sid,""), page);

        } else {
            // When offline, Utills shows a toast and the spinner is stopped here, because no
            // request was sent that could end it.
            Utills.toastshow(mcontext);
            swipe_refresh_layout.setRefreshing(false);
        }

    }

    private void setAdapter() {
        // Both branches update visibility, and only a non-empty list notifies the adapter.
        if (itemList.size() > 0) {
            checkNoData();
            adapter.notifyDataChanged();
        } else {
            checkNoData();
        }
    }

    private void checkNoData() {
        // An empty list hides the whole swipe layout, with the list inside it, and shows the
        // not-found text.
        if (itemList.size() == 0) {

            swipe_refresh_layout.setVisibility(View.GONE);
            tv_datanotfound.setVisibility(View.VISIBLE);
        } else {
            tv_datanotfound.setVisibility(View.GONE);
            swipe_refresh_layout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad view follows the activity: it resumes after super.onResume, and it pauses and is
        // destroyed before the matching super calls.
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

    public void delete_entry(String bloodpressure_id) {
        // Prints the id to standard output before the request.
        System.out.println("bloodpressure_id==="+bloodpressure_id);
        // When offline, the delete is skipped without any message.
        if (cd.isConnectingToInternet()) {
            mbloodpressurepresenter.delete_entry(mPref.getString(StaticData.Sid,""),bloodpressure_id);
        }


    }

}
