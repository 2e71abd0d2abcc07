/*
 * Declares the Retrofit HTTP endpoints of a health-records backend as one interface, and
 * EHealthCareApp turns it into a working client with retrofit.create. Most record types follow the
 * same three calls. An add POSTs a JSON body, a list GETs one page by number, and a delete GETs
 * with the entry id in the path. Every call carries the SID value as a path segment. Each method
 * returns an unexecuted Call whose raw ResponseBody the caller must execute or enqueue and then
 * parse itself. Login, register and password reset share one request type.
 */
package callevan;

import okhttp3.ResponseBody;

import requestmodel.AdultVaccineRequest;
import requestmodel.BloodPressureRequest;
import requestmodel.CholesterolRequest;
import requestmodel.ColorectalRequest;
import requestmodel.DepressionRequest;
import requestmodel.GlucoseRequest;
import requestmodel.MedicationRequest;
import requestmodel.ReportRequest;
import requestmodel.SignUpRequest;
import requestmodel.TuberCulosisRequest;
import requestmodel.VisionRequest;
import requestmodel.WeightRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    //login and register
    @Headers("content-type: application/json")
    @POST("/login")
    Call<ResponseBody> login(@Body SignUpRequest request);

    /**
     * Sends the same SignUpRequest type as login and register, so the caller fills only the fields
     * this endpoint needs.
     */
    @Headers("content-type: application/json")
    @POST("/forget_password")
    Call<ResponseBody> forget_emailaddress(@Body SignUpRequest request);

    /**
     * Registration uses the same JSON content-type header and SignUpRequest body as login.
     */
    @Headers("content-type: application/json")
    @POST("/register")
    Call<ResponseBody> register(@Body SignUpRequest request);

    //All Disease List...........
    @GET("/diseasedata/{SID}")
    Call<ResponseBody> fetch_All_Disease_List(@Path("SID") String SID);

    //Adult Vaccine
    @Headers("content-type: application/json")
    @POST("/add_vaccines_adult/{SID}")
    Call<ResponseBody> AddAdultVaccine(@Path("SID") String SID, @Body AdultVaccineRequest request);

    /**
     * Unlike most record lists this fetch takes no page number, so the server decides how much it
     * returns in one response.
     */
    @GET("/vaccines_adult/{SID}")
    Call<ResponseBody> fetch_adult_vaccine_list(@Path("SID") String SID);

    //Child Vaccine
    @Headers("content-type: application/json")
    @POST("/add_vaccines_child/{SID}")
    Call<ResponseBody> AddChildVaccine(@Path("SID") String SID, @Body AdultVaccineRequest request);

    /**
     * The child vaccine add above reuses AdultVaccineRequest as its body, and this list is unpaged
     * like the adult one.
     */
    @GET("/vaccines_child/{SID}")
    Call<ResponseBody> fetch_child_vaccine_list(@Path("SID") String SID);

    //Memmogram
    @Headers("content-type: application/json")
    @POST("/add_memmogram/{SID}")
    Call<ResponseBody> AddMammogram(@Path("SID") String SID, @Body ColorectalRequest request);

    /**
     * Retrofit URL-encodes the path values by default. For example, SID "abc" with page_no 2
     * becomes the request /memmogram/abc/2. The server path spelling, not the method name, decides
     * which endpoint is hit.
     */
    @GET("/memmogram/{SID}/{page_no}")
    Call<ResponseBody> MammoGramList(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletion is a GET with the entry id in the path rather than a DELETE request, and the id is
     * passed as a String.
     */
    @GET("/delete_memmogram/{SID}/{id}")
    Call<ResponseBody> Delete_MammoGram_Entry(@Path("SID") String SID, @Path("id") String id);

    //Tuberculosic
    @Headers("content-type: application/json")
    @POST("/add_tuberculosic/{SID}")
    Call<ResponseBody> AddTuberCulosis(@Path("SID") String SID, @Body TuberCulosisRequest request);

    /**
     * Paged list of tuberculosis entries; page_no is an int written straight into the path.
     */
    @GET("/tuberculosic/{SID}/{page_no}")
    Call<ResponseBody> fetch_tuberculosis_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Removes one tuberculosis entry by its id under the given SID.
     */
    @GET("/delete_tuberculosic/{SID}/{id}")
    Call<ResponseBody> Delete_Tuberculosis_Entry(@Path("SID") String SID, @Path("id") String id);


    //Osteoporosis
    @Headers("content-type: application/json")
    @POST("/add_osteoporosis/{SID}")
    Call<ResponseBody> addosteporosis(@Path("SID") String SID, @Body ColorectalRequest request);

    /**
     * Osteoporosis entries are added with ColorectalRequest, a body type shared by several
     * screening records in this interface.
     */
    @GET("/osteoporosis/{SID}/{page_no}")
    Call<ResponseBody> FetchOsteporosisList(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Removes one osteoporosis entry by id.
     */
    @GET("/delete_osteoporosis/{SID}/{id}")
    Call<ResponseBody> Delete_Osteporosis_Entry(@Path("SID") String SID, @Path("id") String id);

    /**
     * This is the only update endpoint among the paged record types. Interface methods are
     * implicitly public, so the explicit modifier changes nothing.
     */
    @Headers("content-type: application/json")
    @POST("/update_colorectal/{SID}")
    public Call<ResponseBody> UpdateColorectal(@Path("SID") String SID, @Body ColorectalRequest request);


    //Anunal Physical
    @Headers("content-type: application/json")
    @POST("/add_annual_physics/{SID}")
    Call<ResponseBody> AddAnnualPhysical(@Path("SID") String SID, @Body ColorectalRequest request);

    /**
     * The annual physical add above also sends a ColorectalRequest body; this fetches one page of
     * those entries.
     */
    @GET("/annual_physics/{SID}/{page_no}")
    Call<ResponseBody> fetch_annualphysical_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one annual physical entry by id.
     */
    @GET("/delete_annual_physics/{SID}/{id}")
    Call<ResponseBody> Delete_Physical_Entry(@Path("SID") String SID, @Path("id") String id);

    //Cervical_cancer_entry
    @Headers("content-type: application/json")
    @POST("/add_cervical_cancer_result/{SID}")
    Call<ResponseBody> AddCervicalCancer(@Path("SID") String SID, @Body ColorectalRequest request);

    /**
     * Cervical cancer results are added with the shared ColorectalRequest body; this returns one
     * page of them.
     */
    @GET("/cervical_cancer_results/{SID}/{page_no}")
    Call<ResponseBody> fetch_cervical_cancer_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one cervical cancer result by id.
     */
    @GET("/delete_cervical_cancer/{SID}/{id}")
    Call<ResponseBody> Delete_cervical_cancer_Entry(@Path("SID") String SID, @Path("id") String id);

    ////Prostate_cancer_list
    @Headers("content-type: application/json")
    @POST("/add_prostate_cancer_result/{SID}")
    Call<ResponseBody> AddProstateCancer(@Path("SID") String SID, @Body ColorectalRequest request);

    /**
     * Prostate cancer results are also added with ColorectalRequest; this returns one page of
     * them.
     */
    @GET("/prostate_cancer_results/{SID}/{page_no}")
    Call<ResponseBody> fetch_prostate_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one prostate cancer result by id.
     */
    @GET("/delete_prostate_cancer/{SID}/{id}")
    Call<ResponseBody> Delete_ProstateCancer_Entry(@Path("SID") String SID, @Path("id") String id);

    ////Cholestrol_list
    @Headers("content-type: application/json")
    @POST("/add_cholesterol/{SID}")
    Call<ResponseBody> AddCholesterol(@Path("SID") String SID, @Body CholesterolRequest request);

    /**
     * Paged cholesterol list, matching entries added with CholesterolRequest.
     */
    @GET("/cholesterol/{SID}/{page_no}")
    Call<ResponseBody> fetchcholesterol_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one cholesterol entry by id.
     */
    @GET("/delete_cholesterol/{SID}/{id}")
    Call<ResponseBody> Delete_Cholesterol_Entry(@Path("SID") String SID, @Path("id") String id);

    ////BLood Pressure_list
    @Headers("content-type: application/json")
    @POST("/add_blood_pressure/{SID}")
    Call<ResponseBody> addbloodpressure(@Path("SID") String SID, @Body BloodPressureRequest request);

    /**
     * Paged blood pressure list, matching entries added with BloodPressureRequest.
     */
    @GET("/blood_pressure/{SID}/{page_no}")
    Call<ResponseBody> fetchbloodpressure_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one blood pressure entry by id.
     */
    @GET("/delete_blood_pressure/{SID}/{id}")
    Call<ResponseBody> Delete_BloodPressure_Entry(@Path("SID") String SID, @Path("id") String id);

    ////Glusose_list
    @Headers("content-type: application/json")
    @POST("/add_glucose/{SID}")
    Call<ResponseBody> addglucose(@Path("SID") String SID, @Body GlucoseRequest request);

    /**
     * Paged glucose list, matching entries added with GlucoseRequest.
     */
    @GET("/glucose/{SID}/{page_no}")
    Call<ResponseBody> fetchglucose_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one glucose entry by id.
     */
    @GET("/delete_glucose/{SID}/{id}")
    Call<ResponseBody> Delelete_Glucose_Entry(@Path("SID") String SID, @Path("id") String id);

    ////Weight_list
    @Headers("content-type: application/json")
    @POST("/add_weight/{SID}")
    Call<ResponseBody> addweight(@Path("SID") String SID, @Body WeightRequest request);

    /**
     * Paged weight list, matching entries added with WeightRequest.
     */
    @GET("/weight/{SID}/{page_no}")
    Call<ResponseBody> fetchweight_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one weight entry by id.
     */
    @GET("/delete_weight/{SID}/{id}")
    Call<ResponseBody> Delete_Weight_Entry(@Path("SID") String SID, @Path("id") String id);

    //    /Cognitive List
    @Headers("content-type: application/json")
    @POST("/update_cognitive/{SID}")
    Call<ResponseBody> EditCognitive(@Path("SID") String SID, @Body ReportRequest request);

    /**
     * Cognitive records have only an update POST and this unpaged fetch; no add or delete endpoint
     * is declared for them.
     */
    @GET("/cognitive/{SID}")
    Call<ResponseBody> FetchCognitiveList(@Path("SID") String SID);

    //depression list
    @Headers("content-type: application/json")
    @POST("/update_depression/{SID}")
    Call<ResponseBody> EditDepression(@Path("SID") String SID, @Body DepressionRequest request);

    /**
     * Depression records work like cognitive ones: an update POST with DepressionRequest and this
     * unpaged fetch.
     */
    @GET("/depression/{SID}")
    Call<ResponseBody> FetchDepressionList(@Path("SID") String SID);

    //Medication
    @Headers("content-type: application/json")
    @POST("/add_madication/{SID}")
    Call<ResponseBody> addMedication(@Path("SID") String SID, @Body MedicationRequest request);

    /**
     * The server paths for medications are spelled "madication", and requests must use that
     * spelling to match.
     */
    @GET("/madications/{SID}/{page_no}")
    Call<ResponseBody> MedicationList(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one medication entry by id.
     */
    @GET("/delete_madication/{SID}/{id}")
    Call<ResponseBody> Delete_Medication_Entry(@Path("SID") String SID, @Path("id") String id);

    ////Vision_entry
    @Headers("content-type: application/json")
    @POST("/add_vision/{SID}")
    Call<ResponseBody> addvisionscreening(@Path("SID") String SID, @Body VisionRequest request);

    /**
     * Paged vision screening list, matching entries added with VisionRequest.
     */
    @GET("/visions/{SID}/{page_no}")
    Call<ResponseBody> fetch_vision_list(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one vision entry by id.
     */
    @GET("/delete_vision/{SID}/{id}")
    Call<ResponseBody> Delete_Vision_Entry(@Path("SID") String SID, @Path("id") String id);

    //Colorectar
    @Headers("content-type: application/json")
    @POST("/add_colorectal/{SID}")
    Call<ResponseBody> addcolorectal(@Path("SID") String SID, @Body ColorectalRequest request);

    /**
     * Paged colorectal list; entries are created by addcolorectal and changed by UpdateColorectal.
     */
    @GET("/colorectal/{SID}/{page_no}")
    Call<ResponseBody> fetch_colorectallist(@Path("SID") String SID, @Path("page_no") int page_no);

    /**
     * Deletes one colorectal entry by id.
     */
    @GET("/delete_colorectal/{SID}/{id}")
    Call<ResponseBody> Delete_Colorectal_Entry(@Path("SID") String SID, @Path("id") String id);
}
