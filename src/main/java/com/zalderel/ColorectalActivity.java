/*
 * Shows a paged list of colorectal screening tests, plus a summary header with result, doctor and
 * date, for the signed-in session. Every load goes through ColorectalPresenter, which answers
 * through the IBloodView callbacks Success, Failed and DeleteEntrySuccess. onResume,
 * pull-to-refresh and a successful delete all reset page to 1 and clear itemList before
 * requesting. Scrolling to the end asks for the next page only when the last response filled a
 * whole page. Success parses each response into arr_feed, appends it to itemList (the list the
 * adapter shows), and fills the header from the parsed fields.
 */
package com.zalderel;

import Presenter.ColorectalPresenter;

import adapter.ColorectalAdapter;

import adddata.AddColorectalScreening;
import adddata.UpdateColorectalActivity;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ColorectalActivity extends BaseActivity implements IBloodView, View.OnClickListener {

    ConnectionDetector cd;
    Context mcontext;
    SharedPreferences mPref;
    ColorectalAdapter adapter;
    /**
     * Page size reported by the server in the last response; compared with arr_feed's size to
     * decide whether another page exists.
     */
    JSONArray colrectalarray, test_array;
    /**
     * Rows shown by the adapter; pages are appended here, and it is cleared only when reloading
     * from page 1.
     */
    ArrayList<InfoHome> itemList = new ArrayList<>();
    int page = 1, limit;

    @BindView(R.id.recycler_view_weight)
    RecyclerView recycler_view_weight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_datanotfound)
    TextView tv_datanotfound;
    @BindView(R.id.tv_colorectal_date)
    TextView tv_colorectal_date;
    @BindView(R.id.ad_view)
    AdView mAdView;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_drname)
    TextView tv_drname;
    @BindView(R.id.colorectal_edit)
    LinearLayout colorectal_edit;
    private ColorectalPresenter mcolorectalpresenter;
    /**
     * Header values taken from the last entry in the response's data array; they are also passed
     * on to the update screen.
     */
    String result, doctor_name, date_time_colorectal = "";

    /**
     * Rows parsed from the most recent response only; cleared at the start of each Success.
     */
    ArrayList<InfoHome> arr_feed;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorectal);
        ButterKnife.bind(this);

        arr_feed = new ArrayList<InfoHome>();

        mcontext = ColorectalActivity.this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        mcolorectalpresenter = new ColorectalPresenter(getApplicationClass(), this);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.colorectal_screening));
        Utills.loadMobAds(mAdView);

        adapter = new ColorectalAdapter(mcontext, itemList);
        // Fires when the adapter reaches the end of the list; the check is posted so the adapter
        // is not changed inside its own callback.
        adapter.setLoadMoreListener(new ColorectalAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycler_view_weight.post(new Runnable() {
                    @Override
                    public void run() {
                        // A full last page means more may follow, e.g. limit 10 and 10 parsed rows
                        // request page 2; 7 rows stop further loading.
                        if (limit == arr_feed.size()) {
                            page = page + 1;
                            loadMore();
                            adapter.setMoreDataAvailable(true);
                        } else
                            adapter.setMoreDataAvailable(false);

                    }
                });
            }
        });
        recycler_view_weight.setHasFixedSize(true);
        recycler_view_weight.setLayoutManager(new LinearLayoutManager(mcontext));
        recycler_view_weight.addItemDecoration(new VerticalLineDecorator(2));
        recycler_view_weight.setAdapter(adapter);
        Utills.set_Pull_to_refresh_color(mcontext, swipe_refresh_layout);

        // Pull-to-refresh restarts from page 1, which clears the list before refetching.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                calling_api();

            }
        });
    }

    /**
     * Fetches the current page without clearing itemList, so Success appends it; it does nothing
     * when offline.
     */
    private void loadMore() {
        if (cd.isConnectingToInternet()) {
            mcolorectalpresenter.colorectallist(mPref.getString(StaticData.Sid, ""), page);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.disease_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean return_val = true;
        switch (item.getItemId()) {
            case R.id.action_add:
                Intent i = new Intent(mcontext, AddColorectalScreening.class);
                startActivity(i);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return_val = super.onOptionsItemSelected(item);

        }
        return return_val;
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
    public void Failed(String msg) {
        showAlert(getResources().getString(R.string.app_name), msg);
        swipe_refresh_layout.setRefreshing(false);
    }


    /**
     * Resets the refresh spinner first so it stops even if parsing throws below.
     */
    @Override
    public void Success(JSONObject colrectaldata) {
        arr_feed.clear();
        swipe_refresh_layout.setRefreshing(false);
        try {
            limit = colrectaldata.getInt("limit");
            colrectalarray = colrectaldata.getJSONArray("data");
            if (colrectalarray.length() > 0) {
                for (int i = 0; i < colrectalarray.length(); i++) {
                    JSONObject colorectalobj = colrectalarray.getJSONObject(i);
                    // Overwritten for each data entry, so the header ends up showing the last
                    // entry's values.
                    result = colorectalobj.getString("result");
                    doctor_name = colorectalobj.getString("doctor_name");
                    // date_time is optional; an empty string tells setcolorectaldata to leave the
                    // date view alone.
                    if (colorectalobj.has("date_time"))
                        date_time_colorectal = colorectalobj.getString("date_time");
                    else
                        date_time_colorectal = "";

                    // Each element of an entry's tests array becomes one list row.
                    test_array = colorectalobj.getJSONArray("tests");
                    if (test_array.length() > 0) {
                        for (int j = 0; j < test_array.length(); j++) {
                            JSONObject test_array_obj = test_array.getJSONObject(j);
                            InfoHome info = new InfoHome();
                            info.blood_testing_result = test_array_obj.getString("blood_testing");
                            info.hemogard_result = test_array_obj.getString("hemogard");
                            info.colorectal_id = test_array_obj.getString("_id");
                            info.date_time_colorectal = test_array_obj.getString("created_view");
                            arr_feed.add(info);
                        }
                    }
                }
                // Appends rather than replaces, so page 2 lands after page 1; calling_api is what
                // empties the list for a fresh load.
                itemList.addAll(arr_feed);
                setAdapter();
                setcolorectaldata();
            } else {

                // An empty page leaves itemList as it was and only updates the no-data view.
                checkNoData();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only non-empty values overwrite the views, so an empty field keeps whatever text was shown
     * before.
     */
    private void setcolorectaldata() {
        if (!result.isEmpty()) {
            tv_result.setText(result);
        }
        if (!doctor_name.isEmpty()) {
            tv_drname.setText(doctor_name);
        }

        if (!date_time_colorectal.isEmpty()) {
            tv_colorectal_date.setText(Utills.convert_timestamp_to_date(date_time_colorectal));
        }
    }


    /**
     * After a delete, shows the server's message and reloads from page 1 so the removed row
     * disappears.
     */
    @Override
    public void DeleteEntrySuccess(JSONObject colorectaldata) {
        try {
            Toast.makeText(mcontext, colorectaldata.getString("message"), Toast.LENGTH_SHORT).show();
            page = 1;
            calling_api();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the list and re-enables paging before the request, so the list is blank until
     * Success arrives; when offline it shows a toast, stops the spinner and leaves the list as it
     * was.
     */
    private void calling_api() {
        if (cd.isConnectingToInternet()) {
            itemList.clear();
            adapter.notifyDataChanged();
            adapter.setMoreDataAvailable(true);
            mcolorectalpresenter.colorectallist(mPref.getString(StaticData.Sid, ""), page);
        } else {
            Utills.toastshow(mcontext);
            swipe_refresh_layout.setRefreshing(false);
        }

    }


    /**
     * Both branches update the placeholder; the adapter is notified only when there are rows to
     * show.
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
     * Shows the not-found text instead of the list when itemList is empty, and the reverse
     * otherwise.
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

    /**
     * The first load happens here rather than in onCreate, and returning from the add or update
     * screen reloads page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the update screen already filled with the header values from the last successful load.
     */
    @OnClick({R.id.colorectal_edit})
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {

            case R.id.colorectal_edit:
                i = new Intent(mcontext, UpdateColorectalActivity.class);
                i.putExtra("result_name", result);
                i.putExtra("doctor_name", doctor_name);
                i.putExtra("colorectal_time", date_time_colorectal);
                startActivity(i);
                break;

        }
    }


    /**
     * Asks the presenter to delete one test by its _id; when offline nothing is sent and nothing
     * is shown.
     */
    public void delete_entry(String colorectal_id) {
        System.out.println("colorectal_id===" + colorectal_id);
        if (cd.isConnectingToInternet()) {
            mcolorectalpresenter.delete_entry(mPref.getString(StaticData.Sid, ""), colorectal_id);
        }

    }
}
