/*
 * Opens each of four home sections: child vaccines, adult vaccines, cognitive screening and
 * depression screening. It edits through the controls a user would tap and checks both what the
 * screens show afterwards and what the backend returns through the app's ApiService. Navigation is
 * followed intent by intent: a screen finishes when it opens its edit or add screen, and after
 * saving, the edit screen starts the list or result screen again. next builds each activity from
 * the intent started last. Replies arrive on the main looper, so the loaded helpers wait for a
 * visible sign that the fetch has landed before anything is asserted.
 */
package com.zalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import adddata.AddAdultVaccineActivity;
import adddata.AddChildVaccineActivity;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import requestmodel.Depression;
import requestmodel.DepressionRequest;
import requestmodel.Report;
import requestmodel.ReportRequest;
import support.AppTestCase;

/** Child and adult vaccines, cognitive and depression screenings, each opened from the home screen. */
public class VaccinesQuestionnairesTest extends AppTestCase {

    @Test
    public void childVaccineRowEditSavesAndListShowsNewDateAndPlace() throws Exception {
        signedIn("Female");
        Activity list = loadedChildList(fromHome(R.id.vaccines_layout));
        // Row 2 is the 2 months Rotavirus entry; a row that was never saved shows the text Place.
        View row = row(list, 2);
        assertEquals("2 months", text(row, R.id.tv_age_type));
        assertEquals("Rotavirus", text(row, R.id.tv_disease_type));
        assertEquals("Place", text(row, R.id.tv_child_vaccine_place));

        // The add screen opens with an empty place field even though the row shows Place.
        Activity add = childEdit(list, 2);
        assertEquals("", text(add, R.id.et_place));
        save(add, "3/4/2024", "9:15 AM", "City Clinic");
        assertEquals("Vaccine saved", alertMessage());
        confirmAlert();

        // After saving, the add screen itself starts the child list again. Row 2 must take the new
        // place and date, while row 1 keeps Place.
        list = loadedChildList(next(add, VaccineChildActivity.class));
        assertEquals("City Clinic", text(row(list, 2), R.id.tv_child_vaccine_place));
        assertEquals("3/4/2024", text(row(list, 2), R.id.tv_child_vaccine_date));
        assertEquals("Place", text(row(list, 1), R.id.tv_child_vaccine_place));
        add = childEdit(list, 2); // the saved row reopens with its own place, date and time
        assertEquals("City Clinic", text(add, R.id.et_place));
        assertEquals("3/4/2024", text(add, R.id.et_date));
        assertEquals("9:15 AM", text(add, R.id.et_time));
    }

    @Test
    public void eachAdultVaccineGroupEditsAndShowsItsNewValues() throws Exception {
        signedIn("Male");
        Activity screen = loaded(fromHome(R.id.adult_vaccines_layout));
        // Each group holds its edit control, its place text and its date text. types gives the
        // vaccine_type extra that each group's add screen must receive.
        int[][] groups = {
            {R.id.below_50_years_edit, R.id.tv_place_below_50, R.id.tv_below50_time},
            {R.id.above_50_years_edit, R.id.tv_place_above_50, R.id.tv_above50_time},
            {R.id.final_edit, R.id.tv_place_final, R.id.tv_final_time}};
        String[] types = {"Influenza", "Pneumovax", "Zostavax"};
        for (int g = 0; g < 3; g++) {
            Activity add = click(screen, groups[g][0], AddAdultVaccineActivity.class);
            assertEquals(types[g], add.getIntent().getStringExtra("vaccine_type"));
            assertEquals("", text(add, R.id.et_place));
            // Group g saves date 5/(g+6)/2023 at 4:0g PM in Clinic g. Group 1 therefore gets
            // 5/7/2023, 4:01 PM and Clinic 1, the values checked when it is reopened below.
            save(add, "5/" + (g + 6) + "/2023", "4:0" + g + " PM", "Clinic " + g);
            assertEquals("Vaccine saved", alertMessage());
            confirmAlert();
            screen = loaded(next(add, VaccineAdultActivity.class));
            for (int h = 0; h < 3; h++) { // groups saved so far show their values, the others "Place"
                assertEquals(h <= g ? "Clinic " + h : "Place", text(screen, groups[h][1]));
                assertEquals(h <= g ? "5/" + (h + 6) + "/2023" : "", text(screen, groups[h][2]));
            }
        }
        Activity add = click(screen, R.id.above_50_years_edit, AddAdultVaccineActivity.class);
        assertEquals("Clinic 1", text(add, R.id.et_place));
        assertEquals("5/7/2023", text(add, R.id.et_date));
        assertEquals("4:01 PM", text(add, R.id.et_time));
    }

    @Test
    public void missingPlaceGivesTheAlertAndSendsNothing() throws Exception {
        String sid = signedIn("Female");
        // Whitespace only and an empty string must both count as a missing place, on the child and
        // adult forms alike. Afterwards neither vaccine list may hold an entry.
        Activity add = childEdit(loadedChildList(fromHome(R.id.vaccines_layout)), 0);
        save(add, "1/2/2024", "8:00 AM", "  ");
        assertEquals("Place is required", alertMessage());

        add = click(loaded(fromHome(R.id.adult_vaccines_layout)), R.id.final_edit, AddAdultVaccineActivity.class);
        save(add, "1/2/2024", "8:00 AM", "");
        assertEquals("Place is required", alertMessage());

        assertEquals(0, data(app().getApiService().fetch_child_vaccine_list(sid).execute().body()).length());
        assertEquals(0, data(app().getApiService().fetch_adult_vaccine_list(sid).execute().body()).length());
    }

    @Test
    public void cognitiveEditSendsChoicesAndScreenShowsAnswersAndResult() throws Exception {
        String sid = signedIn("Female");
        Activity screen = loadedCognitive(fromHome(R.id.cognitive_layout));
        // A fresh account must show all six answers as N and hide the result text.
        assertEquals("NNNNNN", shown(screen, COGNITIVE));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_cognitive_result).getVisibility());

        Activity edit = editFrom(screen, EditCognitiveActivity.class);
        assertEquals("NNNNNN", extras(edit, "cog", 6));
        assertEquals(R.drawable.no_selectable, background(edit, R.id.tv_cognitive_result1_no));
        // Taps yes on questions 1, 2, 4 and 6, then no on 6, so the last tap wins. The answers
        // become YYNYNN, with three yes.
        for (int id : new int[] {R.id.tv_cognitive_result1_yes, R.id.tv_cognitive_result2_yes,
                R.id.tv_cognitive_result4_yes, R.id.tv_cognitive_result6_yes, R.id.tv_cognitive_result6_no}) {
            tap(edit.findViewById(id));
        }
        // A chosen answer uses its selectable drawable, and the opposite answer switches to the
        // unselectable one.
        assertEquals(R.drawable.yes_selectable, background(edit, R.id.tv_cognitive_result1_yes));
        assertEquals(R.drawable.no_unselectable, background(edit, R.id.tv_cognitive_result1_no));
        assertEquals(R.drawable.yes_unselectable, background(edit, R.id.tv_cognitive_result6_yes));
        screen = loadedCognitive(done(edit, CognitiveScreening.class));

        assertEquals("YYNYNN", shown(screen, COGNITIVE));
        // Three yes answers give No further evaluation needed.
        assertEquals("No further evaluation needed", text(screen, R.id.tv_cognitive_result));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_cognitive_result).getVisibility());
        assertEquals("YYNYNN", answers(app().getApiService().FetchCognitiveList(sid).execute().body(), "value"));
        edit = editFrom(screen, EditCognitiveActivity.class); // reopens with the saved answers
        assertEquals("YYNYNN", extras(edit, "cog", 6));
        assertEquals(R.drawable.yes_selectable, background(edit, R.id.tv_cognitive_result4_yes));
        assertEquals(R.drawable.no_selectable, background(edit, R.id.tv_cognitive_result3_no));
    }

    @Test
    public void cognitiveResultTextFollowsTheNumberOfYes() throws Exception {
        String sid = signedIn("Male");
        // One yes must hide the result, two must give No further evaluation needed, and four must
        // give the doctor recommendation; null in results marks the hidden case.
        String[] results = {null, "No further evaluation needed", "Further evaluation by a doctor is recommended"};
        int[] yesCounts = {1, 2, 4};
        for (int k = 0; k < 3; k++) {
            List<Report> report = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                report.add(new Report().withValue(i < yesCounts[k] ? "Y" : "N"));
            }
            // Answers are written through the app's EditCognitive call, and the screen is opened
            // fresh each round, so it shows what the backend holds.
            app().getApiService().EditCognitive(sid, new ReportRequest().withReport(report)).execute();
            TextView result = loadedCognitive(fromHome(R.id.cognitive_layout)).findViewById(R.id.tv_cognitive_result);
            assertEquals("yes=" + yesCounts[k], results[k] == null ? View.GONE : View.VISIBLE, result.getVisibility());
            if (results[k] != null) {
                assertEquals(results[k], result.getText().toString());
            }
        }
    }

    @Test
    public void depressionEditSendsOptionsAndScreenShowsAnswersAndResult() throws Exception {
        String sid = signedIn("Female");
        Activity screen = loadedDepression(fromHome(R.id.deepression_layout));
        assertEquals("000000000", shown(screen, DEPRESSION));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_depression_result).getVisibility());

        Activity edit = editFrom(screen, EditDepressionActivity.class);
        assertEquals("000000000", extras(edit, "dep", 9));
        assertTrue(((RadioButton) row(edit, 0).findViewById(R.id.radio_dp_zero)).isChecked());
        // A 0 leaves that question at its initial zero. The other picks choose options 3, 2, 4 and
        // 1, giving 320400001 with a sum of 10, which must show as Moderate depression.
        int[] picks = {R.id.radio_dp_three, R.id.radio_dp_two, 0, R.id.radio_dp_four, 0, 0, 0, 0, R.id.radio_dp_one};
        for (int i = 0; i < 9; i++) {
            if (picks[i] != 0) {
                tap(row(edit, i).findViewById(picks[i]));
            }
        }
        assertTrue(((RadioButton) row(edit, 3).findViewById(R.id.radio_dp_four)).isChecked());
        screen = loadedDepression(done(edit, DepressionActivity.class));

        assertEquals("320400001", shown(screen, DEPRESSION));
        assertEquals("Moderate depression", text(screen, R.id.tv_depression_result));
        assertEquals("320400001", answers(app().getApiService().FetchDepressionList(sid).execute().body(), "option"));
        edit = editFrom(screen, EditDepressionActivity.class); // reopens with the saved answers
        assertEquals("320400001", extras(edit, "dep", 9));
        assertTrue(((RadioButton) row(edit, 1).findViewById(R.id.radio_dp_two)).isChecked());
    }

    @Test
    public void depressionResultTextFollowsTheSumOfOptions() throws Exception {
        String sid = signedIn("Male");
        int[] sums = {4, 5, 9, 14, 15, 20};
        String[] labels = {"No depression", "Mild depression", "Mild depression", "Moderate depression",
                "Moderately severe depression", "Severe depression"};
        for (int s = 0; s < sums.length; s++) {
            List<Depression> report = new ArrayList<>();
            // Spreads the sum over nine options of at most 4 each: 14 becomes 4, 4, 4, 2 and five
            // zeros. The pairs pin the band edges: 4 none, 5 and 9 mild, 14 moderate, 15
            // moderately severe, 20 severe.
            for (int i = 0, left = sums[s]; i < 9; i++, left -= Math.min(4, left)) {
                report.add(new Depression().withOption(String.valueOf(Math.min(4, left))));
            }
            app().getApiService().EditDepression(sid, new DepressionRequest().withReport(report)).execute();
            Activity screen = loadedDepression(fromHome(R.id.deepression_layout));
            assertEquals("sum=" + sums[s], labels[s], text(screen, R.id.tv_depression_result));
        }
    }

    @Test
    public void refusalsShowTheServersMessageAndKeepTheForm() throws Exception {
        signedIn("Female");
        // All four forms are opened while the session is valid, and only then is the sid replaced.
        // Each submit is therefore refused by the server rather than stopped before sending.
        Activity childAdd = childEdit(loadedChildList(fromHome(R.id.vaccines_layout)), 0);
        Activity adultAdd = click(loaded(fromHome(R.id.adult_vaccines_layout)), R.id.final_edit, AddAdultVaccineActivity.class);
        Activity cognitiveEdit = editFrom(loadedCognitive(fromHome(R.id.cognitive_layout)), EditCognitiveActivity.class);
        Activity depressionEdit = editFrom(loadedDepression(fromHome(R.id.deepression_layout)), EditDepressionActivity.class);

        prefs().edit().putString("sid", "expired").commit(); // the server no longer knows the session
        save(childAdd, "1/2/2024", "8:00 AM", "Clinic");
        assertRefused(childAdd);
        save(adultAdd, "1/2/2024", "8:00 AM", "Clinic");
        assertRefused(adultAdd);
        shadowOf(cognitiveEdit).clickMenuItem(R.id.action_done);
        assertRefused(cognitiveEdit);
        shadowOf(depressionEdit).clickMenuItem(R.id.action_done);
        assertRefused(depressionEdit);
        // Opening each section from home with the unknown sid must also be refused, this time on
        // its initial fetch.
        for (int section : new int[] {R.id.vaccines_layout, R.id.adult_vaccines_layout, R.id.cognitive_layout,
                R.id.deepression_layout}) {
            assertRefused(fromHome(section));
        }
    }

    // ---- helpers ----

    private static void assertRefused(Activity screen) {
        // A refusal must show the server's message, keep the screen open and start nothing.
        // peekNextStartedActivity leaves the queue unchanged.
        assertEquals("Unknown account", alertMessage());
        confirmAlert();
        assertFalse(screen.isFinishing());
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
    }

    /** Opens a section from the home screen as the user does. */
    private static Activity fromHome(int section) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(section).performClick();
        return next(home, null);
    }

    /** Builds the activity the given one started last; checks its class when one is given. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a later call sees
        // only activities started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (expected != null) {
                assertEquals(expected, cls);
            }
            // Building from the started intent keeps its extras, which the edit and add screens
            // read, such as vaccine_type and the cog or dep answers.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity click(Activity screen, int id, Class<? extends Activity> expected) {
        tap(screen.findViewById(id));
        // Opening an add screen must finish the screen it came from; the assertion message is what
        // shows when it does not.
        assertTrue("the screen stays open", screen.isFinishing());
        return next(screen, expected);
    }

    /** Clicks, then lets ButterKnife's debouncer reset. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's progress dialog from its fetch is gone. */
    private static Activity loaded(Activity screen) {
        await(() -> {
            // Only the latest dialog is checked: the wait ends once that dialog is not a
            // ProgressDialog or is no longer showing.
            Dialog d = ShadowDialog.getLatestDialog();
            return !(d instanceof ProgressDialog) || !d.isShowing();
        });
        return screen;
    }

    private static Activity loadedChildList(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Waits for the first rows to arrive, then requires exactly ten rows before waiting for
        // the progress dialog.
        await(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(10, rv.getAdapter().getItemCount());
        return loaded(list);
    }

    private static Activity loadedCognitive(Activity screen) {
        // The sixth answer text fills only once the fetch has landed, so a non-empty text marks
        // the screen as loaded.
        await(() -> text(screen, R.id.tv_cognitive_result6).length() > 0);
        return screen;
    }

    private static Activity loadedDepression(Activity screen) {
        await(() -> text(screen, R.id.tv_depression9_result_1).length() > 0);
        return screen;
    }

    /** A row of the screen's list after a layout pass. */
    private static View row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        // Measures the list at an exact 4000 pixels tall, so rows below a normal screen height are
        // laid out and can be looked up by position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a child vaccine row's edit and returns the add screen it opens. */
    private static Activity childEdit(Activity list, int position) {
        tap(row(list, position).findViewById(R.id.child_vaccine_edit));
        assertTrue("the list stays open", list.isFinishing());
        return next(list, AddChildVaccineActivity.class);
    }

    /** Fills an add-vaccine form and submits it. */
    private static void save(Activity add, String date, String time, String place) {
        ((EditText) add.findViewById(R.id.et_date)).setText(date);
        ((EditText) add.findViewById(R.id.et_time)).setText(time);
        ((EditText) add.findViewById(R.id.et_place)).setText(place);
        tap(add.findViewById(R.id.btn_vaccine_submit));
    }

    /**
     * where may be an Activity or a View; any other type fails with a ClassCastException.
     */
    private static String text(Object where, int id) {
        View v = where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static int background(Activity screen, int id) {
        // Reads the resource id the drawable was created from, so tests can compare it with
        // R.drawable ids.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static final int[] COGNITIVE = {R.id.tv_cognitive_result1, R.id.tv_cognitive_result2,
        R.id.tv_cognitive_result3, R.id.tv_cognitive_result4, R.id.tv_cognitive_result5, R.id.tv_cognitive_result6};
    private static final int[] DEPRESSION = {R.id.tv_depression1_result_1, R.id.tv_depression2_result_1,
        R.id.tv_depression3_result_1, R.id.tv_depression4_result_1, R.id.tv_depression5_result_1,
        R.id.tv_depression6_result_1, R.id.tv_depression7_result_1, R.id.tv_depression8_result_1,
        R.id.tv_depression9_result_1};

    /** The answers a screen shows, joined. */
    private static String shown(Activity screen, int[] ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(text(screen, id));
        }
        return sb.toString();
    }

    /** The answers an edit screen was opened with (extras prefix1..prefixN), joined. */
    private static String extras(Activity edit, String prefix, int count) {
        // Reads extras prefix1 through prefixN. A missing extra appends the text null, which makes
        // the comparison fail visibly.
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            sb.append(edit.getIntent().getStringExtra(prefix + i));
        }
        return sb.toString();
    }

    /** The screen's edit menu, which closes the screen and opens its edit screen. */
    private static Activity editFrom(Activity screen, Class<? extends Activity> expected) {
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        assertTrue(screen.isFinishing());
        return next(screen, expected);
    }

    /** The edit screen's done menu; once saved it opens the screen again. */
    private static Activity done(Activity edit, Class<? extends Activity> expected) {
        shadowOf(edit).clickMenuItem(R.id.action_done);
        // The edit screen starts the next screen only after the save reply. The wait therefore
        // peeks without taking the intent, which next then takes.
        await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        return next(edit, expected);
    }

    private static org.json.JSONArray data(ResponseBody body) throws Exception {
        return new JSONObject(body.string()).getJSONArray("data");
    }

    /** The answers the stand-in holds, read back through the app's list call, joined. */
    private static String answers(ResponseBody body, String key) throws Exception {
        // Reads data[0].report and joins each entry's key, which is value for cognitive answers
        // and option for depression answers.
        org.json.JSONArray report = data(body).getJSONObject(0).getJSONArray("report");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < report.length(); i++) {
            sb.append(report.getJSONObject(i).getString(key));
        }
        return sb.toString();
    }
}
