/*
 * Holds one colorectal screening entry (date_time, result, doctor_name, blood_testing and
 * hemogard) as strings that Gson maps to and from JSON. As in the other request classes, each
 * field has a getter, a setter and a with-method that mutates this instance and returns it for
 * chaining.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorectalRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    /**
     * The Java name keeps the underscore form of its JSON key, so its accessors are
     * getBlood_testing, setBlood_testing and withBlood_testing, and tools that derive property
     * names from getters see "blood_testing".
     */
    @SerializedName("blood_testing")
    @Expose
    private String blood_testing;
    @SerializedName("hemogard")
    @Expose
    private String hemogard;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Under Gson's default settings a field still null at serialization is omitted, so an entry
     * built only with withDateTime produces JSON with just "date_time".
     */
    public ColorectalRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ColorectalRequest withResult(String result) {
        this.result = result;
        return this;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public ColorectalRequest withDoctorName(String doctorName) {
        this.doctorName = doctorName;
        return this;
    }

    public String getBlood_testing() {
        return blood_testing;
    }

    public void setBlood_testing(String blood_testing) {
        this.blood_testing = blood_testing;
    }

    public ColorectalRequest withBlood_testing(String blood_testing) {
        this.blood_testing = blood_testing;
        return this;
    }

    public String getHemogard() {
        return hemogard;
    }

    public void setHemogard(String hemogard) {
        this.hemogard = hemogard;
    }

    public ColorectalRequest withHemogard(String hemogard) {
        this.hemogard = hemogard;
        return this;
    }

}
