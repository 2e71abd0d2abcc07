/*
 * Shows a paged list of cholesterol readings fetched through CholesterolPresenter, which calls
 * back into the IBloodView methods here. A full reload happens on resume, on pull-to-refresh and
 * after a delete: it sets page to 1, empties itemList and asks for that page. Success parses each
 * page into arr_feed, appends it to itemList and refreshes the adapter. When the adapter reaches
 * the end of the list, the listener asks for the next page only if the last page came back full.
 * The toolbar menu opens AddCholesterolScreeningActivity, and onResume reloads the list when the
 * user comes back.
 */
package com.zalderel;

import Presenter.CholesterolPresenter;

import adapter.CholesterolAdapter;

import adddata.AddCholesterolScreeningActivity;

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

public class CholesterolActivity extends BaseActivity implements IBloodView {

    Context mcontext;
    SharedPreferences mPref;
    ConnectionDetector cd;
    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;
    @BindView(R.id.ad_view)
    AdView mAdView;
    /**
     * arr_feed holds only the rows of the latest response and is cleared in Success. itemList is
     * the list handed to the adapter; it grows page by page until calling_api empties it.
     */
    ArrayList<InfoHome> arr_feed,itemList=new ArrayList<>();
    CholesterolAdapter adapter;
    /**
     * page is the 1-based page to request next. limit is the page size read from the last response
     * and drives the more-data check.
     */
    int page=1,limit;
    private CholesterolPresenter mcholesterolpresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        ButterKnife.bind(this);
        arr_feed = new ArrayList<>();
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        mcholesterolpresenter = new CholesterolPresenter(getApplicationClass(),this);
        Utills.loadMobAds(mAdView);
        intialize_toolbar(false, true, true, true,false, getResources().getString(R.string.cholesterol_title));

        adapter = new CholesterolAdapter(mcontext,itemList);
        adapter.setLoadMoreListener(new CholesterolAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The check is posted to the RecyclerView so that it runs after the current pass
                // instead of inside the adapter's callback.
                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {
                        // A full last page means more rows may exist. Example: with limit 10,
                        // receiving 10 rows asks for page 2, while receiving 4 rows marks the end,
                        // so no further request is made.
                        if (limit==arr_feed.size()) {
                            page++;
                            loadMore();
                            adapter.setMoreDataAvailable(true);
                        } else adapter.setMoreDataAvailable(false);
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
    }

    /**
     * Appends the next page without emptying itemList, unlike calling_api. It shows nothing when
     * offline, and the session id defaults to an empty string when it is missing from preferences.
     */
    private void loadMore() {
        if (cd.isConnectingToInternet()) {
            mcholesterolpresenter.cholesteroallist(mPref.getString(StaticData.Sid, ""),page);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.disease_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_add:
                Intent i = new Intent(mcontext, AddCholesterolScreeningActivity.class);
                startActivity(i);
                handled = true;
                break;
            case android.R.id.home:
                finish();
                handled = true;
                break;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }



    @Override
    public void showLoadingProgressBar(String message) {
        startProgressBar(message);
    }

    @Override
    public void hideLoadingProgressBar() {
        dismissProgressBar();
    }

    /**
     * Stops the pull-to-refresh spinner so the list can be pulled again after an error.
     */
    @Override
    public void Failed(String message) {
        showAlert(getResources().getString(R.string.app_name),message);
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void Success(JSONObject Cholesteroldata) {
        // Cleared first so that the more-data check compares limit with the size of this page
        // only.
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try {

            limit = Cholesteroldata.getInt("limit");
            JSONArray cholesterol_array = Cholesteroldata.getJSONArray("data");
            // An empty page leaves itemList as it was. After a first-page reload the list is
            // empty, so the no-data text is shown; an empty later page keeps the rows already
            // listed.
            if(cholesterol_array.length() > 0)
            {
                for(int i =0 ;i<cholesterol_array.length();i++)
                {
                    InfoHome info = new InfoHome();
                    JSONObject cholesterol_obj = cholesterol_array.getJSONObject(i);
                    info.cholesterol = cholesterol_obj.getString("cholesterol");
                    info.date_time_cholesterol = cholesterol_obj.getString("date_time");
                    info.hdl = cholesterol_obj.getString("hdl");
                    info.ldl = cholesterol_obj.getString("ldl");
                    info.tryglycerides = cholesterol_obj.getString("tryglycerides");
                    info.cholesterol_id = cholesterol_obj.getString("_id");
                    arr_feed.add(info);
                }

                itemList.addAll(arr_feed);
                setAdapter();
            }
            else
            {
                checkNoData();
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's message, then reloads from page 1 so the removed row disappears.
     */
    @Override
    public void DeleteEntrySuccess(JSONObject cholesterol_data) {
        try {
            Toast.makeText(mcontext,cholesterol_data.getString("message"),Toast.LENGTH_SHORT).show();
            page = 1;
            calling_api();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts a full reload of the current page, and callers set page to 1 first. itemList is
     * emptied and the adapter notified before the request, and more data is re-enabled so paging
     * works again after an earlier end. When offline, it shows a toast and stops the refresh
     * spinner instead.
     */
    private void calling_api() {
        if (cd.isConnectingToInternet()) {
            itemList.clear();
            adapter.notifyDataChanged();
            adapter.setMoreDataAvailable(true);
            mcholesterolpresenter.cholesteroallist(mPref.getString(StaticData.Sid, ""), page);
        } else {
            Utills.toastshow(mcontext);
            swipe_refresh_layout.setRefreshing(false);
        }
    }


    /**
     * set data in adapter
     */
    private void setAdapter() {
        // Both branches update the no-data view; only a non-empty list also notifies the adapter.
        if(itemList.size() >0)
        {
            checkNoData();
            adapter.notifyDataChanged();
        }
        else
        {
            checkNoData();
        }

    }
    /**
     * Shows the no-data text and hides swipe_refresh_layout when itemList is empty, and does the
     * reverse otherwise.
     */
    private void checkNoData()
    {
        if(itemList.size()==0){
            tv_datanotfound.setVisibility(View.VISIBLE);
            swipe_refresh_layout.setVisibility(View.GONE);

        }else {
            tv_datanotfound.setVisibility(View.GONE);
            swipe_refresh_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, which also covers the first display after onCreate
        // and the return from the add screen.
        page = 1;
        calling_api();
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
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Asks the presenter to delete the entry with this id, and the reload follows in
     * DeleteEntrySuccess. When offline, the request is dropped without any message.
     */
    public void delete_entry(String cholesterol_id) {
        System.out.println("cholesterol_id==="+cholesterol_id);
        if(cd.isConnectingToInternet())
        {
            mcholesterolpresenter.delete_entry(mPref.getString(StaticData.Sid, ""), cholesterol_id);
        }
    }
}
