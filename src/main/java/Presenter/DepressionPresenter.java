/*
 * Fetches and edits the depression questionnaire for a given sid through the shared ApiService,
 * and reports results to the IBloodView passed at construction. Each request shows the view's
 * loading bar first, and both Retrofit callbacks hide it before anything else. Responses carrying
 * StaticData's success or error code are read as JSON by parsedata. As a result, a fetch and an
 * edit both end in the same Success callback, or in Failed with the server's "message". Other
 * codes and transport failures end in Failed with a fixed string resource.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.Depression;
import requestmodel.DepressionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class DepressionPresenter extends BasePresenter {
    private String LOGTAG = DepressionPresenter.class.getName();
    /**
     * Target of every loading and result call; set once in the constructor and used from the
     * callbacks after each request returns.
     */
    private IBloodView iBloodView ;

    public DepressionPresenter(EHealthCareApp ehealthapp,  IBloodView ibloodview) {
        super(ehealthapp);
        this.iBloodView = ibloodview;
    }

    /**
     * No page number is sent; the sid alone selects what is fetched in one call.
     */
    public void GetDepressionList(String sid) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        final ApiService apiService= getApiService();
        Call<ResponseBody> depression = apiService.FetchDepressionList(sid);
        // Runs in the background; Retrofit on Android delivers both callbacks on the main thread,
        // so they can update the view directly.
        depression.enqueue(new Callback<ResponseBody>() {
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
                    // Any status other than the two parsed codes ends here without reading the
                    // body.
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
     * Shared by GetDepressionList and EditDepression, so the view's Success receives whichever
     * reply arrived and must tell them apart from the JSON itself. A body that fails to parse, or
     * an error body with no "message", is caught and only printed, leaving the view with no result
     * call.
     */
    void parsedata(InputStream inputStream, int statusCode) {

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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * update the depression report with its nine options
     * @param sid
     * @param option1
     * @param option2
     * @param option3
     * @param option4
     * @param option5
     * @param option6
     * @param option7
     * @param option8
     * @param option9
     */

    public void EditDepression(String sid,String option1,String option2,String option3,String option4,String option5,String option6,String option7,String option8,String option9) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));

        // Each of the nine answers is wrapped in its own Depression object, in argument order, so
        // option1 becomes element 0 and option9 element 8. Nothing here filters null or empty
        // answers, so the list always holds nine entries.
        List<Depression> OptionList = new ArrayList<>();

        OptionList.add(new Depression()
                .withOption(option1));

        OptionList.add(new Depression()
                .withOption(option2));

        OptionList.add(new Depression()
                .withOption(option3));

        OptionList.add(new Depression()
                .withOption(option4));
        OptionList.add(new Depression()
                .withOption(option5));

        OptionList.add(new Depression()
                .withOption(option6));
        OptionList.add(new Depression()
                .withOption(option7));

        OptionList.add(new Depression()
                .withOption(option8));

        OptionList.add(new Depression()
                .withOption(option9));
        // The whole list is sent as the report of a single request, so all nine answers travel
        // together in one call.
        DepressionRequest depressionrequestRequest = new DepressionRequest()
                .withReport(OptionList);
        final ApiService apiService= getApiService();
        Call<ResponseBody> edit_depresssion = apiService.EditDepression(sid,depressionrequestRequest);
        edit_depresssion.enqueue(new Callback<ResponseBody>() {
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
                    // Transport failures and unexpected codes both show this same fixed string.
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



}
