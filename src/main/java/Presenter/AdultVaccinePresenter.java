/*
 * Sends adult-vaccine list and add requests through the app's ApiService and reports the results
 * to an IBloodView. Each public method first shows the progress bar, then enqueues an asynchronous
 * Retrofit call and returns. The callback hides the bar and routes on the HTTP status.
 * Success_Code and Error_Code bodies go to parsedata, which turns the body into a JSONObject and
 * calls Success or Failed. Any other status, or a transport failure, gives a localized failure
 * string. Both requests share the one view, so their results arrive through the same Success and
 * Failed callbacks.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.AdultVaccineRequest;

import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class AdultVaccinePresenter extends BasePresenter {

    /**
     * View that receives the progress, success and failure calls; it is set once in the
     * constructor and then used from the Retrofit callbacks.
     */
    private IBloodView iBloodView;
    private String LOGTAG = AdultVaccinePresenter.class.getName();

    public AdultVaccinePresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }

    /**
     * Fetches the adult vaccine list for the given sid; it returns at once and delivers the
     * outcome later through iBloodView.
     */
    public void FetchAdultVaccineList(String sid) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        retrofit2.Call<ResponseBody> adult_vaccie_list = apiService.fetch_adult_vaccine_list(sid);
        adult_vaccie_list.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                // The bar is hidden before branching, so every response path clears it, including
                // unexpected statuses.
                iBloodView.hideLoadingProgressBar();
                                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {

                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);

                } else {
                    // Any status other than Success_Code or Error_Code skips body parsing and
                    // shows the fixed list-failure message.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_adult_vaccine_list_failed));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_adult_vaccine_list_failed));
            }
        });
    }

    /**
     * Reads the whole stream into a string and parses it as one JSON object. On Success_Code the
     * object goes to Success; on Error_Code its message field goes to Failed. If reading, parsing
     * or the message lookup throws, the exception is only printed, and the view gets no result
     * call.
     */
    void parsedata(InputStream inputStream, int statusCode) {
        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            JSONObject object = new JSONObject(text);
            if (statusCode == StaticData.Success_Code) {
                iBloodView.Success(object);
            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(object.getString("message"));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdultVaccineRequest from the timestamp, place and type and posts it for sid. The
     * response goes through the same parsedata as the list fetch, so a successful add also reaches
     * Success with the returned JSON.
     */
    public void addAdultVaccine(String sid, String current_time_stamp, String place, String vaccine_type) {

        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        AdultVaccineRequest vacinerequest = new AdultVaccineRequest().withDateTime(current_time_stamp)
                .withPlace(place)
                .withType(vaccine_type);
        ApiService apiService = getApiService();
        retrofit2.Call<ResponseBody> add_adult_vaccine = apiService.AddAdultVaccine(sid, vacinerequest);
        add_adult_vaccine.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_adult_vaccine_failed));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_adult_vaccine_failed));
            }
        });
    }
}
