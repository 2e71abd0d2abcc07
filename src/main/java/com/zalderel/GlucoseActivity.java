/*
 * Shows the user's glucose readings as a paged, pull-to-refresh list and lets them add or delete
 * readings. The activity passes the stored Sid and a page number to GlucosePresenter, which
 * answers through the IBloodView callbacks. Success appends each page's rows to itemList, the list
 * the adapter was built with, and records the server's page size in limit. Scrolling to the end
 * asks for the next page only while the last page came back full; a refresh or first load clears
 * itemList and starts again. A successful delete restarts the screen so the list reloads from page
 * one.
 */
package com.zalderel;

import Presenter.GlucosePresenter;

import adapter.GlucoseAdapter;

import adddata.AddGlucoseActivity;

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

public class GlucoseActivity extends BaseActivity implements IBloodView {
    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;
    /**
     * Page size reported by the last response; a page holding exactly this many rows means another
     * page may follow.
     */
    int limit;
    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;

    ConnectionDetector cd;
    Context mcontext;
    SharedPreferences mPref;
    /**
     * Rows of the most recent response only, so its size is the size of the last page received.
     */
    ArrayList<InfoHome> arr_feed;
    @BindView(R.id.ad_view)
    AdView mAdView;
    /**
     * Backing list handed to the adapter and then changed in place, followed by
     * adapter.notifyDataChanged, so it must not be replaced by a new list object.
     */
    ArrayList<InfoHome> itemList = new ArrayList<InfoHome>();
    GlucoseAdapter adapter;
    /**
     * 1-based page requested next; reset to 1 on refresh and raised by one for each load-more.
     */
    int page = 1;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    private GlucosePresenter mglucosepresenter;
    int height, width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        ButterKnife.bind(this);
        // Must run before the adapter is built below, which takes the screen width and height in
        // pixels.
        getScreen_Width_height();

        mcontext = this;
        arr_feed = new ArrayList<InfoHome>();
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        mglucosepresenter = new GlucosePresenter(getApplicationClass(), this);

        Utills.loadMobAds(mAdView);

        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.glucosemanagement));
        adapter = new GlucoseAdapter(mcontext, itemList, width, height);
        adapter.setLoadMoreListener(new GlucoseAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the check until after the current layout or binding pass, so the
                // adapter is not changed while RecyclerView is in the middle of one.
                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {


                        // Example: with limit 10, a last page of 10 rows requests page 2, while a
                        // last page of 7 rows tells the adapter there is nothing more.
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

                page = 1;
                calling_api();
            }
        });

        // First load; page is still 1 here.
        calling_api();
    }


    private void getScreen_Width_height() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

    }


    /**
     * When offline, nothing is requested and no message is shown.
     */
    private void loadMore() {
        if (cd.isConnectingToInternet()) {
            mglucosepresenter.glucoselist(mPref.getString(StaticData.Sid, ""), page);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.disease_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean ret = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            // The list screen finishes after opening the add screen, so it is not left behind it
            // on the back stack.
            case R.id.action_add:
                Intent i = new Intent(mcontext, AddGlucoseActivity.class);
                startActivity(i);
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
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
        showAlert(getResources().getString(R.string.app_name), message);
        // Stops the pull-to-refresh spinner, as Success also does, so a failed request leaves no
        // spinner running.
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void Success(JSONObject GlucoseData) {
        // Clearing first keeps arr_feed to this page's rows, which the load-more check compares
        // with limit.
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try {
            limit = GlucoseData.getInt("limit");

            JSONArray glucosearray = GlucoseData.getJSONArray("data");
            if (glucosearray.length() > 0) {
                // One null entry, the chart's row, leads itemList ahead of the first page's rows.
                if (itemList.isEmpty()) itemList.add(null);
                // A missing key in any row throws JSONException and drops the whole page, because
                // rows are appended to itemList only after the loop finishes.
                for (int i = 0; i < glucosearray.length(); i++) {
                    InfoHome info = new InfoHome();
                    JSONObject glucoseobj = glucosearray.getJSONObject(i);
                    info.glucose = glucoseobj.getString("glucose");
                    info.hb = glucoseobj.getString("hb");
                    info.glucose_note = glucoseobj.getString("note");
                    info.date_time_glucose = glucoseobj.getString("date_time");
                    info.glucose_id = glucoseobj.getString("_id");

                    arr_feed.add(info);

                }

                itemList.addAll(arr_feed);
                setAdapter();
            } else {

                // An empty page shows the not-found text only when itemList is still empty, which
                // happens on a first load; on later pages the existing list stays.
                checkNoData();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DeleteEntrySuccess(JSONObject GlucoseData) {

        try {
            Toast.makeText(mcontext, GlucoseData.getString("message"), Toast.LENGTH_SHORT).show();
            // Rather than removing the row locally, the screen restarts so the list is fetched
            // again from page 1.
            Intent i = new Intent(mcontext, GlucoseActivity.class);
            startActivity(i);
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void calling_api() {
        if (cd.isConnectingToInternet()) {
            // Clearing before the request makes a refresh start from an empty list that Success
            // then fills.
            itemList.clear();
            adapter.notifyDataChanged();
            // Re-enables load-more, which a short earlier page may have switched off.
            adapter.setMoreDataAvailable(true);
            mglucosepresenter.glucoselist(mPref.getString(StaticData.Sid, ""), page);
        } else {
            Utills.toastshow(mcontext);
            // Stops the spinner, since no request was sent that would call back.
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Both branches update the empty-state views; the adapter is notified only when the list has
     * rows.
     */
    private void setAdapter() {
        if (itemList.size() > 0) {
            checkNoData();
            adapter.notifyDataChanged();
        } else {
            checkNoData();

        }

    }


    /**
     * Shows either the not-found text or the list container, never both, depending only on whether
     * itemList is empty.
     */
    private void checkNoData() {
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
        // The ad view is resumed, paused and destroyed in step with the activity.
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

    /**
     * Deletes one reading by its id through the presenter; does nothing when offline.
     */
    public void delete_entry(String glucose_id) {
        if (cd.isConnectingToInternet()) {
            mglucosepresenter.delete_entry(mPref.getString(StaticData.Sid, ""),glucose_id);
        }
    }
}
