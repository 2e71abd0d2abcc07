/*
 * Runs the weight screen's network calls (a paged list fetch, adding a weight record and deleting
 * one), each queued asynchronously through the shared ApiService with results sent to an
 * IWeightView. Each public method shows a progress bar, enqueues its call and hides the bar in
 * whichever callback fires. Bodies returned with the success or error code are parsed as JSON and
 * routed to a view callback. Other codes and transport failures produce a fixed localized message.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IWeightView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.WeightRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class WeightPresenter extends BasePresenter {
    private String LOGTAG = WeightPresenter.class.getName();

    /**
     * The single view that every request in this presenter reports to; it is fixed at
     * construction.
     */
    private IWeightView iWeightView;

    public WeightPresenter(EHealthCareApp ehealthapp, IWeightView iWeightView) {
        super(ehealthapp);
        this.iWeightView = iWeightView;
    }

    /**
     * Queues the fetch for one page of weight entries and returns at once; results arrive only
     * through the view callbacks.
     */
    public void weightlist(String sid, int page) {
        iWeightView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = this.getApiService();
        Call<ResponseBody> weightlist = apiService.fetchweight_list(sid, page);
        weightlist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iWeightView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // The success and error codes both carry a JSON body, so both are passed to
                // parsedata, which branches on the same code again.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iWeightView.Failed(getAppContext().getResources().getString(R.string.fetch_weight_list_failed));

                }

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iWeightView.hideLoadingProgressBar();
                iWeightView.Failed(getAppContext().getResources().getString(R.string.fetch_weight_list_failed));

            }
        });
    }

    /**
     * Converts the stream to text and parses a JSON object from it. On success the whole object
     * goes to SuccessWeight; on the error code only its "message" string goes to Failed. Invalid
     * JSON or a missing "message" key is only printed, so the view gets no outcome after the bar
     * was hidden.
     */
    void parsedata(InputStream is, final int statusCode) {
        try {
            String text = Utills.convertStreamToString(is);
            Log.d("Result", "text = " + text);
            JSONObject json = new JSONObject(text);
            if (statusCode == StaticData.Success_Code) {
                iWeightView.SuccessWeight(json);
            } else if (statusCode == StaticData.Error_Code) {
                iWeightView.Failed(json.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All values arrive as strings, and BMI is supplied by the caller rather than computed here.
     * The weight_height argument is the one passed to withHeightUnit.
     */
    public void addweight(String sid, String current_time_stamp, String weight_unit, String weight_height, String weight, String height, String bmi) {
        iWeightView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        WeightRequest weightrequest = new WeightRequest()
                .withDateTime(current_time_stamp)
                .withWeightUnit(weight_unit)
                .withHeightUnit(weight_height)
                .withWeight(weight)
                .withHeight(height)
                .withBmi(bmi);
        ApiService apiService = this.getApiService();

        Call<ResponseBody> addweight = apiService.addweight(sid, weightrequest);
        addweight.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iWeightView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {
                    // Add results reuse parsedata, so a saved record is reported through
                    // SuccessWeight just like a list page.
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iWeightView.Failed(getAppContext().getResources().getString(R.string.add_weight_failed));

                }

            }

            // Fires when no HTTP response arrived, for example when the request could not be sent,
            // and reports the fixed add-weight failure text.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iWeightView.hideLoadingProgressBar();
                iWeightView.Failed(getAppContext().getResources().getString(R.string.add_weight_failed));

            }
        });
    }

    /**
     * Removes one weight entry by user id and entry id; both ids are printed to standard output
     * before the request is queued.
     */
    public void delete_entry(String user_id, String weight_id) {
        iWeightView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        System.out.println("user_id==="+user_id);
        System.out.println("weight_id==="+weight_id);
        ApiService apiService = this.getApiService();
        Call<ResponseBody> delete_weight = apiService.Delete_Weight_Entry(user_id, weight_id);
        delete_weight.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iWeightView.hideLoadingProgressBar();
                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Delete responses go to parsedata_delete so that a successful delete reaches
                // DeleteEntrySuccess instead of SuccessWeight.
                if (statusCode == StaticData.Success_Code) {
                    parsedata_delete(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata_delete(response.body().byteStream(), statusCode);
                } else {
                    iWeightView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));

                }

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iWeightView.hideLoadingProgressBar();
                iWeightView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));

            }
        });
    }

    /**
     * Works like parsedata but routes success to DeleteEntrySuccess; a body that fails to parse is
     * only printed and produces no view callback.
     */
    void parsedata_delete(InputStream is, final int statusCode){
        try {
            String text = Utills.convertStreamToString(is);
            Log.d("Result", "text = " + text);
            JSONObject json = new JSONObject(text);
            if (statusCode == StaticData.Success_Code) {
                iWeightView.DeleteEntrySuccess(json);

            } else if (statusCode == StaticData.Error_Code) {
                iWeightView.Failed(json.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
