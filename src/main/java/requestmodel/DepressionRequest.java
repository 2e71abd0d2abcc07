/*
 * Wraps a list of Depression entries under the JSON key "report". The list starts as null, so
 * Gson's default settings leave the key out until a list is set, and getReport hands back the same
 * list reference that was stored.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepressionRequest {

    @SerializedName("report")
    @Expose
    private List<Depression> report = null;

    public List<Depression> getReport() {
        return report;
    }

    public void setReport(List<Depression> report) {
        this.report = report;
    }

    public DepressionRequest withReport(List<Depression> report) {
        this.report = report;
        return this;
    }


}
