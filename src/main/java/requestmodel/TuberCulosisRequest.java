/*
 * Holds one tuberculosis screening entry (date_time, ppd and xray) as strings that Gson maps to
 * JSON. Each field has a getter, a setter and a with-method that returns this for chaining.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TuberCulosisRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    /**
     * The field and its JSON key are both "ppd"; the value is passed through as text with no
     * format check.
     */
    @SerializedName("ppd")
    @Expose
    private String ppd;
    @SerializedName("xray")
    @Expose
    private String xray;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public TuberCulosisRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getPpd() {
        return ppd;
    }

    public void setPpd(String ppd) {
        this.ppd = ppd;
    }

    public TuberCulosisRequest withPpd(String ppd) {
        this.ppd = ppd;
        return this;
    }

    public String getXray() {
        return xray;
    }

    public void setXray(String xray) {
        this.xray = xray;
    }

    public TuberCulosisRequest withXray(String xray) {
        this.xray = xray;
        return this;
    }

}
