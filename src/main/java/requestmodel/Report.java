/*
 * One reported value under the JSON key value; withValue sets it and returns this for chaining.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Report withValue(String value) {
        this.value = value;
        return this;
    }

}
