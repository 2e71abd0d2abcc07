/*
 * Fetches pages of glucose entries, adds an entry and deletes one for a given sid or user id
 * through the shared ApiService, passing each outcome to the IBloodView given at construction.
 * Every request shows the view's loading bar first, and each Retrofit callback hides it before
 * acting. Replies carrying StaticData's success or error code are read as JSON. Fetch and add
 * replies go through parsedata, which ends in Success or in Failed with the server's "message".
 * Delete replies go through parsedata_delete, which ends in DeleteEntrySuccess. Other codes and
 * transport failures end in Failed with a fixed string resource.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.GlucoseRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class GlucosePresenter extends BasePresenter{
    /**
     * Tag for the status and body logs in the callbacks; the parse methods log under "Result"
     * instead.
     */
    private String LOGTAG = WeightPresenter.class.getName();
    /**
     * Set once by the constructor; every callback below reports through it.
     */
    private IBloodView iBloodView ;

    public GlucosePresenter(EHealthCareApp ehealthapp,  IBloodView ibloodview) {
        super(ehealthapp);
        this.iBloodView = ibloodview;
    }

    /**
     * fetch one page of the glucose list
     */

    public void glucoselist(String sid, int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        final ApiService apiService= getApiService();
        // Requests only the given page, so later entries need another call with the next page
        // number.
        Call<ResponseBody> glucoselist = apiService.fetchglucose_list(sid,page);
        glucoselist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Success and error codes both lead to parsing; only the status decides which view
                // callback follows.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    // Unexpected codes skip the body entirely and show the fixed fetch failure
                    // text.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_glucose_list_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_glucose_list_failed));
            }
        });
    }

    /**
     * Converts the stream to text and parses one JSON object. If the text is not JSON, or an error
     * body has no "message", the exception is caught and printed, and the view receives no result
     * call.
     */
    void parsedata(InputStream inputStream, int statusCode){

        JSONObject json = null;
        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            json = new JSONObject(text);

            if (statusCode == StaticData.Success_Code) {

                iBloodView.Success(json);

            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(json.getString("message"));
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }



    }
    /**
     * add a glucose entry
     */

    public void addgluocose(String sid,String current_time_stamp,String glucose,String ha1,String note) {
        // A successful add reaches the view through the same Success callback as a list page.
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        // The time stamp, glucose value, ha1 and note all go into one request; ha1 is stored
        // through withHb.
        GlucoseRequest glucoserequest = new GlucoseRequest()
                .withDateTime(current_time_stamp)
                .withGlucose(glucose)
                .withHb(ha1)
                .withNote(note);

        final ApiService apiService= getApiService();
        // The sid travels beside the request body, so the entry is added for that sid.
        Call<ResponseBody> addglucose = apiService.addglucose(sid, glucoserequest);
        addglucose.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_glucose_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_glucose_failed));
            }
        });
    }

    /**
     * Removes one glucose entry by user id and entry id, reporting success through
     * DeleteEntrySuccess so the view can tell it apart from list and add replies.
     */
    public void delete_entry(String user_id,String glucose_id) {

        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        // Both ids are printed to standard output before the request is queued.
        System.out.println("user_id===" + user_id);
        System.out.println("glucose_id===" + glucose_id);

        final ApiService apiService= getApiService();
        Call<ResponseBody> delete_glucose = apiService.Delelete_Glucose_Entry(user_id,glucose_id);
        delete_glucose.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {
                    // Sent to parsedata_delete rather than parsedata so a success reaches
                    // DeleteEntrySuccess.
                    parsedata_delete(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata_delete(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed transport and an unexpected status show the same delete failure string.
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));
            }
        });
    }

    /**
     * parse the delete entry response
     * @param inputStream
     * @param statusCode
     */
    void parsedata_delete(InputStream inputStream, int statusCode) {

        // Same reading, parsing and exception handling as parsedata; only the success callback
        // differs.
        JSONObject json = null;
        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            json = new JSONObject(text);

            if (statusCode == StaticData.Success_Code) {

                iBloodView.DeleteEntrySuccess(json);

            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(json.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
