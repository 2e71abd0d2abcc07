/*
 * Runs the mammogram screens for a view behind IBloodView by showing a please-wait message,
 * sending one asynchronous request through the ApiService from BasePresenter, and passing the
 * reply back to that view. Replies whose HTTP code equals StaticData.Success_Code or
 * StaticData.Error_Code are read as JSON. List and add replies go through parsedata, and delete
 * replies go through parsedata_delete. A fixed localized failure text covers every other code and
 * any call that produced no response. The only shared state is the view given to the constructor,
 * which every callback uses.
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

public class MammoGramPresenter extends BasePresenter {
    private String LOGTAG = MammoGramPresenter.class.getName();
    /**
     * Receives every progress, success and failure callback. It is stored once and used without a
     * null check, so the constructor must be given a non-null view.
     */
    private IBloodView iBloodView;

    public MammoGramPresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }


    /**
     * Asks for one page of mammogram entries for sid, passing page to ApiService unchanged. The
     * method returns immediately, and the result reaches the view later through Success or Failed.
     */
    public void MammoGramList(String sid,int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        Call<ResponseBody> mammogram_list = apiService.MammoGramList(sid,page);
        mammogram_list.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The spinner is hidden before any branching, so every response path clears it,
                // including one that later fails to parse.
                iBloodView.hideLoadingProgressBar();

                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Both recognized codes take the same call because parsedata checks the code again
                // to choose the view method. For example, a reply with Error_Code and body
                // {"message":"x"} ends as Failed("x"). Any other code skips parsing and shows the
                // fixed list-failed text.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_mammogram_list_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_mammogram_list_failed));
            }
        });
    }

    /**
     * Reads the whole body into a String, parses it as one JSON object and dispatches on
     * statusCode. If reading or parsing throws, or an error body has no "message" key, the
     * exception is only printed. In that case the view gets neither Success nor Failed, after its
     * spinner was already hidden.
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
     * Sends a new mammogram record built as a ColorectalRequest that carries the timestamp and
     * result text. The reply goes through the same parsedata as the list, so a successful add
     * reaches the view through Success.
     */
    public void AddMammogram(String sid, String current_time_stamp, String result) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ColorectalRequest mammogramresult = new ColorectalRequest().withDateTime(current_time_stamp).withResult(result);
        ApiService apiService = getApiService();
        Call<ResponseBody> add_mammogram = apiService.AddMammogram(sid,mammogramresult);
        add_mammogram.enqueue(new Callback<ResponseBody>() {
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
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_mammogram_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_mammogram_failed));
            }
        });
    }

    /**
     * Removes one mammogram entry, identified by user id and entry id. Success is reported through
     * DeleteEntrySuccess instead of Success, which lets the view tell a deletion apart from list
     * or add data.
     */
    public void delete_entry(String user_id,String mammogram_id){
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        System.out.println("user_id==="+user_id);
        System.out.println("mammogram_id==="+mammogram_id);

        ApiService apiService = getApiService();
        Call<ResponseBody> delete_mammogram = apiService.Delete_MammoGram_Entry(user_id,mammogram_id);

        delete_mammogram.enqueue(new Callback<ResponseBody>() {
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
     * Uses the same read, parse and dispatch steps as parsedata, and handles exceptions the same
     * way. Only the success callback differs: DeleteEntrySuccess receives the parsed object.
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
