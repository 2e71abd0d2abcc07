/*
 * Edits a nine-item depression screening record shown as a RecyclerView list.
 * get_intent_and_set_value pairs the extras dep1 to dep9 with nine title strings into InfoHome
 * rows and copies each answer into optionList, so index i of optionList matches row i. Taps in
 * DepressionAdapter come back through depressionClicked, which updates both optionList and the
 * row. Done sends optionList's nine values with the saved Sid to DepressionPresenter. Success, Up
 * and Back leave through finish_activity, which opens DepressionActivity.
 */
package com.zalderel;

import Presenter.DepressionPresenter;

import adapter.DepressionAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import interfaces.IBloodView;

import java.util.ArrayList;

import model.InfoHome;

import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;
import utills.VerticalLineDecorator;

public class EditDepressionActivity extends BaseActivity implements IBloodView {

    Context mcontext;
    SharedPreferences mPref;
    ConnectionDetector cd;
    private DepressionPresenter mDepressionPresenter;
    /**
     * Raw answers from the extras, in order dep1 to dep9.
     */
    ArrayList<String> depList = new ArrayList<>();
    /**
     * Titles from string resources; index i pairs with depList index i.
     */
    ArrayList<String> deptitle = new ArrayList<>();
    /**
     * Answers sent on Done, read by index 0 to 8; depressionClicked keeps them in step with each
     * row's dep_result.
     */
    ArrayList<String> optionList = new ArrayList<String>();
    /**
     * The list given to the adapter in onCreate; rows are added to it later, followed by
     * notifyDataSetChanged.
     */
    ArrayList<InfoHome> itemList = new ArrayList<InfoHome>();
    String dep1, dep2, dep3, dep4, dep5, dep6, dep7, dep8, dep9;
    /**
     * Scratch list built from the extras, then added in full to itemList.
     */
    private ArrayList<InfoHome> arr_feed;
    DepressionAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    int totalcount = 0;
    @BindView(R.id.ad_view)
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depression);
        ButterKnife.bind(this);
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        arr_feed = new ArrayList<>();
        mDepressionPresenter = new DepressionPresenter(getApplicationClass(), this);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.depression_screening));
        // The adapter is created while itemList is still empty; rows arrive in
        // get_intent_and_set_value, which runs after setAdapter.
        adapter = new DepressionAdapter(mcontext, itemList);
        adapter.setDepressionInterface(new DepressionAdapter.DepressionInterface() {
            @Override
            public void depressionClicked(int position, String value) {
                optionList.set(position, value);
                itemList.get(position).dep_result = value;
                adapter.notifyDataSetChanged();
            }
        });

        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(mcontext));
        recycler_view.addItemDecoration(new VerticalLineDecorator(2));
        recycler_view.setAdapter(adapter);
        get_intent_and_set_value();

        Utills.loadMobAds(mAdView);

    }

    /**
     * toString is called on every answer, so the caller has to supply all of dep1 to dep9.
     */
    private void get_intent_and_set_value() {
        dep1 = getIntent().getStringExtra("dep1");
        dep2 = getIntent().getStringExtra("dep2");
        dep3 = getIntent().getStringExtra("dep3");
        dep4 = getIntent().getStringExtra("dep4");
        dep5 = getIntent().getStringExtra("dep5");
        dep6 = getIntent().getStringExtra("dep6");
        dep7 = getIntent().getStringExtra("dep7");
        dep8 = getIntent().getStringExtra("dep8");
        dep9 = getIntent().getStringExtra("dep9");
        depList.add(dep1);
        depList.add(dep2);
        depList.add(dep3);
        depList.add(dep4);
        depList.add(dep5);
        depList.add(dep6);
        depList.add(dep7);
        depList.add(dep8);
        depList.add(dep9);

        deptitle.add(getResources().getString(R.string.depression_title1));
        deptitle.add(getResources().getString(R.string.depression_title2));
        deptitle.add(getResources().getString(R.string.depression_title3));
        deptitle.add(getResources().getString(R.string.depression_title4));
        deptitle.add(getResources().getString(R.string.depression_title5));
        deptitle.add(getResources().getString(R.string.depression_title6));
        deptitle.add(getResources().getString(R.string.depression_title7));
        deptitle.add(getResources().getString(R.string.depression_title8));
        deptitle.add(getResources().getString(R.string.depression_title9));
        arr_feed.clear();
        // depList holds the nine extras here, matching the nine titles, so each index yields one
        // row.
        for (int i = 0; i < depList.size(); i++) {
            InfoHome info = new InfoHome();
            info.dep_title = deptitle.get(i).toString();
            info.dep_result = depList.get(i).toString();
            // Because i counts up from zero, add(i, ...) appends, leaving nine answers for Done to
            // read by index.
            optionList.add(i, info.dep_result);
            arr_feed.add(info);
        }

        // arr_feed.clear() above resets only the scratch list; itemList is added to, not replaced.
        itemList.addAll(arr_feed);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish_activity();
                retVal = true;
                break;
            case R.id.action_done:
                // Offline, only the toast shows and nothing is sent.
                if (cd.isConnectingToInternet()) {
                    // Sends answers in question order from optionList, which reflects the latest
                    // taps; indexes 0 to 8 exist because the loop added one answer per extra.
                    mDepressionPresenter.EditDepression(mPref.getString(StaticData.Sid, ""), optionList.get(0).toString(), optionList.get(1).toString(), optionList.get(2).toString(), optionList.get(3).toString(), optionList.get(4).toString(), optionList.get(5).toString(), optionList.get(6).toString(), optionList.get(7).toString(), optionList.get(8).toString());

                } else {
                    Utills.toastshow(mcontext);
                }
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad view is resumed after super.onResume, paused before super.onPause and destroyed
        // before super.onDestroy; the null checks skip an ad view that was never bound.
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
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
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
    }

    @Override
    public void Success(JSONObject depression_data) {

        // The response is not read; a successful save only leaves for DepressionActivity.
        finish_activity();
    }

    @Override
    public void DeleteEntrySuccess(JSONObject jsonObject) {

    }

    /**
     * Starts a new DepressionActivity and then finishes this one; Up, Back and Success all end
     * here.
     */
    private void finish_activity() {

        Intent i = new Intent(mcontext, DepressionActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then DepressionActivity is opened, the same target
        // the Up arrow uses.
        super.onBackPressed();
        finish_activity();
    }
}
