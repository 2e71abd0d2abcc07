/*
 * Holds one body-measurement entry as strings for Gson: weight and height, each with its own unit
 * string, plus waist, bmi and fat. Nothing here converts units or computes bmi from weight and
 * height; all eight values are stored exactly as the caller sets them. Each field has a getter, a
 * setter and a chaining with-method that returns this.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeightRequest {

    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * The unit travels as a separate key, so weight "70" with weight_unit "kg" is written as two
     * JSON entries; leaving the unit null drops it under Gson defaults.
     */
    @SerializedName("weight_unit")
    @Expose
    private String weightUnit;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("height_unit")
    @Expose
    private String heightUnit;
    @SerializedName("waist")
    @Expose
    private String waist;
    /**
     * bmi is stored independently, so calling withWeight or withHeight later leaves the previous
     * bmi in the JSON until withBmi is called too.
     */
    @SerializedName("bmi")
    @Expose
    private String bmi;
    @SerializedName("fat")
    @Expose
    private String fat;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Returns this same object, so a chain like withWeight("70").withWeightUnit("kg") fills in a
     * single request.
     */
    public WeightRequest withDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public WeightRequest withWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public WeightRequest withWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
        return this;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public WeightRequest withHeight(String height) {
        this.height = height;
        return this;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public WeightRequest withHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
        return this;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public WeightRequest withWaist(String waist) {
        this.waist = waist;
        return this;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public WeightRequest withBmi(String bmi) {
        this.bmi = bmi;
        return this;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public WeightRequest withFat(String fat) {
        this.fat = fat;
        return this;
    }

}
