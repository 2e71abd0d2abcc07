/*
 * Handles osteoporosis records for an IBloodView by listing pages, adding a dated result, and
 * deleting an entry by id. Each call shows a please-wait message, enqueues one request on the
 * ApiService from BasePresenter, and hides the message when the callback fires. Bodies with
 * StaticData.Success_Code or StaticData.Error_Code are parsed as JSON and routed to Success,
 * DeleteEntrySuccess or Failed with the server's "message". Other codes and failed calls get a
 * fixed localized message.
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

public class OsteporosisPresenter extends BasePresenter {
    private String LOGTAG = WeightPresenter.class.getName();
    /**
     * Set once in the constructor and used by every callback without a null check.
     */
    private IBloodView iBloodView;

    public OsteporosisPresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }


    /**
     * Requests one page of osteoporosis entries for sid, and returns before the network call
     * completes.
     */
    public void OsteporosisList(String sid,int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        Call<ResponseBody> osteporosis = apiService.FetchOsteporosisList(sid,page);
        osteporosis.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hiding first means the spinner is cleared on every path, including a later parse
                // exception that produces no other callback.
                iBloodView.hideLoadingProgressBar();

                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // parsedata repeats the code test to choose the view method, so both branches pass
                // the code through. For example, Success_Code with a valid JSON body ends in
                // Success(json). A code matching neither constant skips parsing and shows the
                // fixed list-failed text.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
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
     * Reads the entire stream into text, parses one JSONObject and dispatches by statusCode. Any
     * exception, whether from reading, malformed JSON or a missing "message" key, is printed and
     * swallowed, and the view is not told.
     */
    void parsedata(InputStream inputStream, int statusCode) {
        String text = "";
        try {
            text = Utills.convertStreamToString(inputStream);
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
     * Wraps the timestamp and result in a ColorectalRequest, the same request shape the mammogram
     * add uses, and posts it for sid. A successful add is reported through Success.
     */
    public void addOsteporosis(String sid, String current_time_stamp, String result) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ColorectalRequest osteporosisresult = new ColorectalRequest().withDateTime(current_time_stamp).withResult(result);
        ApiService apiService = getApiService();
        Call<ResponseBody> osteporosis_result = apiService.addosteporosis(sid,osteporosisresult);
        osteporosis_result.enqueue(new Callback<ResponseBody>() {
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
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_osteporosis_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_osteporosis_failed));
            }
        });
    }

    /**
     * Deletes one osteoporosis entry identified by user id and entry id. Results go through
     * parsedata_delete so the view can react to a deletion separately.
     */
    public void delete_entry(String user_id,String osteporosis_id){
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        ApiService apiService = getApiService();
        Call<ResponseBody> delete_osteporosis = apiService.Delete_Osteporosis_Entry(user_id,osteporosis_id);

        delete_osteporosis.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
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
     * Mirrors parsedata step for step, including swallowing exceptions, but a Success_Code body
     * goes to DeleteEntrySuccess.
     */
    void parsedata_delete(InputStream inputStream, int statusCode) {
        String text = "";
        try {
            text = Utills.convertStreamToString(inputStream);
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
