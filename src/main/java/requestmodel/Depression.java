/*
 * Carries the single answer of a depression entry under the JSON key option; withOption sets it
 * and returns this for chaining.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Depression {

    @SerializedName("option")
    @Expose
    private String option;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public Depression withOption(String option) {
        this.option = option;
        return this;
    }

}
