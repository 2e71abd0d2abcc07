/*
 * Shows a paged, pull-to-refresh list of prostate screening entries fetched through
 * ProstateCancerPresenter, which answers via the IBloodView callbacks Success, Failed and
 * DeleteEntrySuccess. Every load of page 1 (from onResume, a swipe or a finished delete) goes
 * through calling_api, which empties itemList before requesting. Later pages come from the
 * adapter's load-more listener and are appended. Success parses one page into arr_feed, appends it
 * to itemList and switches between the list and the no-data label. The server's "limit" is
 * compared with the last page's count to decide whether another page is requested.
 */
package com.zalderel;

import Presenter.ProstateCancerPresenter;

import adapter.ProstateCancerAdapter;

import adddata.AddProstateCancerActivity;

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

public class ProstateCancerActivity extends BaseActivity implements IBloodView
{

    Context mcontext;
    ConnectionDetector cd;
    SharedPreferences mPref;
    /**
     * Holds only the entries of the most recent response. Success clears it first, so its size is
     * always the count of the last page received.
     */
    ArrayList<InfoHome> arr_feed = new ArrayList<InfoHome>();
    ProstateCancerAdapter adapter;
    /**
     * Accumulated list shown by the adapter, spanning every page loaded since the last reset. The
     * same instance is handed to the adapter, so it must be changed in place and never reassigned.
     */
    ArrayList<InfoHome> itemList = new ArrayList<>();
    private ProstateCancerPresenter mmprostatepresenter;
    @BindView(R.id.ad_view)
    AdView mAdView;
    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;

    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    int page = 1;  // This is the first page.
    /**
     * Page size read from the last response's "limit" field; it stays 0 until the first Success.
     */
    int limit;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        ButterKnife.bind(this);
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        mmprostatepresenter = new ProstateCancerPresenter(getApplicationClass(), this);
        arr_feed = new ArrayList<>();

        Utills.loadMobAds(mAdView);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.prostate_screeening));
        adapter = new ProstateCancerAdapter(mcontext, itemList);

        adapter.setLoadMoreListener(new ProstateCancerAdapter.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Posting runs the check later on the view's message queue instead of inside the
                // adapter's callback.
                recycler_view_weight.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A full page means more entries may follow.
                        if (limit == arr_feed.size())
                        {
                            // Example: limit is 10 and the last page held 10 entries, so page goes
                            // from 1 to 2 and page 2 is requested. Had it held 7, the adapter is
                            // told that no more data exists.
                            page = page + 1;
                            loadMore();
                            adapter.setMoreDataAvailable(true);
                        }
                        else
                        {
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

        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A swipe always restarts from the first page, and calling_api then clears the
                // current list.
                page = 1;
                calling_api();

            }
        });

        Utills.set_Pull_to_refresh_color(mcontext, swipe_refresh_layout);
    }

    /**
     * Requests the current page without clearing itemList, so its results are appended. When
     * offline the request is skipped silently.
     */
    private void loadMore()
    {
        if (cd.isConnectingToInternet())
        {
            mmprostatepresenter.ProstateList(mPref.getString(StaticData.Sid, ""), page);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.disease_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_add:
                Intent i = new Intent(mcontext, AddProstateCancerActivity.class);
                startActivity(i);
                return true;

            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showLoadingProgressBar(String message)
    {
        startProgressBar(message);
    }

    @Override
    public void hideLoadingProgressBar()
    {
        dismissProgressBar();
    }

    @Override
    public void Failed(String message)
    {
        showAlert(getResources().getString(R.string.app_name), message);
        // Stops the swipe spinner so that a failed refresh does not leave it running.
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void Success(JSONObject prostate_cancer_data)
    {
        // Cleared first so that arr_feed counts only this page, which the load-more check compares
        // against limit.
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try
        {
            limit = prostate_cancer_data.getInt("limit");
            JSONArray prostatearray = prostate_cancer_data.getJSONArray("data");

            // An empty page leaves itemList untouched. checkNoData then shows the label only if
            // nothing was loaded before, for example an empty first page after calling_api emptied
            // the list.
            if (prostatearray.length() > 0)
            {
                for (int i = 0; i < prostatearray.length(); i++)
                {
                    InfoHome info = new InfoHome();

                    JSONObject prostate_obj = prostatearray.getJSONObject(i);
                    info.prostate_result = prostate_obj.getString("result");
                    info.date_time_prostate = prostate_obj.getString("date_time");
                    info.prostate_cancer_id = prostate_obj.getString("_id");
                    arr_feed.add(info);
                }

                itemList.addAll(arr_feed);
                setAdapter();
            }
            else
            {
                checkNoData();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void DeleteEntrySuccess(JSONObject prostate_cancer_data)
    {
        try
        {
            Toast.makeText(mcontext, prostate_cancer_data.getString("message"), Toast.LENGTH_SHORT).show();
            // Reloads from page 1 so the deleted entry disappears and the page counter restarts.
            page = 1;
            calling_api();

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void setAdapter()
    {
        // Both branches update the no-data label; the adapter is notified only when there is
        // something to show.
        if (itemList.size() > 0)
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
     * Swaps the no-data label and the list so that exactly one is visible, judged by the whole
     * itemList rather than by the latest page.
     */
    private void checkNoData()
    {
        if (itemList.size() == 0)
        {
            tv_datanotfound.setVisibility(View.VISIBLE);
            swipe_refresh_layout.setVisibility(View.GONE);
        }
        else
        {
            tv_datanotfound.setVisibility(View.GONE);
            swipe_refresh_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on first start and again on return from another screen such as
        // AddProstateCancerActivity, so the list is reloaded from page 1 each time it becomes
        // visible.
        page = 1;
        calling_api();

        if (mAdView != null)
        {
            mAdView.resume();
        }
    }

    @Override
    public void onPause()
    {
        if (mAdView != null)
        {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        if (mAdView != null)
        {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clears the list and turns load-more back on before requesting the current page, so callers
     * set page to 1 first. When offline the list is left as it is and the swipe spinner is
     * stopped.
     */
    private void calling_api()
    {
        if (cd.isConnectingToInternet())
        {
            itemList.clear();
            adapter.notifyDataChanged();
            adapter.setMoreDataAvailable(true);
            mmprostatepresenter.ProstateList(mPref.getString(StaticData.Sid, ""), page);
        }
        else
        {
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
     * Asks the presenter to delete one entry by its id, and a success arrives in
     * DeleteEntrySuccess. When offline nothing happens and no message is shown.
     */
    public void delete_entry(String prostate_cancer_id)
    {
        if (cd.isConnectingToInternet())
        {
            mmprostatepresenter.delete_entry(mPref.getString(StaticData.Sid, ""), prostate_cancer_id);
        }
    }
}
