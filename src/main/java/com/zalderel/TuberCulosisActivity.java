/*
 * Shows a paged, pull-to-refresh list of tuberculosis screening entries and lets the user add or
 * delete them. Requests go through TuberCulosisPresenter, which is handed this activity as its
 * IBloodView. Success parses a page into arr_feed and appends it to itemList, the list the adapter
 * draws. The fields page and limit carry the paging state: each full reload resets page to 1 and
 * clears itemList, and the load-more callback only advances page when the last page was full.
 * onResume always starts a reload, so both the first load and the refresh after returning from the
 * add screen come from there.
 */
package com.zalderel;

import Presenter.TuberCulosisPresenter;

import adapter.TuberCulosisAdapter;

import adddata.AddTuberCulosisActivity;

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

public class TuberCulosisActivity extends BaseActivity implements IBloodView{

	@BindView(R.id.tv_datanotfound) TextView tv_datanotfound;
	@BindView(R.id.recycler_view_weight) RecyclerView recycler_view_weight;
	@BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;

	TuberCulosisAdapter adapter;
	ConnectionDetector cd;

    Context mcontext;
    SharedPreferences mPref;
    private TuberCulosisPresenter mtuberculosispresenter;


	/**
	 * Every row the adapter shows. The adapter is built over this same list, so it is cleared and
	 * appended in place and never replaced.
	 */
	ArrayList<InfoHome> itemList= new ArrayList<>();
	/**
	 * Holds only the rows parsed from the most recent response, because it is cleared at the start
	 * of each Success. Its size is compared with limit to decide whether another page exists.
	 */
	ArrayList<InfoHome> arr_feed;
	/**
	 * Page to request next. It is reset to 1 on refresh, on resume and after a delete, and goes up
	 * by one per load-more.
	 */
	int page=1;
	/**
	 * Page size taken from the last response's "limit" field; it stays 0 until the first Success.
	 */
	int limit;
    @BindView(R.id.ad_view) AdView mAdView;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weight);
		
		// Must come after setContentView has inflated the layout and before any bound view is used
		// below.
		ButterKnife.bind(this);
        mcontext = this;
		arr_feed = new ArrayList<InfoHome>();
		
		cd = new ConnectionDetector(mcontext);
        mPref=getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        mtuberculosispresenter=new TuberCulosisPresenter(getApplicationClass(),this);
        Utills.loadMobAds(mAdView);
		intialize_toolbar(false, true, true, true, false,getResources().getString(R.string.tuberculosisscreening));
		
		adapter = new TuberCulosisAdapter(mcontext, itemList);
		
		// Example: with limit 10, a last response of 10 rows moves page from 1 to 2 and requests
		// page 2. A last response of 7 rows marks the adapter as having no more data.
		adapter.setLoadMoreListener(new TuberCulosisAdapter.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Posted to the RecyclerView, so the check and the adapter update run on a later
				// pass of the main thread's queue rather than inside the load-more callback.
				recycler_view_weight.post(new Runnable() {
					@Override
					public void run() {
						// a full page means more entries may follow
						if(limit==arr_feed.size()) {
							page=page+1;
							loadMore();
							adapter.setMoreDataAvailable(true);
						}
						else{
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
				// A pull-to-refresh always restarts from the first page.
				page=1;
				calling_api();
			}
		});
	}
	
	/**
	 * Unlike calling_api, this leaves itemList intact, so Success appends the page; when offline
	 * nothing is requested.
	 */
	private void loadMore() {
		if(cd.isConnectingToInternet()){
			mtuberculosispresenter.tuberculosislist(mPref.getString(StaticData.Sid,""),page);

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
		boolean result=true;
		switch (item.getItemId()) {
		case R.id.action_add:
			// Opening the add screen pauses this activity. Coming back runs onResume, which
			// reloads from page 1 so the new entry appears.
			Intent i=new Intent(mcontext,AddTuberCulosisActivity.class);
			startActivity(i);
			break;
		case android.R.id.home:
			finish();
			break;

		default:
			result=  super.onOptionsItemSelected(item);
		}
		return result;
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
		// Also stops the pull-to-refresh spinner, which would otherwise keep spinning after a
		// failed request.
		showAlert(getResources().getString(R.string.app_name),err_msg);
		swipe_refresh_layout.setRefreshing(false);

	}

	@Override
	public void Success(JSONObject tuberculosisdata) {
		// Reset first so that arr_feed's size reflects just this page for the load-more check.
		arr_feed.clear();
		swipe_refresh_layout.setRefreshing(false);
		try {
			// A missing "limit" or "data" key throws before anything is added, so itemList keeps
			// whatever calling_api left in it.
			limit=tuberculosisdata.getInt("limit");
			JSONArray tuberculosisarray=tuberculosisdata.getJSONArray("data");
			if(tuberculosisarray.length()>0) {
				for (int i = 0; i < tuberculosisarray.length(); i++) {
					InfoHome info = new InfoHome();
					JSONObject tuberculosisobj = tuberculosisarray.getJSONObject(i);
					info.tuberculosis_date_time = tuberculosisobj.getString("date_time");
					info.ppd = tuberculosisobj.getString("ppd");
					info.xray = tuberculosisobj.getString("xray");
					info.tuberculosis_id=tuberculosisobj.getString("_id");
					arr_feed.add(info);
				}
				// Appends rather than replaces. calling_api empties itemList before a page-1
				// request, so page 1 starts a fresh list and later pages extend it.
				itemList.addAll(arr_feed);
				setAdapter();
			}
			else{
				// An empty page leaves itemList as it was, so rows from earlier pages stay
				// visible; only an empty first page shows the not-found text.
				checkNoData();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void DeleteEntrySuccess(JSONObject tuberculosisdata) {
		try {
			// If the response has no "message", the exception skips the reload as well as the
			// toast.
			Toast.makeText(mcontext
					,tuberculosisdata.getString("message")
					,Toast.LENGTH_SHORT).show();
			// Reload from the first page so the deleted row disappears.
			page=1;
			calling_api();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	
	private void calling_api() {
		if(cd.isConnectingToInternet()){
			// The list is emptied before the request returns. Load-more is re-enabled because a
			// fresh page 1 may be followed by more pages.
			itemList.clear();
			adapter.notifyDataChanged();
			adapter.setMoreDataAvailable(true);
			mtuberculosispresenter.tuberculosislist(mPref.getString(StaticData.Sid,""),page);

		}
		else{
			// When offline the old rows stay, and the spinner is stopped here because no request
			// was sent.
			Utills.toastshow(mcontext);
			swipe_refresh_layout.setRefreshing(false);
		}
	}


	private void setAdapter() {
		if(itemList.size()>0) {
			checkNoData();
			adapter.notifyDataChanged();
		}
		else{
			checkNoData();
		}
	}

	/**
	 * Swaps between the not-found text and the whole SwipeRefreshLayout, based only on whether
	 * itemList is empty.
	 */
	private void checkNoData() {
		if(itemList.size()==0){
			tv_datanotfound.setVisibility(View.VISIBLE);
			swipe_refresh_layout.setVisibility(View.GONE);
		}else{
			tv_datanotfound.setVisibility(View.GONE);
			swipe_refresh_layout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to this screen, so each visit reloads from page
		// 1.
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

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		finish();
	}

	/**
	 * When offline, nothing is sent and no message is shown; DeleteEntrySuccess handles the
	 * reload.
	 */
	public void delete_entry(String tuberculosis_id) {
		System.out.println("tuberculosis_id==="+tuberculosis_id);

		if(cd.isConnectingToInternet()){
			mtuberculosispresenter.delete_entry(mPref.getString(StaticData.Sid,"")
			,tuberculosis_id);
		}
	}
}
