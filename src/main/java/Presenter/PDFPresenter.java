/*
 * Fetches every disease record for one user, in a single request with no page number, and gives
 * the parsed JSON to an IBloodView, apparently as input for a generated report. The request shows
 * a please-wait message, is enqueued on the ApiService from BasePresenter, and hides the message
 * when its callback runs. Bodies with StaticData.Success_Code or StaticData.Error_Code go through
 * parsedata. Other codes and failed calls show the report-failed text.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class PDFPresenter extends BasePresenter {
    private String LOGTAG = ChildVaccinePresenter.class.getName();
    private IBloodView iBloodView;

    public PDFPresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }


    /**
     * Requests all disease data for sid in one call. The result reaches the view asynchronously as
     * Success(json) or Failed(message).
     */
    public void FetchAllDiseaseList(String sid) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        Call<ResponseBody> disease_list = apiService.fetch_All_Disease_List(sid);
        disease_list.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();

                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // For either recognized code the body is parsed, and parsedata chooses Success or
                // Failed by the same code. Any other code shows the fixed generate-report failure
                // text.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.generate_report_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.generate_report_failed));
            }
        });
    }

    /**
     * Reads the body as text, parses it as one JSONObject and dispatches by statusCode. If any
     * step throws, the exception is printed and the view receives no result after its spinner was
     * hidden.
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

}
