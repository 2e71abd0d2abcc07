/*
 * Drives the medication screens: each public method puts up a please-wait message, enqueues one
 * request on the ApiService supplied by BasePresenter, and reports back to the IBloodView held
 * since construction. Listing and adding share parsedata, which sends a recognized success body to
 * Success. Deleting uses parsedata_delete, which sends it to DeleteEntrySuccess. Error_Code
 * replies surface the server's "message" field. Unrecognized codes and transport failures surface
 * a fixed localized string chosen per operation.
 */
package Presenter;

import android.util.Log;

import com.zalderel.R;

import interfaces.IBloodView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import requestmodel.MedicationRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callevan.ApiService;
import callevan.EHealthCareApp;

import utills.StaticData;
import utills.Utills;

public class MedicationPresenter extends BasePresenter {
    private String LOGTAG = MedicationPresenter.class.getName();
    /**
     * The only target for results. Every callback below dereferences it directly, so it must be
     * set before any request method is called.
     */
    private IBloodView iBloodView;

    public MedicationPresenter(EHealthCareApp ehealthapp, IBloodView iBloodView) {
        super(ehealthapp);
        this.iBloodView = iBloodView;
    }


    /**
     * Fetches one page of medications for sid, and the outcome arrives asynchronously through the
     * view. Calling this again while a request is pending starts a second independent call and a
     * second spinner request.
     */
    public void MedicationList(String sid,int page) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        ApiService apiService = getApiService();
        Call<ResponseBody> medicationlist = apiService.MedicationList(sid,page);
        medicationlist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Clearing the spinner first guarantees it goes away whatever branch follows, even
                // if parsing later throws.
                iBloodView.hideLoadingProgressBar();

                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);
                // Only the two StaticData codes have their body parsed, and parsedata decides
                // between Success and Failed from the same code. Any other code, for example a
                // redirect or a server error not equal to Error_Code, shows the fixed
                // medication-list failure text.
                if (statusCode == StaticData.Success_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else if (statusCode == StaticData.Error_Code) {
                    parsedata(response.body().byteStream(), statusCode);
                } else {
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_medication_list_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.fetch_medication_list_failed));
            }
        });
    }

    /**
     * Converts the stream to text with Utills, builds a JSONObject and hands it to the view
     * according to statusCode. A stream that cannot be read, text that is not a JSON object, or an
     * error body without "message" ends in printStackTrace only. The view then receives no result
     * callback.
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
     * Builds a MedicationRequest from the timestamp, dose, drug and frequency in builder style,
     * and posts it for sid. The strings are passed as given with no checks here. A successful
     * reply is delivered through Success, like the list.
     */
    public void addMedication(String sid, String current_time_stamp, String dose, String drug, String frequency) {
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        MedicationRequest medicationresult = new MedicationRequest().withDateTime(current_time_stamp).withDose(dose).withDrug(drug).withFrequency(frequency);
        ApiService apiService = getApiService();
        Call<ResponseBody> medication_result = apiService.addMedication(sid,medicationresult);
        medication_result.enqueue(new Callback<ResponseBody>() {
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
                    iBloodView.Failed(getAppContext().getResources().getString(R.string.add_medication_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iBloodView.hideLoadingProgressBar();
                iBloodView.Failed(getAppContext().getResources().getString(R.string.add_medication_failed));
            }
        });
    }

    /**
     * Deletes one medication entry by user id and entry id. Both ids are echoed to standard output
     * before the request is sent.
     */
    public void delete_entry(String user_id,String medication_id){
        iBloodView.showLoadingProgressBar(getAppContext().getResources().getString(R.string.please_wait));
        System.out.println("user_id==="+user_id);
        System.out.println("medicationn_id==="+medication_id);

        ApiService apiService = getApiService();
        Call<ResponseBody> delete_medication = apiService.Delete_Medication_Entry(user_id,medication_id);

        delete_medication.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                iBloodView.hideLoadingProgressBar();

                Log.d(LOGTAG, "get data : " + response.body());
                int statusCode = response.code();
                Log.d(LOGTAG, "statusCode : " + statusCode);

                // The delete path parses with parsedata_delete, so a successful delete reaches
                // DeleteEntrySuccess rather than Success.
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
     * Follows the same steps and exception handling as parsedata, but on Success_Code it calls
     * DeleteEntrySuccess with the parsed body.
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
