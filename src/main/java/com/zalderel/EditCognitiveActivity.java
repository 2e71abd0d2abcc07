/*
 * Edits a six-question yes/no cognitive screening record. onCreate reads the six stored answers
 * from the intent extras cog1 to cog6. set_textview_value then paints each question's Yes/No pair
 * and sets answer1 to answer6. After that, only taps handled in onClick change those answers. The
 * Done menu item sends the six answers, with the saved Sid, to CognitivePresenter, which receives
 * this activity as its IBloodView, so its progress, Failed and Success callbacks are handled here.
 * Success, the Up arrow and Back all leave through finish_activity, which opens CognitiveScreening
 * and closes this screen.
 */
package com.zalderel;

import Presenter.CognitivePresenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import interfaces.IBloodView;

import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

public class EditCognitiveActivity extends BaseActivity implements View.OnClickListener,IBloodView
{

    /**
     * Set to this activity in onCreate; used for the connection check, the offline toast and the
     * intent that leaves this screen.
     */
    Context mcontext;
    /**
     * Opened with the name from R.string.pref_name; this screen only reads it, to get the
     * StaticData.Sid value sent with the edit.
     */
    SharedPreferences mPref;
    /**
     * Raw answers as passed in the intent; only set_textview_value reads them, to choose the
     * starting selection.
     */
    String cognitive1,cognitive2,cognitive3,cognitive4,cognitive5,cognitive6;
    /**
     * Current answer per question, "Y" or "N" once set_textview_value has run; Done sends these
     * fields, not the cognitive ones, so the last tap on each question wins.
     */
    String answer1,answer2,answer3,answer4,answer5,answer6;
    ConnectionDetector cd;
    /**
     * Built in onCreate with this activity as its view, so the presenter's results come back
     * through the IBloodView methods below.
     */
    private CognitivePresenter mCognitivePresenter;
    /**
     * Each question has a Yes and a No TextView; which side is chosen shows only in their
     * background drawables, and the matching answer field holds the value.
     */
    @BindView(R.id.tv_cognitive_result1_yes) TextView tv_cognitive_result1_yes;
    @BindView(R.id.tv_cognitive_result1_no) TextView tv_cognitive_result1_no;
    @BindView(R.id.tv_cognitive_result2_yes) TextView tv_cognitive_result2_yes;
    @BindView(R.id.tv_cognitive_result2_no) TextView tv_cognitive_result2_no;
    @BindView(R.id.tv_cognitive_result3_yes) TextView tv_cognitive_result3_yes;
    @BindView(R.id.tv_cognitive_result3_no) TextView tv_cognitive_result3_no;
    @BindView(R.id.tv_cognitive_result4_yes) TextView tv_cognitive_result4_yes;
    @BindView(R.id.tv_cognitive_result4_no) TextView tv_cognitive_result4_no;
    @BindView(R.id.tv_cognitive_result5_yes) TextView tv_cognitive_result5_yes;
    @BindView(R.id.tv_cognitive_result5_no) TextView tv_cognitive_result5_no;
    @BindView(R.id.tv_cognitive_result6_yes) TextView tv_cognitive_result6_yes;
    @BindView(R.id.tv_cognitive_result6_no) TextView tv_cognitive_result6_no;
    @BindView(R.id.ad_view) AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cognitive_activity);
        // Binding must follow setContentView so the annotated views can be found, and precede
        // set_textview_value, which paints them.
        ButterKnife.bind(this);
        mcontext=this;
        cd = new ConnectionDetector(mcontext);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        mCognitivePresenter=new CognitivePresenter(getApplicationClass(),this);
        // set_textview_value calls equals on each of these six values, so the caller has to supply
        // all of cog1 to cog6.
        cognitive1=getIntent().getStringExtra("cog1");
        cognitive2=getIntent().getStringExtra("cog2");
        cognitive3=getIntent().getStringExtra("cog3");
        cognitive4=getIntent().getStringExtra("cog4");
        cognitive5=getIntent().getStringExtra("cog5");
        cognitive6=getIntent().getStringExtra("cog6");
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.cognitivescreening));
        // Runs only after all six extras are read, because it branches on them.
        set_textview_value();
        Utills.loadMobAds(mAdView);
    }

  /**
   * Exactly "Y" selects Yes and stores "Y"; any other value, such as "N" or lower-case "y",
   * selects No and stores "N". So a record passed in as "y" is sent back as "N" if Done is tapped
   * without touching that question. Questions 2 to 6 follow the same rule with their own views and
   * fields.
   */
  private void set_textview_value()
  {
      if (cognitive1.equals("Y"))
      {
          tv_cognitive_result1_yes.setBackgroundResource(R.drawable.yes_selectable);
          tv_cognitive_result1_no.setBackgroundResource(R.drawable.no_unselectable);
          answer1="Y";

      }
      else
      {
          tv_cognitive_result1_no.setBackgroundResource(R.drawable.no_selectable);
          tv_cognitive_result1_yes.setBackgroundResource(R.drawable.yes_unselectable);
          answer1="N";
      }
      if (cognitive2.equals("Y"))
      {

          tv_cognitive_result2_yes.setBackgroundResource(R.drawable.yes_selectable);
          tv_cognitive_result2_no.setBackgroundResource(R.drawable.no_unselectable);
          answer2="Y";
      }
      else
      {
          tv_cognitive_result2_no.setBackgroundResource(R.drawable.no_selectable);
          tv_cognitive_result2_yes.setBackgroundResource(R.drawable.yes_unselectable);
          answer2="N";
      }
      if (cognitive3.equals("Y"))
      {

          tv_cognitive_result3_yes.setBackgroundResource(R.drawable.yes_selectable);
          tv_cognitive_result3_no.setBackgroundResource(R.drawable.no_unselectable);
          answer3="Y";
      }
      else
      {
          tv_cognitive_result3_no.setBackgroundResource(R.drawable.no_selectable);
          tv_cognitive_result3_yes.setBackgroundResource(R.drawable.yes_unselectable);
          answer3="N";
      }
      if (cognitive4.equals("Y"))
      {

          tv_cognitive_result4_yes.setBackgroundResource(R.drawable.yes_selectable);
          tv_cognitive_result4_no.setBackgroundResource(R.drawable.no_unselectable);
          answer4="Y";
      }
      else
      {
          tv_cognitive_result4_no.setBackgroundResource(R.drawable.no_selectable);
          tv_cognitive_result4_yes.setBackgroundResource(R.drawable.yes_unselectable);
          answer4="N";
      }
      if (cognitive5.equals("Y"))
      {

          tv_cognitive_result5_yes.setBackgroundResource(R.drawable.yes_selectable);
          tv_cognitive_result5_no.setBackgroundResource(R.drawable.no_unselectable);
          answer5="Y";
      }
      else
      {
          tv_cognitive_result5_no.setBackgroundResource(R.drawable.no_selectable);
          tv_cognitive_result5_yes.setBackgroundResource(R.drawable.yes_unselectable);
          answer5="N";
      }
      if (cognitive6.equals("Y"))
      {

          tv_cognitive_result6_yes.setBackgroundResource(R.drawable.yes_selectable);
          tv_cognitive_result6_no.setBackgroundResource(R.drawable.no_unselectable);
          answer6="Y";
      }
      else
      {
          tv_cognitive_result6_no.setBackgroundResource(R.drawable.no_selectable);
          tv_cognitive_result6_yes.setBackgroundResource(R.drawable.yes_unselectable);
          answer6="N";
      }



  }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds the Done action from done_menu; returning true lets the menu show.
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retVal;

        switch (item.getItemId())
        {
            // The toolbar Up arrow opens CognitiveScreening through finish_activity rather than
            // only closing this screen.
            case android.R.id.home:
                finish_activity();
                retVal = true;
                break;
            case R.id.action_done:
                // Connectivity is checked before any request; offline, only Utills.toastshow runs
                // and the screen stays open with its answers kept.
                if (cd.isConnectingToInternet())
                {
                    // Sends the saved Sid, or "" if none was stored, then the six answers in
                    // question order. The screen stays open until Success or Failed is called.
                    mCognitivePresenter.editCognitve(mPref.getString(StaticData.Sid, ""),answer1,answer2,answer3,answer4,answer5,answer6);
                }
                else
                {
                    Utills.toastshow(mcontext);
                }
                // Done counts as handled whether or not a request was sent, so the base class
                // never gets it.
                retVal = true;
                break;
            default:
                // Other items, such as ones BaseActivity's toolbar may add, go to the base
                // handling.
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    /**
     * ButterKnife routes taps on all twelve answer views here. Each tap selects its own side,
     * clears the other side of the same pair and overwrites that question's answer, so a question
     * can never show both sides selected. For example, tapping tv_cognitive_result3_no sets
     * answer3 to "N" and gives the Yes view of question 3 its unselected background; tapping the
     * side already chosen just repeats the same state.
     */
    @OnClick({R.id.tv_cognitive_result1_yes,R.id.tv_cognitive_result1_no,R.id.tv_cognitive_result2_yes,R.id.tv_cognitive_result2_no,R.id.tv_cognitive_result3_yes,R.id.tv_cognitive_result3_no,R.id.tv_cognitive_result4_yes,R.id.tv_cognitive_result4_no,R.id.tv_cognitive_result5_yes,R.id.tv_cognitive_result5_no,R.id.tv_cognitive_result6_yes,R.id.tv_cognitive_result6_no})
    @Override
    public void onClick(View view)
    {

        switch (view.getId())
        {
            case R.id.tv_cognitive_result1_yes:
                tv_cognitive_result1_yes.setBackgroundResource(R.drawable.yes_selectable);
                tv_cognitive_result1_no.setBackgroundResource(R.drawable.no_unselectable);
                answer1="Y";
            break;
            case R.id.tv_cognitive_result1_no:
                tv_cognitive_result1_yes.setBackgroundResource(R.drawable.yes_unselectable);
                tv_cognitive_result1_no.setBackgroundResource(R.drawable.no_selectable);
                answer1="N";
                break;
            case R.id.tv_cognitive_result2_yes:
                tv_cognitive_result2_yes.setBackgroundResource(R.drawable.yes_selectable);
                tv_cognitive_result2_no.setBackgroundResource(R.drawable.no_unselectable);
                answer2="Y";
                break;
            case R.id.tv_cognitive_result2_no:
                tv_cognitive_result2_yes.setBackgroundResource(R.drawable.yes_unselectable);
                tv_cognitive_result2_no.setBackgroundResource(R.drawable.no_selectable);
                answer2="N";
                break;
            case R.id.tv_cognitive_result3_yes:
                tv_cognitive_result3_yes.setBackgroundResource(R.drawable.yes_selectable);
                tv_cognitive_result3_no.setBackgroundResource(R.drawable.no_unselectable);
                answer3="Y";
                break;
            case R.id.tv_cognitive_result3_no:
                tv_cognitive_result3_yes.setBackgroundResource(R.drawable.yes_unselectable);
                tv_cognitive_result3_no.setBackgroundResource(R.drawable.no_selectable);
                answer3="N";
                break;
            case R.id.tv_cognitive_result4_yes:
                tv_cognitive_result4_yes.setBackgroundResource(R.drawable.yes_selectable);
                tv_cognitive_result4_no.setBackgroundResource(R.drawable.no_unselectable);
                answer4="Y";
                break;
            case R.id.tv_cognitive_result4_no:
                tv_cognitive_result4_yes.setBackgroundResource(R.drawable.yes_unselectable);
                tv_cognitive_result4_no.setBackgroundResource(R.drawable.no_selectable);
                answer4="N";
                break;
            case R.id.tv_cognitive_result5_yes:
                tv_cognitive_result5_yes.setBackgroundResource(R.drawable.yes_selectable);
                tv_cognitive_result5_no.setBackgroundResource(R.drawable.no_unselectable);
                answer5="Y";
                break;
            case R.id.tv_cognitive_result5_no:
                tv_cognitive_result5_yes.setBackgroundResource(R.drawable.yes_unselectable);
                tv_cognitive_result5_no.setBackgroundResource(R.drawable.no_selectable);
                answer5="N";
                break;
            case R.id.tv_cognitive_result6_yes:
                tv_cognitive_result6_yes.setBackgroundResource(R.drawable.yes_selectable);
                tv_cognitive_result6_no.setBackgroundResource(R.drawable.no_unselectable);
                answer6="Y";
                break;
            case R.id.tv_cognitive_result6_no:
                tv_cognitive_result6_yes.setBackgroundResource(R.drawable.yes_unselectable);
                tv_cognitive_result6_no.setBackgroundResource(R.drawable.no_selectable);
                answer6="N";
                break;

        }
    }
    @Override
    public void onBackPressed()
    {
       // The base back handling runs first, then finish_activity opens CognitiveScreening, the
       // same target the Up arrow uses.
       super.onBackPressed();
        finish_activity();
    }

    /**
     * Starts a new CognitiveScreening and then finishes this activity; Up, Back and a successful
     * save all end here.
     */
    private void finish_activity()
    {
        Intent i=new Intent(mcontext, CognitiveScreening.class);
        startActivity(i);
        finish();
    }

    @Override
    public void showLoadingProgressBar(String message)
    {
        // Progress display while the presenter works; hideLoadingProgressBar closes it.
        startProgressBar(message);
    }

    @Override
    public void hideLoadingProgressBar() {
        dismissProgressBar();
    }

    @Override
    public void Failed(String message)
    {
        // Shows the presenter's error text in an alert titled with the app name; the screen stays
        // open so the user can retry Done.
        showAlert(getResources().getString(R.string.app_name),message);
    }

    @Override
    public void Success(JSONObject cognitve_data)
    {
        // The response body is not read; a successful save only leaves for CognitiveScreening.
        finish_activity();
    }

    @Override
    public void DeleteEntrySuccess(JSONObject jsonObject) {

    }
    /**
     * The ad view follows the activity lifecycle: it resumes after super.onResume, pauses before
     * super.onPause and is destroyed before super.onDestroy. The null checks skip an ad view that
     * was never bound.
     */
    @Override protected void onResume()
    {
        super.onResume();
        if(mAdView !=null)
        {
            mAdView.resume();
        }
    }



    @Override
    public void onPause()
    {
        if(mAdView !=null)
        {
            mAdView.pause();
        }
        super.onPause();

    }

    @Override
    public void onDestroy()
    {
        // Destroy the AdView.
        if(mAdView !=null)
        {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
