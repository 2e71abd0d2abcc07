/*
 * Lets a user request a password reset by email. A tap on the reset button checks connectivity
 * first, then the address. Only a non-empty address that Utills.isEmailValid accepts reaches
 * SignUpPresenter.forgetemail, and the presenter receives this activity as its ISignUpView. On
 * Success, the response's "message" text is shown through show_custom_alert_for__login_activity;
 * Failed shows the error text in a plain alert.
 */
package com.zalderel;

import Presenter.SignUpPresenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import interfaces.ISignUpView;

import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.Utills;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, ISignUpView
{
    private SignUpPresenter msignuppresenter;
    Context mcontext;
    SharedPreferences mPref;
    ConnectionDetector cd;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.btn_resetpassword)
    Button btn_resetpassword;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        // Keeps the soft keyboard hidden when the screen opens, even though it has an email field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        mcontext = this;
        cd=new ConnectionDetector(mcontext);
        msignuppresenter=new SignUpPresenter(getApplicationClass(),this);
        mPref = getSharedPreferences(getResources().getString(R.string.pref_name), MODE_PRIVATE);
        intialize_toolbar(false, true, true, true, false, getResources().getString(R.string.forgot_password));
    }
    /**
     * An empty field and a malformed address show the same provide_a_valid_email_address alert.
     * The empty check runs first, so isEmailValid only ever gets non-empty text.
     */
    @Override
    @OnClick({R.id.btn_resetpassword})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_resetpassword:
                if (cd.isConnectingToInternet())
                {
                    if (et_email.getText().toString().isEmpty())
                    {
                        showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.provide_a_valid_email_address));

                    }

                    else if (!Utills.isEmailValid(et_email.getText().toString()))
                    {
                        showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.provide_a_valid_email_address));


                    }
                    else
                    {

                        String emailaddress=et_email.getText().toString();

                        // The field text is passed as typed, with no trimming.
                        msignuppresenter.forgetemail(emailaddress);
                    }

                }
                else
                {
                    Utills.toastshow(mcontext);
                }
                break;

        }
    }

    @Override
    public void showLoadingProgressBar(String message)
    {
        startProgressBar(message);
    }

    @Override
    public void hideLoadingProgressBar() {
        dismissProgressBar();
    }

    @Override
    public void Failed(String message)
    {

        showAlert(getResources().getString(R.string.app_name),message);

    }

    @Override
    public void Success(JSONObject resetData) {
        parse_success_data(resetData);
    }

    /**
     * If the response has no "message" key, getString throws JSONException; the stack trace is
     * printed and no alert appears.
     */
    private void parse_success_data(JSONObject resetData)
    {
        try {
            show_custom_alert_for__login_activity(mcontext, getResources().getString(R.string.app_name), resetData.getString("message"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retVal;

        switch (item.getItemId())
        {
            // The Up arrow only finishes, returning to whichever screen opened this one; unlike
            // the edit screens, it starts no new activity.
            case android.R.id.home:
                finish();
                retVal = true;
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }
    @Override
    public void onBackPressed()
    {
        // The base back handling runs first, then finish closes this screen.
        super.onBackPressed();
        finish();
    }

}
