/*
 * Holds one medication entry (date_time, drug, dose and frequency) as strings for Gson. Dose and
 * frequency are free text, so no unit or schedule format is enforced here; a caller might pass
 * "500 mg" and "twice daily". Each field has a getter, a setter and a with-method returning this.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicationRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("drug")
    @Expose
    private String drug;
    @SerializedName("dose")
    @Expose
    private String dose;
    @SerializedName("frequency")
    @Expose
    private String frequency;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Mutates this object and returns it, so a chain such as withDrug(...).withDose(...) builds a
     * single request.
     */
    public MedicationRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getDrug() {
        return drug;
    }

    public void setDrug(String drug) {
        this.drug = drug;
    }

    public MedicationRequest withDrug(String drug) {
        this.drug = drug;
        return this;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public MedicationRequest withDose(String dose) {
        this.dose = dose;
        return this;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public MedicationRequest withFrequency(String frequency) {
        this.frequency = frequency;
        return this;
    }

}
