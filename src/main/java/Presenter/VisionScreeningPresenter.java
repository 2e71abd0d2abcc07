/*
 * Runs the vision screening screen's network calls (a paged list fetch, an add and a delete), each
 * queued asynchronously through the shared ApiService and reported to an IBloodView. Every request
 * shows a progress bar first and hides it when a response or failure arrives. Responses with the
 * success or error code are parsed as JSON by a helper that picks the view callback. Any other
 * code, or a transport failure, gets a fixed localized failure string.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.VisionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class VisionScreeningPresenter extends BasePresenter {
    private String LOGTAG = WeightPresenter.class.getName();

    /**
     * Receives every loading, success and failure notification; it is set once in the constructor.
     */
    private IBloodView iBloodView;

    public VisionScreeningPresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }

    /**
     * Returns right after queuing the call; the page of results reaches the view later through the
     * callback.
     */
    public void visionScreeninglist(String sid, int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = this.getApiService();
        Call<ResponseBody> visionlist = apiService.fetch_vision_list(sid, page);
        visionlist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Only these two codes have their body read, and both go to parsedata, which
                // checks the code again to choose Success or Failed.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_annualphysical_list_failed));

                }

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_annualphysical_list_failed));

            }
        });
    }
    /**
     * Reads the whole body as text and parses it as a JSON object. If the text is not valid JSON,
     * or an error body has no "message" key, the exception is only printed. The view then gets
     * neither Success nor Failed, while the progress bar is already hidden.
     */
    void parsedata(InputStream is, final int statusCode) {
        try {
            String text = Utills.convertStreamToString(is);
            Log.d("Result", "text = " + text);
            JSONObject json = new JSONObject(text);
            if (statusCode == StaticData.Success_Code) {
                iBloodView.Success(json);
            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(json.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body from the timestamp, provider, note and vision value through the
     * chained with-setters, then posts it for the given sid.
     */
    public void addvisionscreening(String sid, String current_time_stamp, String visionprovider, String visionnote, String vision) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        VisionRequest visionrequest = new VisionRequest()
                .withDateTime(current_time_stamp)
                .withVisionProvidor(visionprovider)
                .withNote(visionnote)
                .withVision(vision);
        ApiService apiService = this.getApiService();

        Call<ResponseBody> addvision = apiService.addvisionscreening(sid, visionrequest);
        addvision.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // A successful add goes through the same parsedata and Success callback as a list
                // fetch, so the view cannot tell the two apart by callback alone.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_vision_screening_failed));

                }

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_vision_screening_failed));

            }
        });
    }
    /**
     * Deletes one vision entry identified by user id and entry id; both ids are also printed to
     * standard output before the request is queued.
     */
    public void delete_entry(String user_id, String vision_id) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        System.out.println("user_id==="+user_id);
        System.out.println("vision_id==="+vision_id);
        ApiService apiService = this.getApiService();
        Call<ResponseBody> delete_vision = apiService.Delete_Vision_Entry(user_id, vision_id);
        delete_vision.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Delete responses use parsedata_delete so that success reaches the separate
                // DeleteEntrySuccess callback.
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
     * Same as parsedata except that success calls DeleteEntrySuccess; parse failures are likewise
     * only printed and leave the view without a result.
     */
    void parsedata_delete(InputStream is, final int statusCode){
        try {
            String text = Utills.convertStreamToString(is);
            Log.d("Result", "text = " + text);
            JSONObject json = new JSONObject(text);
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
