/*
 * Sends colorectal list, add, update and delete requests for a given sid or user id through the
 * shared ApiService, and reports each outcome to the IBloodView given at construction. Every
 * request first shows the view's loading bar, and each Retrofit callback hides it before doing
 * anything else, so the bar is cleared whether a response arrives or the transport fails.
 * Responses carrying StaticData's success or error code are read as JSON. List, add and update
 * replies go through parsedata, which ends in Success or in Failed with the server's message.
 * Delete replies go through parsedata_delete, which ends in DeleteEntrySuccess instead. Any other
 * status, and any transport failure, ends in Failed with a fixed string resource for that
 * operation.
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

public class ColorectalPresenter extends BasePresenter{
    /**
     * Tag for the status and body logs written in the callbacks; the parse methods log the body
     * text under the fixed tag "Result" instead.
     */
    private String LOGTAG = ColorectalPresenter.class.getName();
    /**
     * Receives every loading, success and failure call; it is set once by the constructor and
     * written to from the callbacks after each request returns.
     */
    private IBloodView iBloodView ;

    public ColorectalPresenter(EHealthCareApp ehealthapp,  IBloodView ibloodview) {
        super(ehealthapp);
        this.iBloodView = ibloodview;
    }

    /**
     * fetch one page of the colorectal list
     */

    public void colorectallist(String sid, int page) {
        // Shown before the call is queued; every branch of both callbacks below hides it, so
        // callers never hide it themselves.
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        final ApiService apiService= getApiService();
        // Only the page passed in is requested, so showing further entries means calling again
        // with the next page number.
        Call<ResponseBody> colorectallist = apiService.fetch_colorectallist(sid,page);
        // enqueue returns at once and the request runs in the background; Retrofit on Android
        // delivers onResponse and onFailure on the main thread, which is why they can update the
        // view directly.
        colorectallist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Only two codes lead to parsing: a success code ends in Success with the whole
                // JSON object, and an error code ends in Failed with its "message" field. Any
                // third code, for example a server fault, falls to the else branch below.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    // The body is not read on this path, so for an unexpected status the user sees
                    // the fixed fetch failure text rather than anything from the server.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_colorectal_list_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrived at all, for example with no network or on
                // a timeout.
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_colorectal_list_failed));
            }
        });
    }

    /**
     * Reads the body stream into text, parses it as one JSON object and picks the view callback by
     * statusCode. A body that is not valid JSON, or an error body without a "message" key, throws
     * inside the try. The catch only prints the stack trace, so in that case the view receives
     * neither Success nor Failed.
     */
    void parsedata(InputStream inputStream, int statusCode){

        JSONObject json = null;
        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            json = new JSONObject(text);

            // Callers only pass the success or error code here, so these two branches cover every
            // call made in this class.
            if (statusCode == StaticData.Success_Code) {

                iBloodView.Success(json);

            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(json.getString("message"));
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }



    }  /**
     * add a colorectal entry
     */

    public void addcolorectal(String sid,String current_time_stamp,String blood_testing,String hemogard) {
        // Same flow as colorectallist; a success reply reaches the view through the same Success
        // callback as a list page.
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        // Only the time stamp, blood testing and hemogard values are set; the result and doctor
        // fields are filled by update_colorectal, which sends the same request type.
        ColorectalRequest colorectalrequest = new ColorectalRequest()
                .withDateTime(current_time_stamp)
                .withBlood_testing(blood_testing)
                .withHemogard(hemogard);

        final ApiService apiService= getApiService();
        // The sid travels beside the request body, so the new entry is sent for that sid.
        Call<ResponseBody> addcolorectal = apiService.addcolorectal(sid, colorectalrequest);
        addcolorectal.enqueue(new Callback<ResponseBody>() {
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
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_colorectal_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_colorectal_failed));
            }
        });
    }

    /**
     * update a colorectal entry with its result and doctor
     */
    public void update_colorectal(String sid,String current_time_stamp,String result, String dr) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        // Uses the same time stamp field as addcolorectal, plus the result and doctor name; no
        // blood testing or hemogard values are set.
        ColorectalRequest colorectalrequest = new ColorectalRequest()
                .withDateTime(current_time_stamp)
                .withResult(result)
                .withDoctorName(dr);

        final ApiService apiService= getApiService();
        Call<ResponseBody> update_colorectal = apiService.UpdateColorectal(sid, colorectalrequest);
        update_colorectal.enqueue(new Callback<ResponseBody>() {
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
                    // Reuses the add failure string, so the view shows the same text whether an
                    // add or an update failed.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_colorectal_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_colorectal_failed));
            }
        });
    }

    /**
     * Deletes one entry by user id and entry id. A success is reported through DeleteEntrySuccess
     * rather than Success, so the view can tell a delete reply apart from list, add and update
     * replies.
     */
    public void delete_entry(String user_id,String colorectal_id) {

        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        // Both ids go to standard output before the call, in addition to the Log output written in
        // the callback.
        System.out.println("user_id===" + user_id);
        System.out.println("colorectal_id===" + colorectal_id);

        final ApiService apiService= getApiService();
        Call<ResponseBody> delete_colorectal = apiService.Delete_Colorectal_Entry(user_id,colorectal_id);
        delete_colorectal.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {
                    // Routed to parsedata_delete rather than parsedata so that a success reaches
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
