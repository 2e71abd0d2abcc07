/*
 * Fetches and adds child vaccine records over the network and reports results to the IBloodView
 * supplied in the constructor. Both public methods show a progress message, enqueue a Retrofit
 * call from the inherited getApiService(), and in the callback hide the progress bar before
 * branching on the status code. Success_Code and Error_Code responses are parsed by parsedata into
 * a JSONObject for Success or a message for Failed; other codes and transport failures send a
 * fixed failure string.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.AdultVaccineRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class ChildVaccinePresenter extends BasePresenter{

    private String LOGTAG = ChildVaccinePresenter.class.getName();
    /**
     * Shared target of all callbacks; both requests report to this same view, so its Success must
     * handle either a list reply or an add reply.
     */
    private IBloodView iBloodView;

    public ChildVaccinePresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView=iBloodView;
    }

    /**
     * Loads the child vaccine list for session id sid; no page number is sent with this request.
     */
    public void FetchChildVaccineList(String sid)
    {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        ApiService apiService = getApiService();
        Call<ResponseBody> child_vaccien_list = apiService.fetch_child_vaccine_list(sid);
        child_vaccien_list.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hidden first so the progress bar closes whichever branch runs next.
                iBloodView.hideLoadingProgressBar();

                // body() is null for unsuccessful responses
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);

                // Only these two codes are parsed; any other code skips the body and shows the
                // fetch-failed string.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else if (statusCode == StaticData.Error_Code)
                {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_child_vaccine_list_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_child_vaccine_list_failed));
            }
        });
    }
    /**
     * Converts the stream to text, parses one JSON object, then calls Success with it for
     * Success_Code or Failed with its "message" field for Error_Code. A parse error or missing
     * "message" is caught and printed, leaving the view with no result callback.
     */
    void parsedata(InputStream body, int statusCode) {

        String text;
        try {
            text = Utills.convertStreamToString(body);
            Log.d("Result", "text = " + text);

            JSONObject Jsonobject = new JSONObject(text);

            if (statusCode == StaticData.Success_Code)
            {
                iBloodView.Success(Jsonobject);
            }
            else if (statusCode == StaticData.Error_Code)
            {
                iBloodView.Failed(Jsonobject.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body from the timestamp, place and vaccine_type strings using
     * AdultVaccineRequest, then posts it for sid. The reply goes through parsedata, so a
     * successful add also arrives at the view's Success.
     */
    public void AddChildVaccine(String sid, String current_time_stamp, String place, String vaccine_type)
    {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        AdultVaccineRequest vaccine_request = new AdultVaccineRequest()
                .withDateTime(current_time_stamp).withPlace(place).withType(vaccine_type);
        ApiService apiService = getApiService();
        Call<ResponseBody>add_child_vaccine = apiService.AddChildVaccine(sid,vaccine_request);
        add_child_vaccine.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();

                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);

                // Same routing as the list fetch, but unknown codes report the add-failed string.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else if (statusCode == StaticData.Error_Code)
                {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_child_vaccine_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_child_vaccine_failed));
            }
        });
    }
}
