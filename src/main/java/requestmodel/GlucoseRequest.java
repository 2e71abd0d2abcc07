/*
 * Holds one glucose entry (date_time, glucose, hb and note) as strings that Gson maps to and from
 * JSON. Each field has a getter, a setter and a with-method that sets the field and returns this.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlucoseRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("glucose")
    @Expose
    private String glucose;
    @SerializedName("hb")
    @Expose
    private String hb;
    @SerializedName("note")
    @Expose
    private String note;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public GlucoseRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getGlucose() {
        return glucose;
    }

    public void setGlucose(String glucose) {
        this.glucose = glucose;
    }

    /**
     * Values are stored as given, so "" stays an empty string in the JSON, while null clears the
     * field and, under Gson defaults, drops the "glucose" key.
     */
    public GlucoseRequest withGlucose(String glucose) {
        this.glucose = glucose;
        return this;
    }

    public String getHb() {
        return hb;
    }

    public void setHb(String hb) {
        this.hb = hb;
    }

    public GlucoseRequest withHb(String hb) {
        this.hb = hb;
        return this;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public GlucoseRequest withNote(String note) {
        this.note = note;
        return this;
    }

}
