/*
 * Carries one cholesterol panel (date_time, cholesterol, hdl, tryglycerides and ldl) as strings
 * for Gson to map to and from JSON. Readings are kept as text, so a value such as "190" is written
 * in quotes and nothing here parses or range-checks it. Each field has a getter, a setter and a
 * chaining with-method that returns this.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CholesterolRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("cholesterol")
    @Expose
    private String cholesterol;
    @SerializedName("hdl")
    @Expose
    private String hdl;
    /**
     * The JSON key stays "tryglycerides" exactly as written here, independent of the Java field
     * name.
     */
    @SerializedName("tryglycerides")
    @Expose
    private String tryglycerides;
    @SerializedName("ldl")
    @Expose
    private String ldl;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public CholesterolRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(String cholesterol) {
        this.cholesterol = cholesterol;
    }

    public CholesterolRequest withCholesterol(String cholesterol) {
        this.cholesterol = cholesterol;
        return this;
    }

    public String getHdl() {
        return hdl;
    }

    public void setHdl(String hdl) {
        this.hdl = hdl;
    }

    public CholesterolRequest withHdl(String hdl) {
        this.hdl = hdl;
        return this;
    }

    public String getTryglycerides() {
        return tryglycerides;
    }

    public void setTryglycerides(String tryglycerides) {
        this.tryglycerides = tryglycerides;
    }

    public CholesterolRequest withTryglycerides(String tryglycerides) {
        this.tryglycerides = tryglycerides;
        return this;
    }

    public String getLdl() {
        return ldl;
    }

    public void setLdl(String ldl) {
        this.ldl = ldl;
    }

    public CholesterolRequest withLdl(String ldl) {
        this.ldl = ldl;
        return this;
    }

}
