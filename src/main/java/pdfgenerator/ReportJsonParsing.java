/*
 * Turns a report JSON object into seventeen public static lists of InfoHome rows, one per health
 * category, for other code to read after parse_json returns. A call first replaces every list with
 * a new empty one, then reads all seventeen arrays under "data" before filling any list, so one
 * missing key stops the whole parse. Most categories copy each JSON element into one row with a
 * formatted date. The cognitive and depression rows pair answers with question labels from string
 * resources by position. The vaccine lists start as fixed placeholder rows that matching records
 * then fill in.
 */
package pdfgenerator;

import android.content.Context;

import com.zalderel.R;

import java.util.ArrayList;

import model.InfoHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utills.Utills;

public class ReportJsonParsing {
    /**
     * Shared static state: every parse_json call assigns fresh lists here, so a reference taken
     * before a later call still points at the older data.
     */
    public static ArrayList<InfoHome> weight_arr_feed, blood_arr_feed, glucose_arr_feed, visionlist_arr_feed,
            colorectal_arr_feed, annual_physical_arr_feed, osteporosis_arr_feed, prostate_arr_feed, cholesterol_arr_feed,
            tuberculosis_arr_feed, medication_arr_feed, cognitive_arr_feed, depression_arr_feed, vaccine_child_arr_feed,
            vaccine_adult_arr_feed, memmogram_arr_feed, cervical_arr_feed;
    /**
     * Scratch reference reused by every loop; each record gets a new InfoHome before it is filled,
     * so rows already added are never changed through it.
     */
    InfoHome info;
    Context context;
    /**
     * Question and vaccine labels loaded from resources; row i of a report or vaccine table is
     * labelled with element i of the matching list.
     */
    ArrayList<String> cognitivequestion = new ArrayList<>();
    ArrayList<String> depression_question = new ArrayList<>();
    ArrayList<String> age_type_list = new ArrayList<>();
    ArrayList<String> diseace_type_list = new ArrayList<>();
    ArrayList<String> adult_age_type_list = new ArrayList<>();
    ArrayList<String> adult_diseace_type_list = new ArrayList<>();

    /**
     * Fills the static lists from reportData, whose "data" object must hold all seventeen arrays;
     * mcontext is used only to load label strings.
     */
    public void parse_json(Context mcontext, JSONObject reportData) {
        context = mcontext;

        // Reset first, so rows from an earlier report never mix into this one and every list is
        // non-null even if parsing fails.
        weight_arr_feed = new ArrayList<>();
        blood_arr_feed = new ArrayList<>();
        glucose_arr_feed = new ArrayList<>();
        visionlist_arr_feed = new ArrayList<>();
        colorectal_arr_feed = new ArrayList<>();
        annual_physical_arr_feed = new ArrayList<>();
        osteporosis_arr_feed = new ArrayList<>();
        prostate_arr_feed = new ArrayList<>();
        cholesterol_arr_feed = new ArrayList<>();
        tuberculosis_arr_feed = new ArrayList<>();
        medication_arr_feed = new ArrayList<>();
        cognitive_arr_feed = new ArrayList<>();
        depression_arr_feed = new ArrayList<>();
        vaccine_child_arr_feed = new ArrayList<>();
        vaccine_adult_arr_feed = new ArrayList<>();
        memmogram_arr_feed = new ArrayList<>();
        cervical_arr_feed = new ArrayList<>();


        try {
            // Every key below is read with getJSONArray, which throws when the key is absent, so a
            // payload missing any one category fills no list at all.
            JSONObject data_obj = reportData.getJSONObject("data");
            JSONArray weight_array = data_obj.getJSONArray("weightlist");
            JSONArray blood_array = data_obj.getJSONArray("bloodlist");
            JSONArray glucose_array = data_obj.getJSONArray("glucoselist");
            JSONArray vision_array = data_obj.getJSONArray("visionlist");
            JSONArray colorectal_array = data_obj.getJSONArray("colorectallist");
            JSONArray physic_array = data_obj.getJSONArray("physicslist");
            JSONArray osteoporosis_array = data_obj.getJSONArray("osteoporosislist");
            JSONArray prostate_array = data_obj.getJSONArray("prostatelist");
            JSONArray cholesterol_array = data_obj.getJSONArray("cholesterollist");
            JSONArray tuberculosic_array = data_obj.getJSONArray("tuberculosiclist");
            JSONArray medication_array = data_obj.getJSONArray("madicationlist");
            JSONArray cognitive_array = data_obj.getJSONArray("cognitivelist");
            JSONArray depression_array = data_obj.getJSONArray("depressionlist");
            JSONArray vaccine_child_array = data_obj.getJSONArray("vaccineschild");
            JSONArray vaccine_adult_array = data_obj.getJSONArray("vaccinesadult");
            JSONArray memmogram_array = data_obj.getJSONArray("memmogramlist");
            JSONArray cervical_array = data_obj.getJSONArray("cervicallist");

            // Each weight element becomes one row; all fields are read with getString, so a
            // missing key throws and ends the parse at this element.
            if (weight_array.length() > 0) {
                for (int i = 0; i < weight_array.length(); i++) {
                    JSONObject weightobj = weight_array.getJSONObject(i);
                    info = new InfoHome();
                    info.bmi = weightobj.getString("bmi");
                    info.weight_unit = weightobj.getString("weight_unit");
                    info.height_unit = weightobj.getString("height_unit");
                    // Timestamps from every category go through Utills.convert_timestamp_to_date
                    // before storage; only the child vaccine rows also keep the raw value.
                    info.date_time_weight = Utills.convert_timestamp_to_date(weightobj.getString("date_time"));
                    info.weight = weightobj.getString("weight");
                    info.height = weightobj.getString("height");

                    // Height arrives in inches, possibly with a trailing ".0" that the regex
                    // removes; for example "70.0" becomes "70", which gives 70 / 12 = 5 feet and
                    // 70 % 12 = 10, stored as "5'10".
                    String remove_dec_height = info.height.replaceAll("\\.0*$", "");
                    // A height such as "70.5" keeps its decimals after the regex, so parseInt
                    // throws NumberFormatException, which the JSONException handler below does not
                    // catch.
                    int feet = Integer.parseInt(remove_dec_height) / 12;
                    int leftover = Integer.parseInt(remove_dec_height) % 12;
                    info.height = feet + "'" + leftover;

                    weight_arr_feed.add(info);
                }
            }
            // Keys are read exactly as spelled, including "distolic" here and "vision_providor"
            // below, so the payload must use these same names.
            if (blood_array.length() > 0) {
                for (int i = 0; i < blood_array.length(); i++) {
                    JSONObject blood_pressure_obj = blood_array.getJSONObject(i);
                    info = new InfoHome();
                    info.systolic = blood_pressure_obj.getString("systolic");
                    info.distolic = blood_pressure_obj.getString("distolic");
                    info.heart_rate = blood_pressure_obj.getString("heart_rate");
                    info.note = blood_pressure_obj.getString("note");
                    info.date_time_bloodpressure = Utills.convert_timestamp_to_date(blood_pressure_obj.getString("date_time"));
                    blood_arr_feed.add(info);
                }
            }
            // The glucose note goes into glucose_note instead of note, so blood pressure and
            // glucose rows keep their notes in separate fields.
            if (glucose_array.length() > 0) {
                for (int i = 0; i < glucose_array.length(); i++) {
                    JSONObject glucose_obj = glucose_array.getJSONObject(i);
                    info = new InfoHome();
                    info.glucose = glucose_obj.getString("glucose");
                    info.hb = glucose_obj.getString("hb");
                    info.glucose_note = glucose_obj.getString("note");
                    info.date_time_glucose = Utills.convert_timestamp_to_date(glucose_obj.getString("date_time"));
                    glucose_arr_feed.add(info);
                }
            }
            if (vision_array.length() > 0) {
                for (int i = 0; i < vision_array.length(); i++) {
                    JSONObject vision_obj = vision_array.getJSONObject(i);
                    info = new InfoHome();
                    info.vision = vision_obj.getString("vision");
                    info.vision_provider = vision_obj.getString("vision_providor");
                    info.vision_note = vision_obj.getString("note");
                    info.date_time_vision = Utills.convert_timestamp_to_date(vision_obj.getString("date_time"));
                    visionlist_arr_feed.add(info);
                }
            }


            // Colorectal records are flattened: each record holds a "tests" array and every test
            // becomes its own row, so two records with three tests each give six rows.
            if (colorectal_array.length() > 0) {
                for (int i = 0; i < colorectal_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject colorectalobj = colorectal_array.getJSONObject(i);
                    JSONArray test_array = colorectalobj.getJSONArray("tests");
                    if (test_array.length() > 0) {
                        for (int j = 0; j < test_array.length(); j++) {
                            JSONObject test_array_obj = test_array.getJSONObject(j);
                            info = new InfoHome();
                            info.blood_testing_result = test_array_obj.getString("blood_testing");
                            info.hemogard_result = test_array_obj.getString("hemogard");
                            // Colorectal tests take their date from "created_view" instead of
                            // "date_time".
                            info.date_time_colorectal = Utills.convert_timestamp_to_date(test_array_obj.getString("created_view"));
                            colorectal_arr_feed.add(info);
                        }
                    }
                }
            }

            // Mammogram, cervical, annual physical, osteoporosis and prostate rows share one
            // shape: a "result" string plus a converted "date_time", each in its own InfoHome
            // field.
            if (memmogram_array.length() > 0) {
                for (int i = 0; i < memmogram_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject memmogramobj = memmogram_array.getJSONObject(i);
                    info.mammogram_result = memmogramobj.getString("result");
                    info.mammogram_date_time = Utills.convert_timestamp_to_date(memmogramobj.getString("date_time"));
                    memmogram_arr_feed.add(info);
                }
            }
            if (cervical_array.length() > 0) {
                for (int i = 0; i < cervical_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject cervical_obj = cervical_array.getJSONObject(i);
                    info.cervicalcancer_result = cervical_obj.getString("result");
                    info.date_time_cervicalcancer = Utills.convert_timestamp_to_date(cervical_obj.getString("date_time"));
                    cervical_arr_feed.add(info);
                }
            }

            if (physic_array.length() > 0) {
                for (int i = 0; i < physic_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject physic_obj = physic_array.getJSONObject(i);
                    info.annual_physical_result = physic_obj.getString("result");
                    info.date_time_annualphysical = Utills.convert_timestamp_to_date(physic_obj.getString("date_time"));
                    annual_physical_arr_feed.add(info);
                }
            }
            if (osteoporosis_array.length() > 0) {
                for (int i = 0; i < osteoporosis_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject osteoporosis_obj = osteoporosis_array.getJSONObject(i);
                    info.osteporosis_result = osteoporosis_obj.getString("result");
                    info.date_time_osteporosis = Utills.convert_timestamp_to_date(osteoporosis_obj.getString("date_time"));
                    osteporosis_arr_feed.add(info);
                }
            }
            if (prostate_array.length() > 0) {
                for (int i = 0; i < prostate_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject prostate_obj = prostate_array.getJSONObject(i);
                    info.prostate_result = prostate_obj.getString("result");
                    info.date_time_prostate = Utills.convert_timestamp_to_date(prostate_obj.getString("date_time"));
                    prostate_arr_feed.add(info);
                }
            }
            // A cholesterol row carries the total value and the "hdl", "ldl" and "tryglycerides"
            // readings from the same element.
            if (cholesterol_array.length() > 0) {
                for (int i = 0; i < cholesterol_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject cholesterol_obj = cholesterol_array.getJSONObject(i);
                    info.cholesterol = cholesterol_obj.getString("cholesterol");
                    info.date_time_cholesterol = Utills.convert_timestamp_to_date(cholesterol_obj.getString("date_time"));
                    info.hdl = cholesterol_obj.getString("hdl");
                    info.ldl = cholesterol_obj.getString("ldl");
                    info.tryglycerides = cholesterol_obj.getString("tryglycerides");
                    cholesterol_arr_feed.add(info);

                }
            }
            // Tuberculosis rows hold both the "ppd" and "xray" results from one element.
            if (tuberculosic_array.length() > 0) {
                for (int i = 0; i < tuberculosic_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject tuberculosisobj = tuberculosic_array.getJSONObject(i);
                    info.tuberculosis_date_time = Utills.convert_timestamp_to_date(tuberculosisobj.getString("date_time"));
                    info.ppd = tuberculosisobj.getString("ppd");
                    info.xray = tuberculosisobj.getString("xray");
                    tuberculosis_arr_feed.add(info);
                }
            }
            // Each medication element gives one row with its drug, dose, frequency and converted
            // date.
            if (medication_array.length() > 0) {
                for (int i = 0; i < medication_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject medication_obj = medication_array.getJSONObject(i);
                    info.date_time_medication = Utills.convert_timestamp_to_date(medication_obj.getString("date_time"));
                    info.dose = medication_obj.getString("dose");
                    info.drug = medication_obj.getString("drug");
                    info.frequency = medication_obj.getString("frequency");
                    medication_arr_feed.add(info);
                }
            }

            // Only the first element of the cognitive array is read; its "report" array holds the
            // answers, and the six labels are loaded here just when that array is non-empty.
            if (cognitive_array.length() > 0) {
                cognitivequestion.add(context.getResources().getString(R.string.cognitive_title1));
                cognitivequestion.add(context.getResources().getString(R.string.cognitive_title2));
                cognitivequestion.add(context.getResources().getString(R.string.cognitive_title3));
                cognitivequestion.add(context.getResources().getString(R.string.cognitive_title4));
                cognitivequestion.add(context.getResources().getString(R.string.cognitive_title5));
                cognitivequestion.add(context.getResources().getString(R.string.cognitive_title6));
                JSONObject cognitive_obj = cognitive_array.getJSONObject(0);
                JSONArray report_array = cognitive_obj.getJSONArray("report");
                // Prints the raw report array to standard output on every parse that has cognitive
                // data.
                System.out.println("report_array====" + report_array);

                for (int i = 0; i < report_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject report_obj = report_array.getJSONObject(i);
                    info.cognitive_value = report_obj.getString("value");
                    // Answers are labelled by position: report entry 0 gets cognitive_title1, and
                    // so on. A seventh entry would ask for index 6 of a six-item list and throw
                    // IndexOutOfBoundsException.
                    info.cognitive_question = cognitivequestion.get(i);
                    cognitive_arr_feed.add(info);
                }
            }

            // Same scheme as the cognitive block, with nine labels for up to nine answers from the
            // first element's "report" array.
            if (depression_array.length() > 0) {
                depression_question.add(context.getResources().getString(R.string.depression_title1));
                depression_question.add(context.getResources().getString(R.string.depression_title2));
                depression_question.add(context.getResources().getString(R.string.depression_title3));
                depression_question.add(context.getResources().getString(R.string.depression_title4));
                depression_question.add(context.getResources().getString(R.string.depression_title5));
                depression_question.add(context.getResources().getString(R.string.depression_title6));
                depression_question.add(context.getResources().getString(R.string.depression_title7));
                depression_question.add(context.getResources().getString(R.string.depression_title8));
                depression_question.add(context.getResources().getString(R.string.depression_title9));


                JSONObject depression_obj = depression_array.getJSONObject(0);
                JSONArray report_array = depression_obj.getJSONArray("report");
                for (int i = 0; i < report_array.length(); i++) {
                    info = new InfoHome();
                    JSONObject report_obj = report_array.getJSONObject(i);
                    // An option of "0" is shown as "N/A"; any other option string, such as "2", is
                    // stored unchanged.
                    if (report_obj.getString("option").equals("0")) {
                        info.depression_value = "N/A";
                    } else {
                        info.depression_value = report_obj.getString("option");
                    }
                    info.depression_question = depression_question.get(i);
                    depression_arr_feed.add(info);
                }
            }

            // Child vaccine labels are loaded whether or not any child records exist, so the table
            // always has its full set of rows.
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype1));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype2));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype3));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype4));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype5));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype6));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype7));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype8));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype9));
            age_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_agetype10));

            // Element i of this list is the vaccine type that incoming records are matched against
            // for row i; the two lists must stay the same length and order.
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type1));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type2));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type3));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type4));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type5));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type6));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type7));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type8));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type9));
            diseace_type_list.add(mcontext.getResources().getString(R.string.child_vaccine_type10));

            // Builds one placeholder row per age label, ten here, with place "Place" and an empty
            // date; these rows stay as they are unless a record below matches them.
            for (int i = 0; i < age_type_list.size(); i++) {
                info = new InfoHome();
                info.age_type = age_type_list.get(i);
                info.diseace_type = diseace_type_list.get(i);
                info.vaccine_child_place = "Place";
                info.child_date_time = "";

                vaccine_child_arr_feed.add(info);
            }
            // Records do not add rows; each one is matched against the ten vaccine labels and
            // overwrites the row at the matching index.
            if (vaccine_child_array.length() > 0) {
                for (int i = 0; i < vaccine_child_array.length(); i++) {
                    JSONObject dataobj = vaccine_child_array.getJSONObject(i);
                    String date_time = dataobj.getString("date_time");
                    String place = dataobj.getString("place");
                    String type = dataobj.getString("type");

                    String time = Utills.convert_timestamp_to_date(date_time);

                    // The bound 10 equals the size of diseace_type_list; a type matching no label
                    // is dropped, and when two records share a type the later one wins.
                    for (int j = 0; j < 10; j++) {
                        if (type.equals(diseace_type_list.get(j))) {
                            vaccine_child_arr_feed.get(j).vaccine_child_place = place;
                            vaccine_child_arr_feed.get(j).child_date_time = time;
                            // The raw timestamp is kept next to the formatted date on the child
                            // rows only.
                            vaccine_child_arr_feed.get(j).child_time_in_timestamp = date_time;

                        }
                    }
                }
            }


            // Adult vaccines use the same placeholder-then-match scheme with three rows, pairing
            // each age label with the vaccine label at the same index.
            adult_age_type_list.add(mcontext.getResources().getString(R.string.below_50_years));
            adult_age_type_list.add(mcontext.getResources().getString(R.string.fiftyyears_and_above));
            adult_age_type_list.add(mcontext.getResources().getString(R.string._final));

            adult_diseace_type_list.add(mcontext.getResources().getString(R.string.influenza));
            adult_diseace_type_list.add(mcontext.getResources().getString(R.string.pneumovax));
            adult_diseace_type_list.add(mcontext.getResources().getString(R.string.zostavax));
            for (int i = 0; i < adult_age_type_list.size(); i++) {
                info = new InfoHome();
                info.adult_age_type = adult_age_type_list.get(i);
                info.adult_disease_type = adult_diseace_type_list.get(i);
                info.adult_vaccine_child_place = "Place";
                info.adult_date_time = "";

                vaccine_adult_arr_feed.add(info);
            }
            if (vaccine_adult_array.length() > 0) {
                for (int i = 0; i < vaccine_adult_array.length(); i++) {
                    JSONObject dataobj = vaccine_adult_array.getJSONObject(i);
                    String date_time = dataobj.getString("date_time");
                    String place = dataobj.getString("place");
                    String type = dataobj.getString("type");

                    String time = Utills.convert_timestamp_to_date(date_time);

                    // The bound 3 equals the size of adult_diseace_type_list; a matching record
                    // sets place and formatted date but stores no raw timestamp.
                    for (int j = 0; j < 3; j++) {
                        if (type.equals(adult_diseace_type_list.get(j))) {
                            vaccine_adult_arr_feed.get(j).adult_vaccine_child_place = place;
                            vaccine_adult_arr_feed.get(j).adult_date_time = time;
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // After a JSON error, lists filled before the failing key keep their rows, and the
            // rest stay empty. Because the vaccine tables are built last, any earlier failure also
            // leaves them without placeholder rows.
            e.printStackTrace();
        }
    }
}
