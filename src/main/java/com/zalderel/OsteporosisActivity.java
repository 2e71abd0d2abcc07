/*
 * Shows a paged, pull-to-refresh list of osteoporosis results that OsteporosisPresenter fetches,
 * with the results reported back through the IBloodView callbacks. Each response replaces arr_feed
 * and is appended to itemList, the list the adapter draws from. Load-more requests the next page
 * only when the last response held exactly limit items. Resuming, pulling to refresh and a
 * successful delete each reset page to 1 and go through calling_api, which clears the rows before
 * asking for the first page again.
 */
package com.zalderel;

import Presenter.OsteporosisPresenter;

import adapter.OsteporosisAdapter;

import adddata.AddOsteoporosisActivity;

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

public class OsteporosisActivity extends BaseActivity implements IBloodView {
    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;
    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    ConnectionDetector cd;
    Context mcontext;
    @BindView(R.id.ad_view)
    AdView mAdView;
    SharedPreferences mPref;
    /**
     * Holds only the entries from the latest Success response, so its size is the last page's item
     * count.
     */
    ArrayList<InfoHome> arr_feed;
    /**
     * The adapter's backing list, assigned only here. It is cleared and appended to in place so
     * the adapter always reads the same instance.
     */
    ArrayList<InfoHome> itemList = new ArrayList<>();
    OsteporosisAdapter adapter;
    /**
     * Limit from the last successful response, compared with arr_feed's size to decide whether
     * more pages exist.
     */
    int limit;
    /**
     * Page requested next. It starts at 1, returns to 1 on every reload, and only load-more
     * increases it.
     */
    int page = 1;

    private OsteporosisPresenter mOsteporosisPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        // Must run before the @BindView fields are used a few lines down.
        ButterKnife.bind(this);
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = this.getSharedPreferences(getResources().getString(R.string.pref_name),
                Context.MODE_PRIVATE);
        mOsteporosisPresenter = new OsteporosisPresenter(getApplicationClass(), this);
        arr_feed = new ArrayList<InfoHome>();
        Utills.loadMobAds(mAdView);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.osteoporosis_title));
        adapter = new OsteporosisAdapter(mcontext, itemList);
        adapter.setLoadMoreListener(new OsteporosisAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {

                        // A full last page means more may follow. For example, limit 20 with 20
                        // items requests page 2, while 12 items stops load-more.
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
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 and calling_api empties the list before the
                // request.
                page = 1;
                calling_api();
            }
        });
        Utills.set_Pull_to_refresh_color(mcontext, swipe_refresh_layout);
    }

    private void loadMore() {
        // When offline no request goes out, even though the caller has already increased page.
        if (cd.isConnectingToInternet()) {
            mOsteporosisPresenter.OsteporosisList(mPref.getString(StaticData.Sid, ""), page);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.disease_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the add and home items and the superclass's result for anything else.
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.action_add:
                Intent i = new Intent(mcontext, AddOsteoporosisActivity.class);
                startActivity(i);
                break;
            case android.R.id.home:
                this.finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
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
    public void Failed(String errMsg) {
        showAlert(getResources().getString(R.string.app_name), errMsg);
        // Stops the refresh spinner so a failed request does not leave it showing.
        swipe_refresh_layout.setRefreshing(false);

    }

    @Override
    public void Success(JSONObject OsteporosisData) {
        // Emptying arr_feed first makes it reflect this response alone, as the load-more check
        // expects.
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try {
            // A missing limit or data key, or a non-numeric limit, throws JSONException before any
            // row is added to itemList.
            limit = OsteporosisData.getInt("limit");
            JSONArray osteporosisarray = OsteporosisData.getJSONArray("data");
            if (osteporosisarray.length() > 0) {
                for (int i = 0; i < osteporosisarray.length(); i++) {
                    InfoHome info = new InfoHome();
                    JSONObject osteporosis_obj = osteporosisarray.getJSONObject(i);
                    // A missing result, date_time or _id key throws. Entries already parsed remain
                    // in arr_feed but never reach itemList.
                    info.osteporosis_result = osteporosis_obj.getString("result");
                    info.date_time_osteporosis = osteporosis_obj.getString("date_time");
                    info.osteporosis_id = osteporosis_obj.getString("_id");
                    arr_feed.add(info);
                }
                // Appending lets load-more pages accumulate until the next reload clears itemList.
                itemList.addAll(arr_feed);
                setAdapter();
            } else {
                // An empty response leaves existing rows shown and shows the not-found text only
                // when itemList is empty.
                checkNoData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /*show the result message and reload the list after an entry was deleted*/
    @Override
    public void DeleteEntrySuccess(JSONObject osteporosis_data) {
        try {
            // Resetting page before calling_api makes the reload start from the first page. A
            // response without a message key throws and skips the reload.
            Toast.makeText(mcontext, osteporosis_data.getString("message"), Toast.LENGTH_SHORT).show();
            page = 1;
            calling_api();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {

        // Both branches refresh the empty-state views, and only a non-empty list calls
        // notifyDataChanged.
        if (itemList.size() > 0) {
            checkNoData();
            adapter.notifyDataChanged();

        } else {
            checkNoData();
        }
    }

    private void checkNoData() {
        // No rows means the swipe layout is hidden and the not-found text is shown.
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
        // This also runs after onCreate and on return from AddOsteoporosisActivity, so each resume
        // reloads from page 1 when online.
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

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void calling_api() {
        // A full reload clears the rows and turns load-more back on before the request, so an
        // earlier end-of-list state does not persist. When offline it shows a toast and stops the
        // spinner, and the rows stay as they were.
        if (cd.isConnectingToInternet()) {
            itemList.clear();
            adapter.notifyDataChanged();
            adapter.setMoreDataAvailable(true);
            mOsteporosisPresenter.OsteporosisList(mPref.getString(StaticData.Sid, ""), page);
        } else {
            Utills.toastshow(mcontext);
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    public void delete_entry(String osteporosis_id) {
        // When offline the delete is skipped and nothing is shown.
        if (cd.isConnectingToInternet()) {
            mOsteporosisPresenter.delete_entry(mPref.getString(StaticData.Sid, ""), osteporosis_id);
        }
    }
}
