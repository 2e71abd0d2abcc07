/*
 * Shows the user's weight entries as a paged list with pull-to-refresh, a no-data message and a
 * banner ad. onCreate wires the adapter's load-more callback and the refresh listener, then calls
 * calling_api for the first page. WeightPresenter runs each request and answers through the
 * IWeightView callbacks: SuccessWeight appends rows, Failed shows an alert, DeleteEntrySuccess
 * reopens the screen. The paging state (page, limit, arr_feed) is shared between the load-more
 * callback and SuccessWeight, and itemList, handed to the adapter at creation, keeps growing
 * across pages until a refresh clears it.
 */
package com.zalderel;

import Presenter.WeightPresenter;

import adapter.WeightAdapter;

import adddata.AddWeightActivity;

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

import interfaces.IWeightView;

import java.util.ArrayList;

import model.InfoHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;
import utills.VerticalLineDecorator;

public class WeightListActivity extends BaseActivity implements IWeightView {

    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;
    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ad_view)
    AdView mAdView;
    /**
     * Screen size in pixels, filled by getScreen_Width_height and passed to the WeightAdapter
     * constructor.
     */
    int height, width;
    /**
     * Page size taken from the last response's "limit" field; it stays 0 until a response has been
     * parsed.
     */
    int limit;
    WeightAdapter adapter;
    SharedPreferences mPref;
    /**
     * Every row shown so far across all loaded pages, led by the single null entry once any page
     * has rows.
     */
    ArrayList<InfoHome> itemList = new ArrayList<>();
    /**
     * Rows from the latest response only; SuccessWeight clears it before parsing each page.
     */
    ArrayList<InfoHome> arr_feed;

    //    initialize interfaces
    private WeightPresenter mweightpresenter;
    Context mcontext;
    ConnectionDetector cd;
    /**
     * Page number sent with each request, starting at 1; refresh sets it back to 1 and load-more
     * adds one.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);

        ButterKnife.bind(this);
        // Must run before the adapter is built below, since width and height are handed to its
        // constructor.
        getScreen_Width_height();
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        arr_feed = new ArrayList<>();
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.weightmanagement));
        Utills.loadMobAds(mAdView);

        //    initialize interfaces
        mweightpresenter = new WeightPresenter(getApplicationClass(), this);
        adapter = new WeightAdapter(mcontext, itemList, width, height);
        adapter.setLoadMoreListener(new WeightAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // post runs the check after the current callback has returned, so the page request
                // and adapter calls happen outside it.
                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {
                        // Compares the page size with arr_feed, which holds this page's rows.
                        // Otherwise the adapter is told to stop asking for more.
                        if (limit == arr_feed.size()) {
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
                // Going back to page 1 makes calling_api clear the list and fetch from the start
                // rather than append.
                page = 1;
                calling_api();
            }
        });

        calling_api();
    }

    private void getScreen_Width_height() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
    }

    private void loadMore() {
        // Offline, nothing is requested and no message is shown.
        if (cd.isConnectingToInternet()) {
            mweightpresenter.weightlist(mPref.getString(StaticData.Sid, ""), page);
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
        boolean b;
        switch (item.getItemId()) {
            case R.id.action_add:
                // This screen is finished after starting the add screen, so it does not stay on
                // the back stack behind it.
                Intent i = new Intent(mcontext, AddWeightActivity.class);
                startActivity(i);
                finish();
                b = true;
                break;
            case android.R.id.home:
                finish();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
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
        // itemList is left as it was, so rows already shown stay on screen after the alert.
        showAlert(getResources().getString(R.string.app_name), message);
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void SuccessWeight(JSONObject WeightData) {
        // Clearing first makes the load-more check compare limit with this response's row count
        // alone.
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try {
            // If "limit" or "data" is missing, the JSONException is caught and nothing is added;
            // the refresh spinner has already been stopped above.
            limit = WeightData.getInt("limit");
            JSONArray weightarray = WeightData.getJSONArray("data");
            // An empty page shows the no-data message only when itemList holds nothing, as after
            // calling_api cleared it; later empty pages leave the list visible.
            if (weightarray.length() > 0) {
                // One null entry, the chart's row, leads itemList ahead of the first page's rows.
                if (itemList.isEmpty()) itemList.add(null);
                // A missing field in any row throws out of the loop before addAll, so none of this
                // page's rows reach itemList.
                for (int i = 0; i < weightarray.length(); i++) {
                    InfoHome info = new InfoHome();
                    JSONObject weightobj = weightarray.getJSONObject(i);
                    info.weight = weightobj.getString("weight");
                    info.height = weightobj.getString("height");
                    info.weight_id = weightobj.getString("_id");
                    info.bmi = weightobj.getString("bmi");
                    info.date_time_weight = weightobj.getString("date_time");
                    info.weight_unit = weightobj.getString("weight_unit");
                    info.height_unit = weightobj.getString("height_unit");
                    arr_feed.add(info);
                }
                itemList.addAll(arr_feed);
                setAdapter();
            } else {
                checkNoData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DeleteEntrySuccess(JSONObject WeightData) {
        // Reopening this activity and finishing the current one reloads the list from page 1 after
        // the deletion.
        try {
            Toast.makeText(mcontext, WeightData.getString("message"), Toast.LENGTH_SHORT).show();
            Intent i = new Intent(mcontext, WeightListActivity.class);
            startActivity(i);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Both branches update the no-data state; the adapter is notified only when there are
        // rows.
        if (itemList.size() > 0) {
            checkNoData();
            adapter.notifyDataChanged();
        } else {
            checkNoData();
        }
    }

    private void checkNoData() {
        // Shows either the message or the swipe layout, never both.
        if (itemList.size() == 0) {
            tv_datanotfound.setVisibility(View.VISIBLE);
            swipe_refresh_layout.setVisibility(View.GONE);
        } else {
            tv_datanotfound.setVisibility(View.GONE);
            swipe_refresh_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad view is paused before super.onPause and destroyed before super.onDestroy, and is
        // resumed here once super.onResume has run.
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

    private void calling_api() {
        if (cd.isConnectingToInternet()) {
            // Clearing and notifying before the request removes stale rows at once, and
            // re-enabling more data undoes an earlier stop from the load-more check.
            itemList.clear();
            adapter.notifyDataChanged();
            adapter.setMoreDataAvailable(true);
            mweightpresenter.weightlist(mPref.getString(StaticData.Sid, ""), page);
        } else {
            // Offline, the user gets a toast and the spinner stops, while the current rows stay.
            Utills.toastshow(mcontext);
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Offline, no request is sent and no message is shown; on success the presenter calls
     * DeleteEntrySuccess.
     */
    public void delete_entry(String weight_id) {
        System.out.println("weight_id===" + weight_id);
        if (cd.isConnectingToInternet()) {
            mweightpresenter.delete_entry(mPref.getString(StaticData.Sid, ""), weight_id);
        }
    }
}
