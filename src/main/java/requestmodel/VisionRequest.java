/*
 * Holds one vision entry (date_time, vision, vision_providor and note) as strings that Gson maps
 * to and from JSON. Each field has a getter, a setter and a with-method that sets the field on
 * this instance and returns it.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisionRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("vision")
    @Expose
    private String vision;
    /**
     * The JSON key is the literal "vision_providor", and the Java field and accessors use the same
     * spelling, so callers must use withVisionProvidor.
     */
    @SerializedName("vision_providor")
    @Expose
    private String visionProvidor;
    @SerializedName("note")
    @Expose
    private String note;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public VisionRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getVision() {
        return vision;
    }

    public void setVision(String vision) {
        this.vision = vision;
    }

    public VisionRequest withVision(String vision) {
        this.vision = vision;
        return this;
    }

    public String getVisionProvidor() {
        return visionProvidor;
    }

    public void setVisionProvidor(String visionProvidor) {
        this.visionProvidor = visionProvidor;
    }

    public VisionRequest withVisionProvidor(String visionProvidor) {
        this.visionProvidor = visionProvidor;
        return this;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public VisionRequest withNote(String note) {
        this.note = note;
        return this;
    }

}
