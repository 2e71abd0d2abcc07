/*
 * Shows a paged list of cervical cancer screening results through CervicalCancerPresenter,
 * following the same list-and-page flow as the blood pressure screen but without a leader row or
 * screen-size arguments. onCreate only wires up the adapter, listeners and ads. The fetch comes
 * from onResume, which resets to page 1 each time the activity comes to the foreground, including
 * on return from the add screen. Success appends each response's rows to itemList, load-more asks
 * for the next page only while the last response was full, and a successful delete reloads page 1
 * in place.
 */
package com.zalderel;

import Presenter.CervicalCancerPresenter;

import adapter.CervicalCancerAdapter;

import adddata.AddCervicalCancerScreenActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class CervicalCancerActivity extends BaseActivity implements IBloodView {

    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;
    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ad_view)
    AdView mAdView;


    /**
     * Holds the rows of the latest response only, so its size is compared with limit for
     * load-more.
     */
    ArrayList<InfoHome> arr_feed;
    /**
     * Page size reported by the server in its last response.
     */
    int limit;

    /**
     * All rows shown so far across pages; it is passed to the adapter and only cleared or appended
     * to here.
     */
    ArrayList<InfoHome> itemList = new ArrayList<>();
    /**
     * 1-based page number sent with each list request.
     */
    int page = 1;

    CervicalCancerAdapter adapter;
    Context mcontext;
    SharedPreferences mPref;
    ConnectionDetector cd;
    private CervicalCancerPresenter mCervicalCancer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        ButterKnife.bind(this);

        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        // The presenter reports back to this activity through its IBloodView methods.
        mCervicalCancer = new CervicalCancerPresenter(getApplicationClass(), this);
        arr_feed = new ArrayList<>();


        Utills.loadMobAds(mAdView);

        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.cervicalcancerscreening));

        adapter = new CervicalCancerAdapter(mcontext, itemList);
        adapter.setLoadMoreListener(new CervicalCancerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The check runs later on the main thread, outside the adapter's callback.
                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {
                        // a full page means more entries may follow
                        if (limit == arr_feed.size()) {
                            // With limit 10, a page of exactly 10 rows moves to page 2 and
                            // requests it; 7 rows, or 0 from an empty later page, switches
                            // load-more off.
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

        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1, and calling_api clears the old rows.
                page = 1;
                calling_api();
            }
        });
        Utills.set_Pull_to_refresh_color(mcontext, swipe_refresh_layout);
    }


    private void loadMore() {
        // When offline, nothing is requested and no message is shown.
        if (cd.isConnectingToInternet()) {
            mCervicalCancer.CervicalList(mPref.getString(StaticData.Sid, ""), page);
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
                Intent i = new Intent(mcontext, AddCervicalCancerScreenActivity.class);
                // The add screen opens on top without finishing this one, so returning to this
                // screen runs onResume, which reloads page 1.
                startActivity(i);
                break;
            }
            default: {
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
        showAlert(getResources().getString(R.string.app_name), message);
        // Stops the refresh spinner so that a failed refresh does not keep spinning.
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void Success(JSONObject cervicaldata) {
        // Cleared so that only this response's rows count toward the load-more check.
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try {
            // A missing "limit" or "data" key throws JSONException, which is only printed, and the
            // list stays unchanged.
            limit = cervicaldata.getInt("limit");

            JSONArray cervicalarray = cervicaldata.getJSONArray("data");
            if (cervicalarray.length() > 0) {
                for (int i = 0; i < cervicalarray.length(); i++) {
                    InfoHome info = new InfoHome();
                    // Each row needs "result", "date_time" and "_id"; a missing key aborts the
                    // whole response, because itemList is appended only after the loop.
                    JSONObject cervical_obj = cervicalarray.getJSONObject(i);
                    info.cervicalcancer_result = cervical_obj.getString("result");
                    info.date_time_cervicalcancer = cervical_obj.getString("date_time");
                    info.cervicalcancer_id = cervical_obj.getString("_id");
                    arr_feed.add(info);
                }
                // Unlike the blood pressure list, no null entry is placed before the rows.
                itemList.addAll(arr_feed);
                setAdapter();

            } else {
                // An empty later page leaves the earlier rows visible, while an empty first page
                // shows the not-found text.
                checkNoData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void DeleteEntrySuccess(JSONObject CervicalCancerData) {
        try {
            Toast.makeText(mcontext,CervicalCancerData.getString("message"),Toast.LENGTH_SHORT).show();
            // Reloads in place: page goes back to 1 and calling_api clears the list before
            // fetching again.
            page = 1;
            calling_api();
        } catch (JSONException e) {
            // Without a "message" key, the exception is printed and the list is not reloaded.
            e.printStackTrace();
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
        // An empty list hides the swipe layout with the list inside it and shows the not-found
        // text instead.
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
        // This also runs right after onCreate on the first start, so it is the initial fetch, and
        // each later resume reloads from page 1.
        page = 1;
        calling_api();
        if (mAdView != null) {
            mAdView.resume();
        }

    }

    @Override
    public void onPause() {
        // The ad view is paused and destroyed before the matching super calls.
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

    private void calling_api() {
        if (cd.isConnectingToInternet()) {
            // The list is cleared and the adapter told before the request, so repeated resumes or
            // refreshes do not stack pages.
            itemList.clear();
            adapter.notifyDataChanged();
            // Turns load-more back on after a short earlier page switched it off.
            adapter.setMoreDataAvailable(true);

            mCervicalCancer.CervicalList(mPref.getString(StaticData.Sid, ""), page);

        } else {
            // When offline, a toast is shown and the spinner stopped, because no request was sent.
            Utills.toastshow(mcontext);
            swipe_refresh_layout.setRefreshing(false);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void delete_entry(String cervical_cancer_id) {
        System.out.println("cervical_cancer_id===" + cervical_cancer_id);
        // When offline, the delete is skipped without a message.
        if (cd.isConnectingToInternet()) {
            mCervicalCancer.delete_entry(mPref.getString(StaticData.Sid, ""), cervical_cancer_id);
        }

    }

}
