/*
 * Shows the user's mammogram entries in a paged list with pull-to-refresh, an add action and
 * deletion by entry id. Requests go through MammoGramPresenter with the stored session id, and
 * results come back through the IBloodView callbacks. itemList backs the adapter and grows page by
 * page, arr_feed holds only the latest page, and limit is the page size the server reports;
 * comparing the two decides whether to ask for another page. Each resume, refresh or successful
 * delete clears the list and restarts from page 1.
 */
package com.zalderel;

import Presenter.MammoGramPresenter;

import adapter.MammoGramAdapter;

import adddata.AddMammogramActivity;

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

public class MammoGramActivity extends BaseActivity implements IBloodView {
	@BindView(R.id.tv_datanotfound)
	TextView tv_datanotfound;

	@BindView(R.id.recycler_view_weight)
	RecyclerView recycler_view_weight;
 
	@BindView(R.id.swipe_refresh_layout) 
	SwipeRefreshLayout swipe_refresh_layout;

	@BindView(R.id.ad_view)
	AdView mAdView;

	ConnectionDetector cd;
	Context mcontext;
	SharedPreferences mPref;
	/**
	 * Backs the adapter; pages are appended to it, and calling_api clears it.
	 */
	ArrayList<InfoHome> itemList = new ArrayList<InfoHome>();
	MammoGramAdapter adapter;
	/**
	 * Holds only the entries of the most recent response and is cleared at the start of each
	 * Success.
	 */
	ArrayList<InfoHome> arr_feed;
	/**
	 * Page size taken from the server's limit field; it stays 0 until the first reply.
	 */
	int limit;
	/**
	 * Page number sent with the next request, starting at 1.
	 */
	int page = 1;
	private MammoGramPresenter mMamogramPresenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weight);
		ButterKnife.bind(this);
		mcontext = MammoGramActivity.this;
		cd = new ConnectionDetector(mcontext);
		mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
		mMamogramPresenter = new MammoGramPresenter(getApplicationClass(),this);
		arr_feed = new ArrayList<InfoHome>();
		Utills.loadMobAds(mAdView);
		intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.mammogramscreening));
		adapter = new MammoGramAdapter(mcontext, itemList);
		adapter.setLoadMoreListener(new MammoGramAdapter.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Posted to the RecyclerView, so the request and the adapter change are queued on
				// the UI thread instead of running inside the adapter's callback.
				recycler_view_weight.post(new Runnable() {
					@Override 
					public void run() {
						// A full page means more entries may be available on the server
						if (limit == arr_feed.size()) {
							// Example: with a limit of 10 and a last reply holding 10 entries,
							// page goes from 1 to 2 and is requested; a reply of 7 entries would
							// instead turn further loading off.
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
				// A refresh always starts over from the first page.
				page = 1;
				calling_api();

			}
		});

		Utills.set_Pull_to_refresh_color(mcontext, swipe_refresh_layout);
	}

	private void loadMore() {
		// When offline, no request is made and no message is shown.
		if (cd.isConnectingToInternet()) {
			mMamogramPresenter.MammoGramList(mPref.getString(StaticData.Sid, ""), page);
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
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;

		case R.id.action_add:

			// Opens the add screen; the new entry appears when onResume reloads the list on
			// return.
			Intent i = new Intent(mcontext, AddMammogramActivity.class);
			startActivity(i);

			return true;

		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showLoadingProgressBar(String mMessage) {
		startProgressBar(mMessage);
	}

	@Override
	public void hideLoadingProgressBar() {
		dismissProgressBar();
	}

	@Override
	public void Failed(String mMessage) {
		showAlert(getResources().getString(R.string.app_name), mMessage);
		// Stops the pull-to-refresh spinner so it does not keep running after an error.
		swipe_refresh_layout.setRefreshing(false);
	}

	@Override
	public void Success(JSONObject MamogramData) {
			// arr_feed is reset so that its size reflects only this page for the load-more check.
			arr_feed.clear();
			swipe_refresh_layout.setRefreshing(false);

			try {
				// A reply without limit or data throws JSONException; the list is then left as it
				// was and only the trace is printed.
				limit = MamogramData.getInt("limit");
				JSONArray mammogram_array = MamogramData.getJSONArray("data");
				if (mammogram_array.length() > 0) {
					for (int i = 0; i < mammogram_array.length(); i++) {
						InfoHome info = new InfoHome();
						JSONObject mammogram_obj = mammogram_array.getJSONObject(i);
						info.mammogram_result = mammogram_obj.getString("result");
						info.mammogram_date_time = mammogram_obj.getString("date_time");
						info.mammogram_id = mammogram_obj.getString("_id");


						arr_feed.add(info);
					}
					// The page is appended rather than replacing the list, since calling_api
					// already cleared the list for page 1.
					itemList.addAll(arr_feed);
					setAdapter();
				} else {
					// An empty page shows the no-data text only if no earlier page has filled
					// itemList.
					checkNoData();
				}
			}  catch (JSONException e) {
				e.printStackTrace();
			}
	}

	@Override
	public void DeleteEntrySuccess(JSONObject MammogramData) {
		try {
			// After the server confirms, its message is shown as a toast and the list reloads from
			// page 1, so the deleted entry disappears.
			Toast.makeText(mcontext, MammogramData.getString("message"), Toast.LENGTH_SHORT).show();
			page = 1;
			calling_api();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void setAdapter() {
		// Both branches update visibility, but the adapter is told of changes only when there are
		// entries.
		if (itemList.size() > 0) {
			checkNoData();
			adapter.notifyDataChanged();
		} else {
			checkNoData();
		}
	}

	private void checkNoData() {
		// With no entries, the list and its pull-to-refresh are hidden and the no-data text is
		// shown.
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
		// Reloading on every resume picks up entries added in AddMammogramActivity.
		page = 1;
		calling_api();
		// The ad view is paused, resumed and destroyed along with the activity's lifecycle.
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
		if (cd.isConnectingToInternet()) {
			// Clearing before the request makes the page-1 reply replace the list rather than add
			// to it; more data is enabled again for the new load.
			itemList.clear();
			adapter.notifyDataChanged();
			adapter.setMoreDataAvailable(true);
			mMamogramPresenter.MammoGramList(mPref.getString(StaticData.Sid, ""), page);
		} else {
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
	 * Public so that a caller outside this class can request deletion; when offline the request is
	 * skipped without a message.
	 */
	public void delete_entry(String mammogram_id) {
		System.out.println("mammogram_id===" + mammogram_id);

		if(cd.isConnectingToInternet())
		{
			mMamogramPresenter.delete_entry(mPref.getString(StaticData.Sid,""),mammogram_id);
		}
	}

}
