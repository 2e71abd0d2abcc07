/*
 * Holds one flat health-tracking record as public String fields, grouped by the comments into
 * weight, blood pressure, glucose, vision, colorectal, annual physical, screening, cholesterol,
 * medication, tuberculosis, mammogram, depression and history sets, most with their own date-time
 * and id. Nothing is parsed or checked, so numbers and dates stay text. The copy constructor
 * duplicates a record field by field, and the empty constructor leaves every field null for
 * callers to fill.
 */
package model;

public class InfoHome {

    //Weight Tracker
    public String weight;
    /**
     * Values are raw text, so any arithmetic must parse them first and cope with null or
     * non-numeric strings.
     */
    public String height;
    public String waist;
    public String fat;
    public String bmi;
    public String date_time_weight;
    //END

    public String weight_unit;
    /**
     * Units sit apart from the values, so weight must be paired with weight_unit and height with
     * height_unit when shown or converted.
     */
    public String height_unit;
    /**
     * Each group has its own id, so one InfoHome can carry identifiers for several groups at once,
     * and a null id only means that group is unset.
     */
    public String weight_id;


    //BloodPressure
    public String systolic;
    /**
     * Comparing systolic against distolic needs numeric parsing, and note here is separate from
     * glucose_note and vision_note, so filling one group's text leaves the others untouched.
     */
    public String distolic;
    public String heart_rate;
    public String note;
    public String date_time_bloodpressure;
    public String bloodpressure_id;
    //END

    //Glucose Tracker
    public String glucose;
    public String hb;
    public String glucose_note;
    public String date_time_glucose;
    public String glucose_id;
    //END

    //Vision Tracker
    public String vision;
    public String vision_provider;
    public String vision_note;
    public String date_time_vision;
    public String vision_id;
    //END

    //Colorectal Tracker
    public String result;
    public String doctor_name;
    public String date_time_colorectal;
    public String blood_testing_result;
    public String hemogard_result;
    public String colorectal_id;
    //END

    //Annual Physical
    public String annual_physical_result;
    public String date_time_annualphysical;
    public String physical_id;
    //END

    //Osteporosis Testing
    public String osteporosis_result;
    public String date_time_osteporosis;
    public String osteporosis_id;
    //Cervical Cancer
    public String cervicalcancer_result;
    public String date_time_cervicalcancer;
    public String cervicalcancer_id;
    //Prostate Cancer
    public String prostate_result;
    public String date_time_prostate;
    public String prostate_cancer_id;
    //Cholesterol
    public String cholesterol;
    public String date_time_cholesterol;
    public String hdl;
    public String ldl;
    public String tryglycerides;
    public String cholesterol_id;
    //Medication
    public String date_time_medication;
    public String dose;
    public String drug;
    public String frequency;
    public String medication_id;
    //Tuberculosis
    public String tuberculosis_date_time;
    /**
     * From here the group name comes before date_time, unlike earlier groups, so both name orders
     * occur among the date-time fields.
     */
    public String ppd;
    public String xray;
    public String tuberculosis_id;
    //Mammogram
    public String mammogram_date_time;
    public String mammogram_result;
    public String mammogram_id;
    //Depression
    public String dep_title;
    public String dep_result;

    /**
     * The history fields have no id, and the child entries keep both child_date_time and
     * child_time_in_timestamp, which nothing in this class keeps in step.
     */
    public String age_type;
    public String diseace_type;
    public String vaccine_child_place;
    public String child_date_time;
    public String child_time_in_timestamp;
    public String cognitive_value;
    public String cognitive_question;
    public String empty;
    public String depression_value;
    public String depression_question;
    /**
     * The adult fields parallel the child ones without a timestamp twin, and the two sets are
     * independent strings.
     */
    public  String adult_age_type;
    public  String adult_disease_type;
    public  String adult_vaccine_child_place;
    public  String adult_date_time;

    /**
     * Copies every field from model by reference; because String is immutable, later reassigning a
     * field on either object never changes the other. A null model throws NullPointerException on
     * the first read. A field added to the class must also be copied here, or copies will leave it
     * null.
     */
    public InfoHome(InfoHome model) {
        this.weight = model.weight;
        this.height = model.height;
        this.waist = model.waist;
        this.fat = model.fat;
        this.bmi = model.bmi;
        this.date_time_weight = model.date_time_weight;
        this.weight_unit = model.weight_unit;
        this.height_unit = model.height_unit;
        this.weight_id = model.weight_id;
        this.systolic = model.systolic;
        this.distolic = model.distolic;
        this.heart_rate = model.heart_rate;
        this.note = model.note;
        this.date_time_bloodpressure = model.date_time_bloodpressure;
        this.bloodpressure_id = model.bloodpressure_id;
        // glucose
        this.glucose = model.glucose;
        this.hb = model.hb;
        this.glucose_note = model.glucose_note;
        this.date_time_glucose = model.date_time_glucose;
        this.glucose_id = model.glucose_id;
        // vision
        this.vision = model.vision;
        this.vision_provider = model.vision_provider;
        this.vision_note = model.vision_note;
        this.date_time_vision = model.date_time_vision;
        this.vision_id = model.vision_id;
        // colorectal
        this.result = model.result;
        this.doctor_name = model.doctor_name;
        this.date_time_colorectal = model.date_time_colorectal;
        this.blood_testing_result = model.blood_testing_result;
        this.hemogard_result = model.hemogard_result;
        this.colorectal_id = model.colorectal_id;
        //Annual Physical
        this.annual_physical_result = model.annual_physical_result;
        this.date_time_annualphysical = model.date_time_annualphysical;
        this.physical_id = model.physical_id;
        //ost
        this.osteporosis_result = model.osteporosis_result;
        this.date_time_osteporosis = model.date_time_osteporosis;
        this.osteporosis_id = model.osteporosis_id;
        //cer cance
        this.cervicalcancer_result = model.cervicalcancer_result;
        this.date_time_cervicalcancer = model.date_time_cervicalcancer;
        this.cervicalcancer_id = model.cervicalcancer_id;
        //prostate
        this.prostate_result = model.prostate_result;
        this.date_time_prostate = model.date_time_prostate;
        this.prostate_cancer_id = model.prostate_cancer_id;
        //cholesterol
        this.cholesterol = model.cholesterol;
        this.date_time_cholesterol = model.date_time_cholesterol;
        this.hdl = model.hdl;
        this.ldl = model.ldl;
        this.tryglycerides = model.tryglycerides;
        this.cholesterol_id = model.cholesterol_id;
        //medication
        this.date_time_medication = model.date_time_medication;
        this.dose = model.dose;
        this.drug = model.drug;
        this.frequency = model.frequency;
        this.medication_id = model.medication_id;
        //tuberculosis
        this.tuberculosis_date_time = model.tuberculosis_date_time;
        this.ppd = model.ppd;
        this.xray = model.xray;
        this.tuberculosis_id = model.tuberculosis_id;
        //mammogram
        this.mammogram_date_time = model.mammogram_date_time;
        this.mammogram_result = model.mammogram_result;
        this.mammogram_id = model.mammogram_id;
        //depression
        this.dep_title = model.dep_title;
        this.dep_result = model.dep_result;

        //History Child

        this.age_type = model.age_type;
        // History fields, empty included, are copied like the rest, so the copy matches the source
        // for each field declared above.
        this.diseace_type = model.diseace_type;
        this.vaccine_child_place = model.vaccine_child_place;
        this.child_date_time = model.child_date_time;
        this.child_time_in_timestamp = model.child_time_in_timestamp;
        this.cognitive_value = model.cognitive_value;
        this.cognitive_question = model.cognitive_question;
        this.empty = model.empty;
        this.depression_value = model.depression_value;
        this.depression_question = model.depression_question;
        this.adult_age_type = model.adult_age_type;
        this.adult_disease_type = model.adult_disease_type;
        this.adult_vaccine_child_place = model.adult_vaccine_child_place;
        this.adult_date_time = model.adult_date_time;

    }

    /**
     * Leaves every field null; callers assign the public fields directly, and readers must handle
     * null before parsing or displaying a value.
     */
    public InfoHome() {
    }
}
