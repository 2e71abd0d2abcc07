/*
 * Fetches, adds and deletes cholesterol readings over the network and reports results to one
 * IBloodView held from construction. Each public method shows a progress message, builds a
 * Retrofit call from the inherited getApiService() and enqueues it; the callback hides the
 * progress bar, then sends Success_Code and Error_Code bodies to a parser and any other outcome to
 * Failed with a fixed string. List and add replies share parsedata, which calls Success, while
 * delete replies use parsedata_delete, which calls DeleteEntrySuccess.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.CholesterolRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class CholesterolPresenter extends BasePresenter {
    /**
     * Log tag for the callbacks, set to the fully qualified class name.
     */
    private String LOGTAG = CholesterolPresenter.class.getName();
    /**
     * View notified by every request started here; the same instance receives list, add and delete
     * results.
     */
    private IBloodView iBloodView;

    public CholesterolPresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }

    /**
     * Requests one page of cholesterol readings for session id sid, passing page to the API
     * unchanged.
     */
    public void cholesteroallist(String sid,int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        ApiService apiService = getApiService();
        Call<ResponseBody> cholesterollist = apiService.fetchcholesterol_list(sid,page);
        cholesterollist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Runs first so the progress bar is dismissed on every branch, including one whose
                // parse later throws.
                iBloodView.hideLoadingProgressBar();

                // body() is null for unsuccessful responses
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);

                // The two known codes both carry a JSON body; parsedata uses the same code again
                // to choose Success or Failed. Any other code shows the fetch-failed string
                // without reading the body.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_cholesterol_list_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_cholesterol_list_failed));
            }
        });
    }

    /**
     * Reads the stream to a string and parses it as a single JSON object; Success_Code passes the
     * object to Success, Error_Code passes its "message" field to Failed. Bad JSON or a missing
     * "message" throws, and the exception is only printed, so the view gets no result callback.
     */
    void parsedata(InputStream body, int statusCode) {

        String text;
        try {
            text = Utills.convertStreamToString(body);
            Log.d("Result", "text = " + text);

            JSONObject Jsonobject = new JSONObject(text);

            if (statusCode == StaticData.Success_Code) {
                iBloodView.Success(Jsonobject);
            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(Jsonobject.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one cholesterol reading for sid. The four values are sent as strings with no numeric
     * check here; for example ("s1", "t", "190", "50", "150", "110") sends cholesterol 190, HDL
     * 50, triglycerides 150 and LDL 110. The reply reaches the view's Success through parsedata.
     */
    public void addcholesteroal(String sid, String current_time_stamp, String cholesterol, String hd1, String trigglyrides, String  ldl) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        // hd1 fills the HDL field and trigglyrides the triglycerides field; swapping arguments at
        // a call site would store values under the wrong field.
        CholesterolRequest cholesterolRequest = new CholesterolRequest()
                .withDateTime(current_time_stamp).withCholesterol(cholesterol).withHdl(hd1).withTryglycerides(trigglyrides).withLdl(ldl);

            ApiService apiService = getApiService();
            Call<ResponseBody> addcholesterol = apiService.AddCholesterol(sid,cholesterolRequest);
        addcholesterol.enqueue(new Callback<ResponseBody>() {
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
                    // Unknown codes here report the add-failed string rather than the fetch-failed
                    // one.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_cholesterol_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_cholesterol_failed));
            }
        });
    }





    /**
     * Deletes one reading identified by user_id and cholesterol_id, printing both ids to standard
     * output first. Known codes go to parsedata_delete so the view gets DeleteEntrySuccess instead
     * of Success.
     */
    public void delete_entry(String user_id, String cholesterol_id)
    {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        System.out.println("user_id===" + user_id);
        System.out.println("cholesterol_id===" + cholesterol_id);
        ApiService apiService = getApiService();
        Call<ResponseBody> delete_cholesterol = apiService.Delete_Cholesterol_Entry( user_id,cholesterol_id);
        delete_cholesterol.enqueue(new Callback<ResponseBody>() {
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
                    // Any code other than the two parsed ones gets the generic delete-failed
                    // string.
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
     * Same parsing as parsedata except that Success_Code calls DeleteEntrySuccess; Error_Code
     * reports the "message" field and parse errors are only printed.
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
