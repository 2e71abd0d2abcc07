/*
 * Shows the user's six cognitive screening answers and an advice line based on how many of them
 * are "Y". onCreate requests the data once through CognitivePresenter. Success flattens every
 * report value of every data item into cognitiveresult, counts the "Y" values in total_yes and
 * fills the six text views. The edit menu item passes the shown answers to EditCognitiveActivity
 * and closes this screen.
 */
package com.zalderel;

import Presenter.CognitivePresenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import interfaces.IBloodView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

public class CognitiveScreening extends BaseActivity implements IBloodView {

    Context mcontext;
    SharedPreferences mPref;
    ConnectionDetector cd;
    @BindView(R.id.tv_cognitive_result1)
    TextView tv_cognitive_result1;
    @BindView(R.id.tv_cognitive_result2)
    TextView tv_cognitive_result2;
    @BindView(R.id.tv_cognitive_result3)
    TextView tv_cognitive_result3;
    @BindView(R.id.tv_cognitive_result4)
    TextView tv_cognitive_result4;
    @BindView(R.id.tv_cognitive_result5)
    TextView tv_cognitive_result5;
    @BindView(R.id.tv_cognitive_result6)
    TextView tv_cognitive_result6;
    @BindView(R.id.tv_cognitive_result)
    TextView tv_cognitive_result;
    @BindView(R.id.ad_view)
    AdView mAdView;
    /**
     * Holds every report value in response order; set_value_on_textview reads indices 0 to 5.
     */
    ArrayList<String> cognitiveresult = new ArrayList<>();

    /**
     * Counts the "Y" values seen. Both this count and cognitiveresult accumulate across Success
     * calls, and onCreate makes the only request.
     */
    int total_yes = 0;

    private CognitivePresenter mCognitivePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cognitive_activity);
        ButterKnife.bind(this);
        mcontext = this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        mCognitivePresenter = new CognitivePresenter(getApplicationClass(),this);

        intialize_toolbar(false, true, true, true,false,getResources().getString(R.string.cognitivescreening));
        // The data is fetched only here, not on resume. When offline, the screen keeps the
        // layout's own texts after the toast.
        if (cd.isConnectingToInternet()) {
            mCognitivePresenter.GetCognitveList(mPref.getString(StaticData.Sid,""));
        } else {
            Utills.toastshow(mcontext);
        }

        Utills.loadMobAds(mAdView);



    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_edit:
                // The six shown answers travel as extras cog1 to cog6. This screen then finishes,
                // so going back from the editor does not return to it.
                Intent i = new Intent(mcontext,EditCognitiveActivity.class);
                i.putExtra("cog1",tv_cognitive_result1.getText().toString());
                i.putExtra("cog2",tv_cognitive_result2.getText().toString());
                i.putExtra("cog3",tv_cognitive_result3.getText().toString());
                i.putExtra("cog4",tv_cognitive_result4.getText().toString());
                i.putExtra("cog5",tv_cognitive_result5.getText().toString());
                i.putExtra("cog6",tv_cognitive_result6.getText().toString());
                startActivity(i);
                finish();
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
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
     * Only shows an alert; the six views keep their layout texts.
     */
    @Override
    public void Failed(String message) {
        showAlert(getResources().getString(R.string.app_name),message);
    }

    @Override
    public void Success(JSONObject Cognitvedata) {
        try
        {
            JSONArray dataArray = Cognitvedata.getJSONArray("data");
            // An empty data array means there are no answers yet, so every question shows N and
            // the advice line is left as the layout defines it.
            if(dataArray.length() > 0 )
            {
                for(int i=0;i<dataArray.length();i++)
                {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    // Values from all data items are appended in order, so with several items the
                    // first six values come from the earliest ones.
                    JSONArray reportArray = dataObj.getJSONArray("report");

                    for(int j=0;j<reportArray.length();j++)
                    {
                        JSONObject value_obj = reportArray.getJSONObject(j);
                        String value = value_obj.getString("value");
                        cognitiveresult.add(value);
                        if(value.equals("Y"))
                        {
                            total_yes = total_yes +1;
                        }
                    }

                }

                set_value_on_textview();
            }
            else
            {
                tv_cognitive_result1.setText("N");
                tv_cognitive_result2.setText("N");
                tv_cognitive_result3.setText("N");
                tv_cognitive_result4.setText("N");
                tv_cognitive_result5.setText("N");
                tv_cognitive_result6.setText("N");
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by IBloodView; this screen deletes nothing, so the method does nothing.
     */
    @Override
    public void DeleteEntrySuccess(JSONObject jsonObject) {

    }

    /**
     * Needs at least six collected values, or the get calls throw IndexOutOfBoundsException.
     * Values after the sixth count towards total_yes but are not shown.
     */
    private void set_value_on_textview()
    {
        tv_cognitive_result1.setText(cognitiveresult.get(0).toString());
        tv_cognitive_result2.setText(cognitiveresult.get(1).toString());
        tv_cognitive_result3.setText(cognitiveresult.get(2).toString());
        tv_cognitive_result4.setText(cognitiveresult.get(3).toString());
        tv_cognitive_result5.setText(cognitiveresult.get(4).toString());
        tv_cognitive_result6.setText(cognitiveresult.get(5).toString());

        // Four or more Y answers show the further_evaluation_by_doctor text in red, two or three
        // show no_evaluation_by_doctor in green, and zero or one hide the line. Example: Y, N, Y,
        // Y, N, N gives total_yes 3, so the green text is shown.
        if(total_yes > 3)
        {
            tv_cognitive_result.setVisibility(View.VISIBLE);
            tv_cognitive_result.setText(getResources().getString(R.string.further_evaluation_by_doctor));
            tv_cognitive_result.setTextColor(Color.parseColor("#ff0000"));
        }
        else if(total_yes > 1 && total_yes<=3)
        {
            tv_cognitive_result.setVisibility(View.VISIBLE);
            tv_cognitive_result.setText(getResources().getString(R.string.no_evaluation_by_doctor));
            tv_cognitive_result.setTextColor(Color.parseColor("#36A015"));
        }
        else
        {
            tv_cognitive_result.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
}
