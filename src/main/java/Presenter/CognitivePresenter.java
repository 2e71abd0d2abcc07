/*
 * Loads and updates cognitive assessment data over the network and reports results to the
 * IBloodView given at construction. Both public methods show a progress message, enqueue a
 * Retrofit call from the inherited getApiService(), and in the callback hide the progress bar
 * before acting on the status code. Success_Code and Error_Code bodies go through parsedata, which
 * calls Success with the parsed JSON or Failed with its "message" field; other codes and transport
 * failures send a fixed string resource to Failed.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.Report;
import requestmodel.ReportRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class CognitivePresenter extends BasePresenter
{
    private String LOGTAG = CognitivePresenter.class.getName();
    /**
     * Shared target for both requests; because both replies go through parsedata, the view's
     * Success receives either a list or an edit reply.
     */
    private IBloodView iBloodView;

    public CognitivePresenter(EHealthCareApp ehealthapp, IBloodView iBloodView)
    {
        super(ehealthapp);
        this.iBloodView=iBloodView;
    }


    /**
     * Fetches the cognitive data for session id sid; no page number is sent.
     */
    public void GetCognitveList(String sid)
    {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        ApiService apiService = getApiService();
        Call<ResponseBody> cognitive = apiService.FetchCognitiveList(sid);
        cognitive.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hidden first so the progress bar closes on every branch below.
                iBloodView.hideLoadingProgressBar();

                // body() is null for unsuccessful responses
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);

                // Both known codes are parsed; parsedata then chooses Success or Failed from the
                // same code. Other codes skip the body and report a fixed failure string.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else if (statusCode == StaticData.Error_Code)
                {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_osteporosis_list_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_osteporosis_list_failed));
            }
        });
    }


    /**
     * Converts the stream to text, parses one JSON object and calls Success with it for
     * Success_Code, or Failed with its "message" field for Error_Code. Any exception is caught and
     * printed only, so the view then gets no result callback.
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
     * Sends six answer values for sid in a single edit request; each count is sent as given, with
     * no numeric check here.
     */
    public void editCognitve(String sid,String count1,String count2,String count3,String count4,String count5,String count6)
    {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        // List order follows the parameters, so count1 is the first report and count6 the last;
        // for example counts "2","0","1","3","1","0" produce six Report entries with those values
        // in that order.
        List<Report> reportList = new ArrayList<>();
        reportList.add(new Report().withValue(count1));
        reportList.add(new Report().withValue(count2));
        reportList.add(new Report().withValue(count3));
        reportList.add(new Report().withValue(count4));
        reportList.add(new Report().withValue(count5));
        reportList.add(new Report().withValue(count6));

        // The whole six-entry list becomes the body of one EditCognitive call.
        ReportRequest reportRequest = new ReportRequest().withReport(reportList);
        ApiService apiService = getApiService();
        Call<ResponseBody> edit_cognitive = apiService.EditCognitive(sid,reportRequest);
        edit_cognitive.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();

                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);

                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else if (statusCode == StaticData.Error_Code)
                {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_osteporosis_failed));
                }
            }

            // No HTTP response arrived; the view gets the same message as for an unrecognised
            // status code.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_osteporosis_failed));
            }
        });
    }

}
