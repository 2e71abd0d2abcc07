/*
 * Lists the user's annual physical entries in a paged list with pull-to-refresh. Every full
 * reload, whether from onResume, a pull or a deletion, goes through calling_api, which empties the
 * list and asks AnnualPhysicalPresenter for page 1. Success parses the reply's "limit" and "data",
 * appends that page to itemList and updates the adapter. When the adapter reports the end of the
 * list, a further page is requested only if the last page came back full. itemList is the
 * adapter's data and grows across pages, while arr_feed holds only the latest page.
 */
package com.zalderel;

import Presenter.AnnualPhysicalPresenter;

import adapter.AnnualPhysicalAdapter;

import adddata.AddAnnualPhysicalActivity;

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

public class AnnualPhysicalActivity extends BaseActivity implements IBloodView {
    @BindView(R.id.tv_datanotfound)TextView tv_datanotfound;
    @BindView(R.id.recycler_view_weight)RecyclerView recycler_view_weight;
    @BindView(R.id.swipe_refresh_layout)SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ad_view)AdView mAdView;
    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataChanged rather than replaced.
     */
    ArrayList<InfoHome> itemList=new ArrayList<InfoHome>();
    AnnualPhysicalAdapter adapter;
    private AnnualPhysicalPresenter mAnnualPhysicalPresenter;
    Context mcontext;
    ConnectionDetector cd;
    SharedPreferences mPref;
    /**
     * Entries from the latest reply only; its size is compared with limit to decide whether more
     * pages exist.
     */
    ArrayList<InfoHome> arr_feed;
    /**
     * Page size reported by the server in each reply.
     */
    int limit;
    /**
     * 1-based page number, reset to 1 before every full reload.
     */
    int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        ButterKnife.bind(this);
        mcontext=this;
        cd = new ConnectionDetector(mcontext);
        mPref=getSharedPreferences(getResources().getString(R.string.pref_name),MODE_PRIVATE);
        mAnnualPhysicalPresenter=new AnnualPhysicalPresenter(getApplicationClass(),this);
        arr_feed=new ArrayList<InfoHome>();
        intialize_toolbar(false, true, true, true, false
                , getResources().getString(R.string.anualphysicalmanagement));
        //call and load ads from admob

        Utills.loadMobAds(mAdView);

        //adapter for annual physical entries
        adapter =new AnnualPhysicalAdapter(mcontext,itemList);
        adapter.setLoadMoreListener(new AnnualPhysicalAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the recycler view runs the check after the current layout pass
                // instead of inside the adapter's callback.
                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {
                        //load the next page only when the last page was full
                        if(limit==arr_feed.size()){
                            page= page+1;
                            loadMore();
                            adapter.setMoreDataAvailable(true);
                        }else {
                            adapter.setMoreDataAvailable(false);
                        }

                    }
                });
            }
        });

        //set layout manager
        recycler_view_weight.setHasFixedSize(true);
        recycler_view_weight.setLayoutManager(new LinearLayoutManager(mcontext));
        recycler_view_weight.addItemDecoration(new VerticalLineDecorator(2));
        recycler_view_weight.setAdapter(adapter);

        //set OnRefresh pull to refresh data

        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                calling_api();
            }
        });

        Utills.set_Pull_to_refresh_color(mcontext,swipe_refresh_layout);


    }

    /**
     * Appends the next page without clearing itemList; offline it sends nothing.
     */
    private void loadMore() {

        if(cd.isConnectingToInternet()){
            mAnnualPhysicalPresenter.AnnualPhysicalList(mPref.getString(StaticData.Sid,""),page);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.disease_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // flag starts true so that the two handled items consume the event.
        boolean flag=true;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                // Opens the add screen; on return, onResume reloads the list from page 1.
                Intent i=new Intent(mcontext,AddAnnualPhysicalActivity.class);
                startActivity(i);
                break;
            default:
                flag= super.onOptionsItemSelected(item);
                break;
        }


        return flag;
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
        showAlert(getResources().getString(R.string.app_name),message);
        // Also stops the pull-to-refresh spinner, since a failed request never reaches Success.
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void Success(JSONObject AnnualPhysicalData) {
        // Cleared first so that arr_feed reflects only this reply for the load-more check.
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try {

            // A reply missing "limit" or "data" throws here and leaves the list unchanged.
            limit=AnnualPhysicalData.getInt("limit");
            JSONArray AnnualPhysicalArray=AnnualPhysicalData.getJSONArray("data");

            if(AnnualPhysicalArray.length()>0){
                // data array not empty so create InfoHome objects
                for(int i=0;i<AnnualPhysicalArray.length();i++){
                    InfoHome info=new InfoHome();
                    JSONObject physical_obj=AnnualPhysicalArray.getJSONObject(i);

                    // put values into fields
                    info.annual_physical_result =physical_obj.getString("result");
                    info.date_time_annualphysical =physical_obj.getString("date_time");
                    info.physical_id =physical_obj.getString("_id");
                    arr_feed.add(info);

                }
                // Appended, not replaced, so each later page adds to earlier ones; calling_api
                // empties the list before page 1 is requested.
                itemList.addAll(arr_feed);
                setAdapter();

            }else {
                // An empty page shows the not-found text only when nothing is loaded at all; an
                // empty later page leaves the earlier entries visible.
                checkNoData();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void DeleteEntrySuccess(JSONObject PhysicalData) {
        try {

            Toast.makeText(mcontext, PhysicalData.getString("message"), Toast.LENGTH_SHORT).show();
            // After a deletion the whole list is reloaded from page 1 so that it matches the
            // server's copy.
            page = 1;
            calling_api();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches refresh the empty-state views; the adapter is notified only when there is
     * something to show.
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
     * Switches between the not-found text and the list container, based on itemList alone.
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
        //call api onresume
        page=1;
        calling_api();
        //ad code here
        if (mAdView != null) {
            mAdView.resume();
        }

    }
    @Override
    public void onPause() {
        // The ad view is paused, and in onDestroy destroyed, before the super call.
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
        // Offline, the current list is kept, a toast is shown and the refresh spinner is stopped.
        if(cd.isConnectingToInternet()){
            // The list is emptied and load-more is re-enabled before the request, so the reply
            // rebuilds the list from scratch.
            itemList.clear();
            adapter.notifyDataChanged();
            adapter.setMoreDataAvailable(true);
            mAnnualPhysicalPresenter.AnnualPhysicalList(mPref.getString(StaticData.Sid,""),page);
        }else{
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
     * Public entry point for deleting one entry by its id, and offline it does nothing; the reply
     * arrives in DeleteEntrySuccess or Failed.
     */
    public void delete_entry(String physical_id) {
        if (cd.isConnectingToInternet()) {
            mAnnualPhysicalPresenter.delete_entry(mPref.getString(StaticData.Sid,""),physical_id);
        }

    }
}
