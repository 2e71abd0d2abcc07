/*
 * Sign-in screen: if a sign-in is remembered it goes straight on to the home screen; otherwise it
 * checks the email and password fields and, when online, hands them to a SignUpPresenter. The
 * presenter reports back through this activity's ISignUpView callbacks: showing or hiding
 * progress, Failed with a message for an alert, or Success with the server's JSON. On Success the
 * session fields are saved to shared preferences and a closing alert is shown.
 */
package com.zalderel;

import Presenter.SignUpPresenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import interfaces.ISignUpView;

import org.json.JSONException;
import org.json.JSONObject;

import utills.ConnectionDetector;
import utills.StaticData;
import utills.Utills;

public class LoginActivity extends BaseActivity implements View.OnClickListener,ISignUpView {

	@BindView(R.id.et_email)
	EditText et_email;

	@BindView(R.id.et_password)
	EditText et_password;

	@BindView(R.id.btn_signin)
	Button btn_signin;

	@BindView(R.id.tv_notregistered)
	TextView tv_notregistered;

	@BindView(R.id.tv_forgotpassword)
	TextView tv_forgotpassword;

	ConnectionDetector cd;
	Context mcontext;
	SharedPreferences mPref;
	private SignUpPresenter msignuppresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Keeps the soft keyboard hidden when the screen opens, even though the email field is
		// ready for input.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Must come after setContentView, because binding looks up the layout's views by id; until
		// then the @BindView fields are null.
		ButterKnife.bind(this);
		mcontext = LoginActivity.this;
		cd = new ConnectionDetector(mcontext);
		// The activity passes itself as the view, so the presenter's results arrive in the
		// callbacks below.
		msignuppresenter = new SignUpPresenter(getApplicationClass(),this);
		mPref = getSharedPreferences(getResources().getString(R.string.pref_name), Context.MODE_PRIVATE);
		// The app's start: a remembered sign-in goes straight on to the home screen.
		if (mPref.getBoolean(StaticData.isLoginRemember, false)) {
			startActivity(new Intent(mcontext, HomeActivity.class));
			finish();
		}
		// Toolbar and view setup still run after finish() above, since finish only schedules the
		// close.
		intialize_toolbar(false, false, false, false, true, getResources().getString(R.string.signin));
		initialize_views();
	}

	private void initialize_views()
	{
		// Html.fromHtml renders the tag, so "Sign Up" appears in bold.
		tv_notregistered.setText(Html.fromHtml("Don't have an Account yet? <b>Sign Up</b>"));
	}

	@OnClick({R.id.tv_forgotpassword,R.id.btn_signin,R.id.tv_notregistered})
	@Override
	public void onClick(View v)
	{
		// Sign-in checks run in a fixed order so only one alert shows: both fields empty, then
		// email empty, then password empty, then email format. For example, an empty email with a
		// password filled in gives the email-required alert.
		switch (v.getId())
		{
			case R.id.tv_forgotpassword:
				Intent i1 = new Intent(mcontext,ForgotPasswordActivity.class);
				startActivity(i1);
				break;

			case R.id.btn_signin:
				// With no connection nothing is validated; a toast from Utills is shown instead.
				if (cd.isConnectingToInternet()) {
					if (et_email.getText().toString().isEmpty() && et_password.getText().toString().isEmpty()) {
						showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.all_fields_required));
					}
					else if (et_email.getText().toString().isEmpty()) {
						showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.email_required));
					}
					else if (et_password.getText().toString().isEmpty()) {
						showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.password_required));
					}else if(!Utills.isEmailValid(et_email.getText().toString()))
					{
						showAlert(getResources().getString(R.string.app_name), getResources().getString(R.string.provide_a_valid_email_address));
					}
					else
					{

						String emailaddress = et_email.getText().toString();
						String password = et_password.getText().toString();
						// The outcome comes back through showLoadingProgressBar,
						// hideLoadingProgressBar, Failed or Success.
						msignuppresenter.login(emailaddress,password);
					}
				}
				else
				{
					Utills.toastshow(mcontext);
				}
				break;

			case R.id.tv_notregistered:
				Intent i = new Intent(mcontext, SignupActivity.class);
				startActivity(i);
				break;

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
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
	}

	@Override
	public void Success(JSONObject json_data) {
		parse_success_data(json_data);
	}

	/**
	 * All four fields are read before any write, so a reply missing any of them throws
	 * JSONException before preferences change; no alert is shown and the trace is only printed.
	 */
	private void parse_success_data(JSONObject json_data) {
		try {
			JSONObject json_data_obj = json_data.getJSONObject("data");
			String reply_msg = json_data_obj.getString("replyMsg");
			String sid = json_data_obj.getString("sid");

			String gender = json_data_obj.getString("gender");
			String name = json_data_obj.getString("name");
			// Each value gets its own editor and a synchronous commit, and the remember flag is
			// set last, after the session values.
			mPref.edit().putString("sid", sid).commit();
			mPref.edit().putString("name", name).commit();
			mPref.edit().putString("gender", gender).commit();
			mPref.edit().putBoolean("isLoginRemember", true).commit();
			// Passes the server's replyMsg to the base-class alert helper.
			show_custom_alert_for__home_activity(mcontext,getResources().getString(R.string.app_name),reply_msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}



}
