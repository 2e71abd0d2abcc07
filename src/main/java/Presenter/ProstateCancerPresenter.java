/*
 * Sends prostate cancer screening requests to the backend through Retrofit and reports the outcome
 * to an IBloodView: fetching a page of entries, adding an entry, and deleting one. Each public
 * method shows a progress bar, enqueues an asynchronous call, and hides the bar first thing in the
 * callback. Bodies returned with the success or error status code are read as JSON by parsedata,
 * or by parsedata_delete for deletions. Any other status, or a transport failure, yields a fixed
 * string resource through Failed.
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

public class ProstateCancerPresenter extends BasePresenter {

    private String LOGTAG = CervicalCancerPresenter.class.getName();
    /**
     * Single view that receives progress, results and errors for every request made here; if
     * several requests are in flight, they all report to it in whatever order their responses
     * arrive.
     */
    private IBloodView iBloodView;

    public ProstateCancerPresenter(EHealthCareApp app, IBloodView iBloodView) {
        super(app);
        this.iBloodView = iBloodView;

    }

    /**
     * Fetches one page of entries for sid, passing page to the API unchanged; the parsed JSON
     * reaches the view later through Success, not as a return value.
     */
    public void ProstateList(String sid, int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        Call<ResponseBody> prostatelist = apiService.fetch_prostate_list(sid, page);
        prostatelist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Hidden before anything else, so the bar goes away on every branch below,
                // including when parsing later fails.
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Both the success and the error code carry a JSON body; parsedata checks the code
                // again to choose between Success and Failed.
                if (statusCode == StaticData.Success_Code) {

                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {

                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    // Any status equal to neither constant gets the generic list failure text, and
                    // the body is not read.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_prostate_list_failed));

                }
            }

            // Network or conversion failure: there is no response to parse, so only the fixed
            // message is shown.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_prostate_list_failed));

            }
        });

    }

    /**
     * Reads the whole stream into a string and parses it as a JSON object. Success gets the entire
     * object, while Failed gets only its "message" field. If the text is not valid JSON, or
     * "message" is missing, the exception is printed and the view gets no callback at all.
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
     * Adds an entry built from a timestamp and a result string, sent in a ColorectalRequest body.
     * A successful reply reaches the view through the same Success callback as the list, so the
     * callback alone does not say which request produced it.
     */
    public void addProstateCancer(String sid, String current_time_stamp, String result) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ColorectalRequest colorectalRequest = new ColorectalRequest().withDateTime(current_time_stamp)
                .withResult(result);
        ApiService apiService = getApiService();
        Call<ResponseBody> prostatecancer = apiService.AddProstateCancer(sid, colorectalRequest);
        prostatecancer.enqueue(new Callback<ResponseBody>() {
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
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_prostate_failed));

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_prostate_failed));

            }
        });
    }

    /**
     * Deletes one entry identified by user_id and prostate_cancer_id; replies go through
     * parsedata_delete, so a success reaches DeleteEntrySuccess instead of Success.
     */
    public void delete_entry(String user_id, String prostate_cancer_id) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        ApiService apiService = getApiService();
        Call<ResponseBody> delete_prostate_cancer = apiService.Delete_ProstateCancer_Entry(user_id, prostate_cancer_id);
        delete_prostate_cancer.enqueue(new Callback<ResponseBody>() {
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
     * Same read-and-parse steps as parsedata, differing only in calling DeleteEntrySuccess on the
     * success code. Parse errors are printed and produce no view callback.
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
            e.printStackTrace();


        }
    }


}
