/*
 * Runs the network calls for cervical cancer records and reports each outcome to the IBloodView
 * given at construction. Each public method shows a progress message, builds a Retrofit call from
 * the inherited getApiService(), and enqueues it, so it returns at once and the result arrives
 * later in a callback. The callback hides the progress bar, then routes the response by status
 * code: Success_Code and Error_Code bodies go to a parser that turns the text into a JSONObject
 * and calls Success, DeleteEntrySuccess or Failed. Any other code, or a transport failure, sends a
 * fixed string resource to Failed.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.ColorectalRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class CervicalCancerPresenter extends BasePresenter
{
    /**
     * Log tag for the callbacks, set to the fully qualified class name.
     */
    private String LOGTAG = CervicalCancerPresenter.class.getName();
    /**
     * Receiver of every progress, success and failure callback; set once in the constructor and
     * shared by all requests this presenter starts.
     */
    private IBloodView iBloodView;

    public CervicalCancerPresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView=iBloodView;
    }

    /**
     * Requests one page of the cervical cancer list for the session id sid; page is passed to the
     * API unchanged. The result reaches the view through parsedata or Failed.
     */
    public void CervicalList(String sid, int page)
    {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        ApiService apiService = getApiService();
        Call<ResponseBody> cervicalcancerlist = apiService.fetch_cervical_cancer_list(sid,page);
        cervicalcancerlist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hidden before any branching so the progress bar closes on every path below,
                // including a parse that throws.
                iBloodView.hideLoadingProgressBar();

                // body() is null for unsuccessful responses
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);

                // Both known codes carry a JSON body handled by parsedata, which picks the view
                // callback from the same code; any other status code gets the generic fetch-failed
                // message instead.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else if (statusCode == StaticData.Error_Code)
                {
                    parsedata(response.body().byteStream(), statusCode);
                }
                else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_cervicalcancer_list_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_cervicalcancer_list_failed));
            }
        });
    }

    /**
     * Reads the whole stream as text and parses it as one JSON object, handing it to Success for
     * Success_Code or passing its "message" field to Failed for Error_Code. Unparseable text or a
     * missing "message" raises an exception that is only printed, so the view then gets no result
     * callback, though its progress bar is already hidden.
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
     * Posts one new entry: the timestamp and result strings are wrapped in a ColorectalRequest,
     * which serves as the body for the cervical endpoint. The reply goes through the same
     * parsedata as the list fetch, so the view's Success receives the add response too.
     */
    public void addCervicalCancer(String sid, String current_time_stamp, String result)
    {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        ColorectalRequest colorectalrequest = new ColorectalRequest()
                .withDateTime(current_time_stamp).withResult(result);

            ApiService apiService = getApiService();
            Call<ResponseBody> cervicalcancer = apiService.AddCervicalCancer(sid,colorectalrequest);
        cervicalcancer.enqueue(new Callback<ResponseBody>() {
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
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_cervical_cancer_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_cervical_cancer_failed));
            }
        });
    }

    /**
     * Deletes one entry identified by user_id and cervical_cancer_id, printing both ids to
     * standard output first. Replies with a known code go to parsedata_delete so the view can tell
     * a delete result from a list or add result.
     */
    public void delete_entry(String user_id, String cervical_cancer_id)
    {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        System.out.println("user_id===" + user_id);
        System.out.println("cervical_cancer_id===" + cervical_cancer_id);
        ApiService apiService = getApiService();
        Call<ResponseBody> delete_cervical_cancer = apiService.Delete_cervical_cancer_Entry(user_id, cervical_cancer_id);
        delete_cervical_cancer.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();

                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);

                if (statusCode == StaticData.Success_Code)
                {
                    parsedata_delete(response.body().byteStream(), statusCode);
                }
                else if (statusCode == StaticData.Error_Code)
                {
                    parsedata_delete(response.body().byteStream(), statusCode);
                }
                else
                {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));
            }
        });
    }
    /**
     * Same parsing as parsedata, but a Success_Code reply calls DeleteEntrySuccess instead of
     * Success; Error_Code still reports the "message" field, and parse errors are only printed.
     */
    void parsedata_delete(InputStream body, int statusCode) {

        String text;
        try {
            text = Utills.convertStreamToString(body);
            Log.d("Result", "text = " + text);

            JSONObject Jsonobject = new JSONObject(text);

            if (statusCode == StaticData.Success_Code)
            {
                iBloodView.DeleteEntrySuccess(Jsonobject);
            }
            else if (statusCode == StaticData.Error_Code)
            {
                iBloodView.Failed(Jsonobject.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
