/*
 * Handles tuberculosis screening records: fetching a page of entries, adding one with PPD and
 * X-ray answers, and deleting one, each through an asynchronous Retrofit call whose result goes to
 * an IBloodView. Every method shows progress, enqueues the call, and hides progress first in the
 * callback. It then parses the body for the success or error code, or reports a fixed string
 * resource otherwise. parsedata feeds list and add results to Success, while parsedata_delete
 * routes a deletion success to DeleteEntrySuccess. Both send the server's "message" to Failed on
 * the error code.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.TuberCulosisRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class TuberCulosisPresenter extends BasePresenter {


    private String LOGTAG = TuberCulosisPresenter.class.getName();
    /**
     * Single view receiving progress, results and errors for all calls made here.
     */
    private IBloodView iBloodView;

    public TuberCulosisPresenter(EHealthCareApp app, IBloodView iBloodView) {
        super(app);
        this.iBloodView = iBloodView;

    }

    /**
     * Requests one page of entries for sid; the page number is passed through as given, and the
     * result arrives later via Success.
     */
    public void tuberculosislist(String sid, int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        Call<ResponseBody> tuberculosislist = apiService.fetch_tuberculosis_list(sid, page);
        tuberculosislist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Hidden first, so no branch below leaves the bar showing.
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Both handled codes carry a JSON body; parsedata checks the code again to pick
                // Success or Failed.
                if (statusCode == StaticData.Success_Code) {

                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {

                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    // Statuses matching neither constant get the generic list failure text, and
                    // the body is not read.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_tuberculosis_list_failed));

                }
            }

            // No response exists on a transport failure, so only the fixed message is shown.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_tuberculosis_list_failed));

            }
        });

    }

    /**
     * Reads the stream fully and parses it as a JSON object. Success receives the whole object,
     * and Failed receives only the "message" string. A parse error or a missing key is printed and
     * ends the flow with no callback to the view.
     */
    void parsedata(InputStream inputStream, int statusCode) {

        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            JSONObject result = new JSONObject(text);


            if (statusCode == StaticData.Success_Code) {
                iBloodView.Success(result);
            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(result.getString("message"));
            }


        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * Sends the timestamp plus the radioppd and radioxrayppd strings unchanged via withPpd and
     * withXray. A successful reply goes to Success, the same callback the list uses.
     */
    public void addTuberCulosis(String sid, String current_time_stamp, String radioppd, String radioxrayppd) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        TuberCulosisRequest tuberCulosisRequest = new TuberCulosisRequest().withDateTime(current_time_stamp)
                .withPpd(radioppd).withXray(radioxrayppd);
        ApiService apiService = getApiService();
        Call<ResponseBody> addtuberCulosis = apiService.AddTuberCulosis(sid, tuberCulosisRequest);
        addtuberCulosis.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {

                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {

                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_tuberculosis_failed));

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_tuberculosis_failed));

            }
        });
    }

    /**
     * Deletes one entry by user_id and tuberculosis_id; replies go through parsedata_delete so a
     * success reaches DeleteEntrySuccess.
     */
    public void delete_entry(String user_id, String tuberculosis_id) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        // Both ids are printed to standard output rather than through Log with LOGTAG.
        System.out.println("user_id===" + user_id);
        System.out.println("tuberculosis_id===" + tuberculosis_id);
        ApiService apiService = getApiService();
        Call<ResponseBody> delete_tuberculosis = apiService.Delete_Tuberculosis_Entry(user_id, tuberculosis_id);
        delete_tuberculosis.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {

                    parsedata_delete(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {

                    parsedata_delete(response.body().byteStream(), statusCode);
                } else {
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
     * Same steps as parsedata, except that a success calls DeleteEntrySuccess, so the view can
     * tell a deletion apart from a list or add result.
     */
    void parsedata_delete(InputStream inputStream, int statusCode) {

        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            JSONObject result = new JSONObject(text);


            if (statusCode == StaticData.Success_Code) {
                iBloodView.DeleteEntrySuccess(result);
            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(result.getString("message"));
            }


        } catch (Exception e) {
            // Invalid JSON or a missing "message" ends here: the stack trace is printed, and
            // neither DeleteEntrySuccess nor Failed is called.
            e.printStackTrace();


        }
    }

}
