/*
 * Lists, adds and deletes blood pressure readings through the app's ApiService and reports the
 * outcomes to an IBloodView. Each public method shows the progress bar, enqueues an asynchronous
 * Retrofit call and returns; the callback hides the bar and branches on the HTTP status. Bodies
 * for Success_Code and Error_Code are parsed as JSON, by parsedata for list and add and by
 * parsedata_delete for delete. Other statuses, or transport failures, show a fixed localized
 * message for that operation.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.BloodPressureRequest;

import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class BloodPressurePresenter extends BasePresenter{

    private IBloodView iBloodView;
    private String LOGTAG = WeightPresenter.class.getName();

    public BloodPressurePresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }

    /**
     * Fetches one page of readings for sid; the page index goes to the API as given.
     */
    public void BloodPressurelist(String sid, int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        retrofit2.Call<ResponseBody> bloodpressurelist = apiService.fetchbloodpressure_list(sid, page);
        bloodpressurelist.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                // The bar is cleared first, so that every branch below leaves no spinner showing,
                // including unexpected statuses.
                iBloodView.hideLoadingProgressBar();
                                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_bloodpressure_list_failed));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_bloodpressure_list_failed));
            }
        });
    }

    /**
     * Reads the stream to a string and parses a single JSONObject. Success_Code forwards the
     * object to Success, and Error_Code forwards its message field to Failed. A read, parse or
     * missing-message exception is only printed, so the view then receives neither call.
     */
    void parsedata(InputStream inputStream, int statusCode) {
        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            JSONObject object = new JSONObject(text);

            if (statusCode == StaticData.Success_Code) {
                iBloodView.Success(object);
            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(object.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the timestamp, systolic, destolic, heartrate and note strings into a
     * BloodPressureRequest and posts it for sid; the values are sent as given, with no checks
     * here. The response shares parsedata with the list fetch, so a successful add is reported
     * through Success.
     */
    public void addBloodPressure(String sid, String current_time_stamp, String systolic, String destolic, String heartrate, String note) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        BloodPressureRequest bloodpressurerequest = new BloodPressureRequest().withDateTime(current_time_stamp)
                .withSystolic(systolic)
                .withDistolic(destolic)
                .withHeartRate(heartrate)
                .withNote(note);
        ApiService apiService = getApiService();
        retrofit2.Call<ResponseBody> addbloodpressure = apiService.addbloodpressure(sid, bloodpressurerequest);
        addbloodpressure.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {

                    parsedata(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);

                } else {
                    // Statuses other than the two handled codes are not parsed; the fixed
                    // add-failure string is shown instead.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_bloodpressure_failed));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_bloodpressure_failed));
            }
        });
    }

    /**
     * Deletes reading bloodpressure_id for user_id and reports success through DeleteEntrySuccess,
     * via parsedata_delete rather than Success.
     */
    public void delete_entry(String user_id, String bloodpressure_id) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        ApiService apiService = getApiService();
        retrofit2.Call<ResponseBody> delete_bloodpressure = apiService.Delete_BloodPressure_Entry(user_id, bloodpressure_id);
        delete_bloodpressure.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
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

            // Called when the request could not complete, for example when there is no connection;
            // it shows the same message as an unexpected status.
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));

            }
        });
    }

    /**
     * Works like parsedata, but sends a Success_Code object to DeleteEntrySuccess, which keeps
     * delete results separate from list and add results on the shared view. Exceptions are printed
     * and swallowed.
     */
    void parsedata_delete(InputStream inputStream, int statusCode) {
        try {
            String text = Utills.convertStreamToString(inputStream);
            Log.d("Result", "text = " + text);
            JSONObject object = new JSONObject(text);
            if (statusCode == StaticData.Success_Code) {
                iBloodView.DeleteEntrySuccess(object);
            } else if (statusCode == StaticData.Error_Code) {
                iBloodView.Failed(object.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
