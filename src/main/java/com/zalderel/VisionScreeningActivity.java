/*
 * Lists the user's vision screening entries in pages, with pull-to-refresh, an add action and
 * deletion. Requests go through VisionScreeningPresenter, keyed by the stored Sid and the current
 * page, and results come back through the IBloodView callbacks. Success appends a page to
 * itemList, and DeleteEntrySuccess reloads from page 1. The page and limit fields drive paging: a
 * reload resets page to 1 and clears the list, and the adapter's load-more callback asks for the
 * next page only when the last page came back full. Each onResume reloads from page 1, which is
 * also how the first load happens.
 */
package com.zalderel;

import Presenter.VisionScreeningPresenter;

import adapter.VisionScreeningAdapter;

import adddata.AddVisionScreening;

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

public class VisionScreeningActivity extends BaseActivity implements IBloodView {
    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;
    @BindView(R.id.ad_view)
    AdView mAdView;
    SharedPreferences mPref;
    Context mcontext;
    /**
     * Holds every entry loaded so far across pages; calling_api clears it before requesting a
     * page.
     */
    ArrayList<InfoHome> itemList = new ArrayList<InfoHome>();
    VisionScreeningAdapter adapter;
    /**
     * Holds only the most recent page; its size compared with limit decides whether another page
     * may exist.
     */
    ArrayList<InfoHome> arr_feed;
    /**
     * page is the next page number to request and starts at 1; limit is the page size from the
     * latest response and stays 0 until one arrives.
     */
    int page=1,limit;
    ConnectionDetector cd;
    private VisionScreeningPresenter mvisionscreeningpresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        ButterKnife.bind(this);
        mcontext = this;
        cd=new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        mvisionscreeningpresenter=new VisionScreeningPresenter(getApplicationClass(), this);
        arr_feed = new ArrayList<InfoHome>();
        Utills.loadMobAds(mAdView);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.visionscreaning));
        adapter = new VisionScreeningAdapter(mcontext, itemList);
        adapter.setLoadMoreListener(new VisionScreeningAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted so the page request and adapter changes run after the RecyclerView's
                // current pass instead of inside the adapter's callback.
                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {
                     // a full page means more entries may follow
                     if (limit == arr_feed.size()) {
                            // With limit 10, a last page of 10 entries moves on to page 2 here; a
                            // page of 7 takes the else branch and turns load-more off.
                            page=page+1;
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
        Utills.set_Pull_to_refresh_color(mcontext,swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1; calling_api clears the list before the
                // request.
                page=1;
                calling_api();
            }
        });

    }
    /**
     * Requests the current page without clearing itemList, so Success appends it; offline it does
     * nothing.
     */
    private void loadMore() {

        if(cd.isConnectingToInternet())
        {
        mvisionscreeningpresenter.visionScreeninglist(mPref.getString(StaticData.Sid, ""),page);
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
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
            {
                finish();
                return true;
            }
            case R.id.action_add: {
                // Opens the add screen; the new entry shows up because onResume reloads the list
                // on return.
                Intent i = new Intent(mcontext, AddVisionScreening.class);
                startActivity(i);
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
        showAlert(getResources().getString(R.string.app_name), message);
        // Stops the pull-to-refresh spinner so a failed refresh does not keep spinning.
        swipe_refresh_layout.setRefreshing(false);

    }

    @Override
    public void Success(JSONObject visionscreeningdata) {
        // Clears the previous page first so arr_feed reflects only this response.
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try {
            // limit is read first; if it or data is missing, the JSONException is only logged and
            // nothing is added.
            limit=visionscreeningdata.getInt("limit");
            JSONArray visionscreeninarray=visionscreeningdata.getJSONArray("data");
            if(visionscreeninarray.length()>0) {
                for (int i = 0; i < visionscreeninarray.length(); i++) {
                    InfoHome info = new InfoHome();
                    JSONObject visionscreenobj = visionscreeninarray.getJSONObject(i);
              info.vision=visionscreenobj.getString("vision");
              // The JSON key is spelled vision_providor.
              info.vision_provider=visionscreenobj.getString("vision_providor");
                    info.vision_note=visionscreenobj.getString("note");

                    info.date_time_vision=visionscreenobj.getString("date_time");
                    info.vision_id=visionscreenobj.getString("_id");

                    arr_feed.add(info);
                }
                itemList.addAll(arr_feed);
                setAdapter();
            }
            else {
                // An empty page leaves itemList unchanged, so after earlier pages the list stays
                // visible and the not-found text appears only when nothing has been loaded.
                checkNoData();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void DeleteEntrySuccess(JSONObject VisionData) {
        try {
            // Shows the response's message, then reloads from page 1 so the list reflects the
            // deletion.
            Toast.makeText(mcontext, VisionData.getString("message"), Toast.LENGTH_SHORT).show();
            page=1;
            calling_api();


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both branches update the empty-state views; the adapter is notified only when there are
     * entries.
     */
    private  void setAdapter(){
        if(itemList.size()>0){
            checkNoData();
            adapter.notifyDataChanged();
        }
        else {
            checkNoData();
        }
    }
    /**
     * While the list is empty the whole swipe layout is gone, so pull-to-refresh is unavailable
     * until the next onResume reload.
     */
    private void checkNoData() {
        if(itemList.size()==0){
            tv_datanotfound.setVisibility(View.VISIBLE);
            swipe_refresh_layout.setVisibility(View.GONE);

        }
        else {
            tv_datanotfound.setVisibility(View.GONE);
            swipe_refresh_layout.setVisibility(View.VISIBLE);

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first one after onCreate, which
        // starts no request itself.
        page=1;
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

    /**
     * Online, clears the list and re-enables load-more before the request, so a page-1 request
     * replaces the list instead of appending to it. Offline, shows a toast, stops the spinner and
     * keeps the current list.
     */
    private void calling_api() {
        if(cd.isConnectingToInternet())
        {
            itemList.clear();
            adapter.notifyDataChanged();
            adapter.setMoreDataAvailable(true);
            mvisionscreeningpresenter.visionScreeninglist(mPref.getString(StaticData.Sid, ""),page);
        }
        else {
            Utills.toastshow(mcontext);
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Asks the presenter to delete the entry with the given id; offline, the request is skipped
     * without notice. On success, DeleteEntrySuccess reloads the list.
     */
    public void delete_entry(String vision_id) {
        if(cd.isConnectingToInternet())
        {
            mvisionscreeningpresenter. delete_entry(mPref.getString(StaticData.Sid, ""),vision_id);
        }
    }
}
