/*
 * Carries one adult vaccine entry for Gson, whose @SerializedName values date_time, place and type
 * are its JSON keys. Each field has a plain setter and a with-method that sets the same field and
 * returns this, so a whole request can be built in one chained expression.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdultVaccineRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("place")
    @Expose
    private String place;
    @SerializedName("type")
    @Expose
    private String type;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public AdultVaccineRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public AdultVaccineRequest withPlace(String place) {
        this.place = place;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AdultVaccineRequest withType(String type) {
        this.type = type;
        return this;
    }

}
