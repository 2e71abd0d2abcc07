/*
 * Wraps a list of Report objects under the JSON key report; the list reference is stored as given,
 * so later changes to that list show in the request.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportRequest {

    @SerializedName("report")
    @Expose
    private List<Report> report;

    public List<Report> getReport() {
        return report;
    }

    public void setReport(List<Report> report) {
        this.report = report;
    }

    public ReportRequest withReport(List<Report> report) {
        this.report = report;
        return this;
    }

}
