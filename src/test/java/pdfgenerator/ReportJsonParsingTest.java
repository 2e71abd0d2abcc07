/*
 * Feeds ReportJsonParsing.parse_json a hand-built report of the form {"data": {section: [...]}}
 * and checks the static lists that it fills. report() starts every section key as an empty array,
 * fills a few sections with known rows, then drops the keys it is given. Each test therefore
 * differs from the full report only by the sections it names.
 */
package pdfgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalderel.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import support.AppTestCase;

public class ReportJsonParsingTest extends AppTestCase {

    /**
     * Every section key that report() creates; the second test drops one of these.
     */
    private static final String[] SECTIONS = {"weightlist", "bloodlist", "glucoselist", "visionlist", "colorectallist",
            "physicslist", "osteoporosislist", "prostatelist", "cholesterollist", "tuberculosiclist", "madicationlist",
            "cognitivelist", "depressionlist", "vaccineschild", "vaccinesadult", "memmogramlist", "cervicallist"};

    private static JSONObject report(String... without) throws Exception {
        JSONObject data = new JSONObject();
        for (String section : SECTIONS) {
            data.put(section, new JSONArray());
        }
        long stamp = 1700000000000L;
        data.getJSONArray("weightlist").put(new JSONObject().put("bmi", "24.2").put("weight_unit", "LB")
                .put("height_unit", "IN").put("date_time", String.valueOf(stamp)).put("weight", "150").put("height", "66"));
        // Colorectal rows sit in the "tests" array of one section object; the second test row,
        // with blood_testing "Positive", is the one expected at index 1.
        data.getJSONArray("colorectallist").put(new JSONObject().put("tests", new JSONArray()
                .put(new JSONObject().put("blood_testing", "Negative").put("hemogard", "Positive").put("created_view", String.valueOf(stamp)))
                .put(new JSONObject().put("blood_testing", "Positive").put("hemogard", "Negative").put("created_view", String.valueOf(stamp)))));
        JSONArray depression = new JSONArray();
        // Nine depression answers: the first is "0" and the other eight are "2". The test expects
        // that "0" to be read back as "N/A" and the ninth answer as "2".
        for (int i = 0; i < 9; i++) {
            depression.put(new JSONObject().put("option", i == 0 ? "0" : "2"));
        }
        data.getJSONArray("depressionlist").put(new JSONObject().put("report", depression));
        // The type comes from the app's own string resource so parse_json can match it. The test
        // expects ten child rows, with this entry at index 2 and the row at index 0 keeping
        // "Place".
        data.getJSONArray("vaccineschild").put(new JSONObject().put("date_time", String.valueOf(stamp))
                .put("place", "City Clinic").put("type", app().getString(R.string.child_vaccine_type3)));
        data.getJSONArray("vaccinesadult").put(new JSONObject().put("date_time", String.valueOf(stamp))
                .put("place", "Pharmacy").put("type", app().getString(R.string.pneumovax)));
        for (String section : without) {
            data.remove(section);
        }
        return new JSONObject().put("data", data);
    }

    @Test
    public void parsesEachSectionIntoRows() throws Exception {
        new ReportJsonParsing().parse_json(app(), report());

        assertEquals("150", ReportJsonParsing.weight_arr_feed.get(0).weight);
        assertEquals("11/14/2023", ReportJsonParsing.weight_arr_feed.get(0).date_time_weight);
        assertEquals(2, ReportJsonParsing.colorectal_arr_feed.size());
        assertEquals("Positive", ReportJsonParsing.colorectal_arr_feed.get(1).blood_testing_result);
        assertEquals("N/A", ReportJsonParsing.depression_arr_feed.get(0).depression_value);
        assertEquals("2", ReportJsonParsing.depression_arr_feed.get(8).depression_value);
        assertEquals(10, ReportJsonParsing.vaccine_child_arr_feed.size());
        assertEquals("City Clinic", ReportJsonParsing.vaccine_child_arr_feed.get(2).vaccine_child_place);
        assertEquals("Place", ReportJsonParsing.vaccine_child_arr_feed.get(0).vaccine_child_place);
        assertEquals("Pharmacy", ReportJsonParsing.vaccine_adult_arr_feed.get(1).adult_vaccine_child_place);
    }

    @Test
    public void aMissingSectionLeavesEveryListEmpty() throws Exception {
        // With only cervicallist removed, the test expects even the weight, colorectal and child
        // vaccine lists to stay empty.
        new ReportJsonParsing().parse_json(app(), report("cervicallist"));

        assertTrue(ReportJsonParsing.weight_arr_feed.isEmpty());
        assertTrue(ReportJsonParsing.colorectal_arr_feed.isEmpty());
        assertTrue(ReportJsonParsing.vaccine_child_arr_feed.isEmpty());
    }
}
