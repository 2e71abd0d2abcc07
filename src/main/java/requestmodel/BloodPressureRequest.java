/*
 * Holds one blood-pressure reading as strings that Gson writes to and reads from JSON under the
 * snake_case keys given in each @SerializedName. Every field has a plain getter, a void setter and
 * a with-method that sets the same field and returns this, so calls chain on one instance, for
 * example new BloodPressureRequest().withSystolic("120").withDistolic("80").withHeartRate("72").
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BloodPressureRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("systolic")
    @Expose
    private String systolic;
    /**
     * The JSON key is the literal "distolic"; renaming this field or its accessors leaves the key
     * unchanged, while editing the annotation changes what gets sent.
     */
    @SerializedName("distolic")
    @Expose
    private String distolic;
    @SerializedName("heart_rate")
    @Expose
    private String heartRate;
    @SerializedName("note")
    @Expose
    private String note;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Sets the field on this same object and returns it rather than a copy, so every with-method
     * in a chain changes state that any earlier reference to the object also sees.
     */
    public BloodPressureRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getSystolic() {
        return systolic;
    }

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    public BloodPressureRequest withSystolic(String systolic) {
        this.systolic = systolic;
        return this;
    }

    public String getDistolic() {
        return distolic;
    }

    public void setDistolic(String distolic) {
        this.distolic = distolic;
    }

    public BloodPressureRequest withDistolic(String distolic) {
        this.distolic = distolic;
        return this;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public BloodPressureRequest withHeartRate(String heartRate) {
        this.heartRate = heartRate;
        return this;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public BloodPressureRequest withNote(String note) {
        this.note = note;
        return this;
    }

}
