/*
 * Lists, adds and deletes annual physical entries through the app's ApiService and reports each
 * outcome to an IBloodView. Every public method shows the progress bar, enqueues an asynchronous
 * Retrofit call and returns; its callback hides the bar and branches on the HTTP status.
 * Success_Code and Error_Code bodies are parsed as JSON, by parsedata for list and add and by
 * parsedata_delete for delete. Deletions therefore reach DeleteEntrySuccess instead of Success.
 * Other statuses and transport failures show a fixed localized message for each operation.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.ColorectalRequest;

import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class AnnualPhysicalPresenter extends BasePresenter {

    private IBloodView iBloodView;
    private String LOGTAG = AnnualPhysicalPresenter.class.getName();

    public AnnualPhysicalPresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }

    /**
     * Requests one page of annual physical entries for sid; the page number is passed through to
     * the API unchanged.
     */
    public void AnnualPhysicalList(String sid, int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        retrofit2.Call<ResponseBody> annualphysicallist = apiService.fetch_annualphysical_list(sid, page);
        annualphysicallist.enqueue(new retrofit2.Callback<ResponseBody>() {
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
                    // Only unexpected statuses land here. The body is not read, so the user sees
                    // the generic list-failure text rather than any server message.
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_annualphysical_list_failed));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_annualphysical_list_failed));
            }
        });
    }

    /**
     * Turns the response body into a JSONObject and dispatches by status: Success_Code passes the
     * whole object to Success, and Error_Code passes its message string to Failed. Exceptions from
     * reading or parsing are only printed, which leaves the view without a result call after the
     * progress bar is gone.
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
     * Uses ColorectalRequest as the payload, filling only the timestamp and result. The response
     * then goes through parsedata, so a successful add is reported via Success, just like a list
     * fetch.
     */
    public void addAnnualPhysical(String sid, String current_time_stamp, String result) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ColorectalRequest colorectalRequest = new ColorectalRequest().withDateTime(current_time_stamp)
                .withResult(result);
        ApiService apiService = getApiService();
        retrofit2.Call<ResponseBody> addannualphysical = apiService.AddAnnualPhysical(sid, colorectalRequest);
        addannualphysical.enqueue(new retrofit2.Callback<ResponseBody>() {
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
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_annualphysical_failed));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_annualphysical_failed));
            }
        });
    }

    /**
     * Deletes the entry physical_id belonging to user_id; the two ids are also printed to standard
     * output before the request is built.
     */
    public void delete_entry(String user_id, String physical_id) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        System.out.println("user_id===" + user_id);
        System.out.println("physical_id===" + physical_id);

        ApiService apiService = getApiService();
        retrofit2.Call<ResponseBody> delete_physical = apiService.Delete_Physical_Entry(user_id, physical_id);
        delete_physical.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();
                                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                if (statusCode == StaticData.Success_Code) {

                    // Uses the delete-specific parser so the view can tell a completed deletion
                    // apart from a list or add result.
                    parsedata_delete(response.body().byteStream(), statusCode);

                } else if (statusCode == StaticData.Error_Code) {
                    parsedata_delete(response.body().byteStream(), statusCode);

                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.unable_to_delete_entry));

            }
        });
    }

    /**
     * Parses the same way as parsedata, except that a Success_Code object goes to
     * DeleteEntrySuccess. An Error_Code body still reports its message field through Failed, and
     * any exception is printed and swallowed.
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
