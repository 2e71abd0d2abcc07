/*
 * Runs the account requests (registration, login and password recovery by email) through Retrofit
 * and reports results to an ISignUpView. Each method shows a progress bar, builds a SignUpRequest
 * holding only the fields that call needs, and enqueues it. The callback hides the bar, sends
 * bodies with the success or error code to parsedata, and maps every other outcome to a
 * per-request string resource. All three methods share parsedata, so a successful reply of any
 * kind arrives through the same Success callback, and the view must know which request it made.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.ISignUpView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.SignUpRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.PreferenceUtils;
import utills.StaticData;
import utills.Utills;

public class SignUpPresenter extends BasePresenter {

    private String LOGTAG = SignUpPresenter.class.getName();
    /**
     * View that receives progress and results for all three requests.
     */
    private ISignUpView iSignUpView;

    public SignUpPresenter(EHealthCareApp app, ISignUpView iSignUpView) {
        super(app);
        this.iSignUpView = iSignUpView;
    }


    /**
     * Registers a user, forwarding every argument as a string (age included) with no checking
     * here; the device token read from PreferenceUtils is attached too.
     */
    public void register(String sex, String name, String emailaddress, String phone, String age, String password) {
        iSignUpView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        SignUpRequest signUpRequest = new SignUpRequest().withGender(sex).withName(name).withEmail(emailaddress)
                .withPhone(phone).withAge(age).withPassword(password).withDeviceToken(PreferenceUtils.getDeviceGcmId(getAppContext()));
        ApiService apiService = getApiService();
        Call<ResponseBody> Registartation = apiService.register(signUpRequest);
        Registartation.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Hidden before parsing, so the bar disappears on every branch, including a failed
                // parse.
                iSignUpView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Success and error codes both carry JSON; parsedata tells them apart by checking
                // the code again.
                if (statusCode == StaticData.Success_Code) {

                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {

                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    // Any other status falls back to the registration failure string, and the body
                    // is not read.
                    iSignUpView.Failed(getAppContext().getResources().getString(R.string.registration_failed));

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iSignUpView.hideLoadingProgressBar();
                iSignUpView.Failed(getAppContext().getResources().getString(R.string.registration_failed));

            }
        });

    }

    /**
     * Converts the stream to text and parses it as one JSON object. The success code passes the
     * whole object to Success, and the error code passes only its "message" to Failed. Invalid
     * JSON or a missing "message" is printed and swallowed, leaving the view without any callback.
     */
    void parsedata(InputStream inputStream, int statusCode) {

        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            JSONObject result = new JSONObject(text);


            if (statusCode == StaticData.Success_Code) {
                iSignUpView.Success(result);
            } else if (statusCode == StaticData.Error_Code) {
                iSignUpView.Failed(result.getString("message"));
            }


        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    /**
     * Sends only the email, password and device token, leaving the other builder fields unset; a
     * successful login reaches the view through Success, exactly like registration.
     */
    public void login(String emailaddress, String password) {
        iSignUpView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        SignUpRequest login_request = new SignUpRequest().withEmail(emailaddress).withPassword(password).withDeviceToken(PreferenceUtils.getDeviceGcmId(getAppContext()));
        ApiService apiService = getApiService();
        Call<ResponseBody> login = apiService.login(login_request);
        login.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                iSignUpView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {

                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {

                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iSignUpView.Failed(getAppContext().getResources().getString(R.string.login_failed));

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iSignUpView.hideLoadingProgressBar();
                iSignUpView.Failed(getAppContext().getResources().getString(R.string.login_failed));

            }
        });

    }


    /**
     * Sends only the email address, without the device token; parsing matches login and
     * registration, and only the fallback message differs.
     */
    public void forgetemail(String emailaddress) {
        iSignUpView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        SignUpRequest forget_request = new SignUpRequest().withEmail(emailaddress);
        ApiService apiService = getApiService();
        Call<ResponseBody> forget = apiService.forget_emailaddress(forget_request);
        forget.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                iSignUpView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {

                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {

                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iSignUpView.Failed(getAppContext().getResources().getString(R.string.forgetpassword_failed));

                }
            }

            // Transport failures never reach parsedata, so the view gets the fixed recovery
            // failure message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iSignUpView.hideLoadingProgressBar();
                iSignUpView.Failed(getAppContext().getResources().getString(R.string.forgetpassword_failed));
            }
        });
    }
}
