/*
 * Collects registration details, checks them locally and passes them to SignUpPresenter, which
 * answers through the ISignUpView callbacks. On success the returned name, sid and gender are
 * saved to shared preferences, and show_custom_alert_for__home_activity then shows the server's
 * message. Failures show the server's message in an alert. The "already registered" link opens
 * LoginActivity and closes this screen.
 */
package com.zalderel;

import Presenter.SignUpPresenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import interfaces.ISignUpView;

import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.Utills;

public class SignupActivity extends BaseActivity implements View.OnClickListener,ISignUpView
{
    Context mcontext;
    ConnectionDetector cd;
    SharedPreferences mPref;
    private SignUpPresenter msignuppresenter;
    @BindView(R.id.radioSex)
    RadioGroup radioSex;
    @BindView(R.id.tv_already_registered)
    TextView tv_already_registered;
    @BindView(R.id.et_emailaddress)
    EditText et_emailaddress;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_retypepassword)
    EditText et_retypepassword;
    @BindView(R.id.btn_signup)
    Button btn_signup;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        msignuppresenter = new SignUpPresenter(getApplicationClass(),this);
        mcontext=this;
        cd=new ConnectionDetector(mcontext);
        mPref=getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
        intialize_toolbar(false,true,true,true,true,getResources().getString(R.string.signup));
        initialize_views();
    }

    private void initialize_views()
    {
        // Html.fromHtml renders the <b> tag so that "Sign in" appears in bold.
        tv_already_registered.setText(Html.fromHtml("Already have a Account yet? <b>Sign in</b>"));
    }

    @OnClick({R.id.btn_signup, R.id.tv_already_registered})
    @Override
    public void onClick(View v)
    {
        // Both ids reach this method through the click listeners attached in
        // SignupActivity_ViewBinding.
        switch (v.getId())
        {
            case R.id.btn_signup:

                // Checks run in order: connectivity, all six fields non-empty, email format, age,
                // password length, then the password match. The first check that fails shows its
                // alert and stops.
                if (cd.isConnectingToInternet())
                {
                    if (!et_name.getText().toString().isEmpty() && !et_emailaddress.getText().toString().isEmpty()  && !et_phone.getText().toString().isEmpty()  && !et_age.getText().toString().isEmpty() && !et_password.getText().toString().isEmpty() && !et_retypepassword.getText().toString().isEmpty())
                    {
                        if (!Utills.isEmailValid(et_emailaddress.getText().toString()))
                        {
                            showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.provide_a_valid_email_address));
                        }
                        else if (!et_age.getText().toString().substring(0, 1).equals("0") && et_age.getText().toString().length() <= 3)
                        {

                            // Reached only when the age does not start with 0 and has at most
                            // three characters, so "45" passes while "05" or "1000" fails. Reading
                            // the first character is safe because emptiness was tested above.
                            // Passwords shorter than six characters are then rejected before the
                            // match check.
                            if (et_password.getText().toString().length() < 6)
                            {
                                showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.paasword_length_validation));
                            }
                            else if (et_password.getText().toString().equals(et_retypepassword.getText().toString()))
                            {

                                // The id of the checked button is used to find that button, and
                                // its label is read as the sex value.
                                int selectedId = radioSex.getCheckedRadioButtonId();
                                final RadioButton radioSexButton = (RadioButton) findViewById(selectedId);
                                String sex = radioSexButton.getText().toString();

                                String name = et_name.getText().toString();

                                String emailaddress = et_emailaddress.getText().toString();
                                String phone = et_phone.getText().toString();
                                String age = et_age.getText().toString();
                                String password = et_password.getText().toString();
                                String retypepassword = et_retypepassword.getText().toString();


                                // The retyped password is used only for the comparison above and
                                // is not sent.
                                msignuppresenter.register(sex,name,emailaddress,phone,age,password);
                            }
                            else
                            {
                                showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.password_confirmpassword_notmatched));

                            }

                        }
                        else
                        {
                            showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.please_provide_valid_age));
                        }
                    }
                    else
                    {
                        showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.all_fields_required));
                    }
                }
                else
                {
                   // When offline, Utills.toastshow is shown and no field is checked.
                   Utills. toastshow(mcontext);
                }
                break;

            case R.id.tv_already_registered:
                // Opens login and finishes this screen so that pressing back does not return to
                // the sign-up form.
                Intent i=new Intent(mcontext, LoginActivity.class);
                startActivity(i);
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {

            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
        showAlert(getResources().getString(R.string.app_name),message);
    }

    @Override
    public void Success(JSONObject SignupData)
    {
        parse_success_data(SignupData);
    }

    /**
     * Reads all three fields before storing any, so a missing field saves nothing and only prints
     * a stack trace. Each value is saved with a synchronous commit under its own key. If "message"
     * is missing, the values stay saved but no alert appears.
     */
    private void parse_success_data(JSONObject signupData)
    {
        try
        {
            JSONObject signupobj=signupData.getJSONObject("data");
            String sid = signupobj.getString("sid");
            String gender = signupobj.getString("gender");
            String name = signupobj.getString("name");
            mPref.edit().putString("name",name).commit();
            mPref.edit().putString("sid",sid).commit();
            mPref.edit().putString("gender",gender).commit();

            show_custom_alert_for__home_activity(mcontext,getResources().getString(R.string.app_name),signupData.getString("message"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
