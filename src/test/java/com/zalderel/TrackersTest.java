/*
 * Drives four health trackers end to end under Robolectric. Each screen is opened by clicking its
 * entry on HomeActivity, and rows are seeded or added through the app's own ApiService. Results
 * are read back both from the visible list and from the backend's first page. A Tracker value
 * holds one tracker's ids, request keys, sample values and the calls that seed and fetch it, so
 * checkList, checkAdd and checkDelete run unchanged for all four. Replies and row binding arrive
 * on the main looper, so checks after an action go through settle or text, which lay the list out
 * by hand and drain the looper until no progress dialog remains.
 */
package com.zalderel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adddata.AddCholesterolScreeningActivity;
import adddata.AddColorectalScreening;
import adddata.AddMedicationActivity;
import adddata.AddVisionScreening;
import adddata.UpdateColorectalActivity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.StandInBackend;
import callevan.ApiService;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.GregorianCalendar;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import requestmodel.CholesterolRequest;
import requestmodel.ColorectalRequest;
import requestmodel.MedicationRequest;
import requestmodel.VisionRequest;
import retrofit2.Call;
import support.AppTestCase;

/** The cholesterol, medication, vision and colorectal trackers, from HomeActivity against the stand-in. */
public class TrackersTest extends AppTestCase {

    /**
     * Seed builds the add request for values v stamped with ts, and Fetch requests one page of a
     * tracker's list. Both return the Retrofit call unexecuted, so callers run it synchronously
     * with execute.
     */
    interface Seed { Call<ResponseBody> add(ApiService api, String sid, String ts, String[] v); }
    interface Fetch { Call<ResponseBody> page(ApiService api, String sid, int page); }

    /** One tracker: its home entry, screens, add-form inputs and the row cells and stored keys in the same order. */
    private static final class Tracker {
        /**
         * blank is an index into inputs and sample: the field emptied to provoke blankAlert. cells
         * and keys run parallel to inputs, and dateCell is read last, so a row reads as the values
         * followed by the date.
         */
        final int home, submit, dateCell, blank;
        final Class<? extends Activity> screen, addScreen;
        final int[] inputs, cells;
        final String[] keys, sample;
        final String dateKey, blankAlert;
        final Seed seed;
        final Fetch fetch;

        Tracker(int home, Class<? extends Activity> screen, Class<? extends Activity> addScreen, int submit, int[] inputs,
                int[] cells, int dateCell, String[] keys, String dateKey, String[] sample, Seed seed, Fetch fetch,
                int blank, String blankAlert) {
            this.home = home; this.screen = screen; this.addScreen = addScreen; this.submit = submit;
            this.inputs = inputs; this.cells = cells; this.dateCell = dateCell; this.keys = keys; this.dateKey = dateKey;
            this.sample = sample; this.seed = seed; this.fetch = fetch; this.blank = blank; this.blankAlert = blankAlert;
        }
    }

    /**
     * CHOLESTEROL blanks index 3, the triglycerides input. Its seed fills a CholesterolRequest
     * from v in the same order as inputs and keys.
     */
    private static final Tracker CHOLESTEROL = new Tracker(R.id.cholesterol_layout, CholesterolActivity.class,
            AddCholesterolScreeningActivity.class, R.id.btn_cholesterol_submit,
            new int[] {R.id.et_cholesterol, R.id.et_hdl, R.id.et_ldl, R.id.et_triglycerides},
            new int[] {R.id.tv_cholesterol, R.id.tv_hdl, R.id.tv_ldl, R.id.tv_triglycerides}, R.id.tv_cholesteroltime,
            new String[] {"cholesterol", "hdl", "ldl", "tryglycerides"}, "date_time", new String[] {"190", "55", "120", "150"},
            (api, sid, ts, v) -> api.AddCholesterol(sid, new CholesterolRequest().withDateTime(ts)
                    .withCholesterol(v[0]).withHdl(v[1]).withLdl(v[2]).withTryglycerides(v[3])),
            ApiService::fetchcholesterol_list, 3, "Triglycerides value is required");
    /**
     * MEDICATION blanks index 2, the frequency input.
     */
    private static final Tracker MEDICATION = new Tracker(R.id.medication_layout, MedicationActivity.class,
            AddMedicationActivity.class, R.id.btn_medication_submit,
            new int[] {R.id.et_drug, R.id.et_dose, R.id.et_frequency},
            new int[] {R.id.tv_drug, R.id.tv_dose, R.id.tv_frequency}, R.id.tv_medicationdate,
            new String[] {"drug", "dose", "frequency"}, "date_time", new String[] {"Metformin", "500 mg", "Twice a day"},
            (api, sid, ts, v) -> api.addMedication(sid, new MedicationRequest().withDateTime(ts)
                    .withDrug(v[0]).withDose(v[1]).withFrequency(v[2])),
            ApiService::MedicationList, 2, "Frequency is required");
    /**
     * VISION blanks index 1, the provider input; its note may stay empty, which
     * visionNoteMayBeLeftEmptyAndItsLabelIsHidden checks.
     */
    private static final Tracker VISION = new Tracker(R.id.vision_screen_layout, VisionScreeningActivity.class,
            AddVisionScreening.class, R.id.btn_vision_submit,
            new int[] {R.id.et_vision, R.id.et_vision_provider, R.id.et_note},
            new int[] {R.id.tv_vision, R.id.tv_vision_provider, R.id.tv_visionnotes}, R.id.tv_visiontime,
            new String[] {"vision", "vision_providor", "note"}, "date_time", new String[] {"20/20", "Dr. Shaw", "New glasses"},
            (api, sid, ts, v) -> api.addvisionscreening(sid, new VisionRequest().withDateTime(ts)
                    .withVision(v[0]).withVisionProvidor(v[1]).withNote(v[2])),
            ApiService::fetch_vision_list, 1, "Provider is required");
    /**
     * COLORECTAL reads its stored date from created_view instead of date_time. Its entries come
     * back nested under tests, which stored unwraps.
     */
    private static final Tracker COLORECTAL = new Tracker(R.id.colorectol_layout, ColorectalActivity.class,
            AddColorectalScreening.class, R.id.btn_colorectal_submit,
            new int[] {R.id.et_occult_blood_testing, R.id.et_hemogard},
            new int[] {R.id.tv_occult_blood_testing, R.id.tv_hemogard}, R.id.tv_colorectaltime,
            new String[] {"blood_testing", "hemogard"}, "created_view", new String[] {"Negative", "Normal"},
            (api, sid, ts, v) -> api.addcolorectal(sid, new ColorectalRequest().withDateTime(ts)
                    .withBlood_testing(v[0]).withHemogard(v[1])),
            ApiService::fetch_colorectallist, 1, "HemoGard result is required");

    /**
     * MARCH_4 is how a row shows the moment MARCH_4_TS encodes: ts takes a zero-based month, so
     * month 2 is March and the timestamp falls on 3/4/2021 at 9:15.
     */
    private static final String MARCH_4 = "3/4/2021";
    private static final String MARCH_4_TS = ts(2021, 2, 4, 9, 15);

    // ---- 1. list: rows, no-data text, next page, pull-to-refresh

    @Test public void cholesterolList() throws Exception { checkList(CHOLESTEROL); }
    @Test public void medicationList() throws Exception { checkList(MEDICATION); }
    @Test public void visionList() throws Exception { checkList(VISION); }
    @Test public void colorectalList() throws Exception { checkList(COLORECTAL); }

    // ---- 2. add through the add screen

    @Test public void cholesterolAdd() throws Exception { checkAdd(CHOLESTEROL); }
    @Test public void medicationAdd() throws Exception { checkAdd(MEDICATION); }
    @Test public void visionAdd() throws Exception { checkAdd(VISION); }
    @Test public void colorectalAdd() throws Exception { checkAdd(COLORECTAL); }

    @Test
    public void visionNoteMayBeLeftEmptyAndItsLabelIsHidden() throws Exception {
        String sid = signedIn("Female");
        // An empty note is passed as the third value. The row must still appear, with its notes
        // label hidden, and the backend must hold an empty string for note.
        RecyclerView rv = list(addThroughScreen(VISION, new String[] {"20/40", "Dr. Shaw", ""}));
        assertEquals("20/40", text(rv, 0, R.id.tv_vision));
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_notes).getVisibility());
        assertEquals("", stored(VISION, sid).getJSONObject(0).getString("note"));
    }

    @Test
    public void blankValueGivesItsAlertAndSendsNothing() throws Exception {
        String sid = signedIn("Male");
        // Each tracker's sample is cloned before its blank index is overwritten with spaces, so
        // the shared constant stays intact for other tests. Whitespace alone must count as blank.
        for (Tracker t : new Tracker[] {CHOLESTEROL, MEDICATION, VISION, COLORECTAL}) {
            Activity screen = fromHome(t).get();
            shadowOf(screen).clickMenuItem(R.id.action_add);
            Activity add = next(screen, t.addScreen);
            String[] values = t.sample.clone();
            values[t.blank] = "  ";
            fill(add, t.inputs, values);
            add.findViewById(t.submit).performClick();
            assertEquals(t.blankAlert, alertMessage());
            confirmAlert();
            // After the alert, the form must neither show a progress dialog nor close, and the
            // backend must still hold no entry for that tracker.
            assertFalse(loading() || add.isFinishing());
            assertEquals(0, stored(t, sid).length());
        }
        // The colorectal update form has its own required doctor field. No update was ever sent,
        // so the stored result must stay empty.
        UpdateColorectalActivity update = openUpdate(fromHome(COLORECTAL).get());
        fill(update, new int[] {R.id.et_result, R.id.et_dr}, new String[] {"Positive", " "});
        update.findViewById(R.id.btn_colorectal_submit).performClick();
        assertEquals("Doctor name is required, please fill it in", alertMessage());
        confirmAlert();
        assertFalse(loading() || update.isFinishing());
        assertEquals("", colorectal(sid).getString("result"));
    }

    // ---- 3. update colorectal from the header's Edit

    @Test
    public void colorectalUpdateFromHeaderEdit() throws Exception {
        String sid = signedIn("Female");
        // Sets the header fields through UpdateColorectal and then seeds one list row, so the
        // screen opens with both a filled header and a row.
        app().getApiService().UpdateColorectal(sid, new ColorectalRequest().withDateTime(MARCH_4_TS)
                .withResult("Negative").withDoctorName("Dr. Lee")).execute();
        seed(COLORECTAL, sid, 0);
        ActivityController<? extends Activity> ctl = fromHome(COLORECTAL);
        Activity screen = ctl.get();
        assertArrayEquals(new String[] {"Negative", "Dr. Lee", MARCH_4}, header(screen));

        UpdateColorectalActivity update = openUpdate(screen);
        // Pausing the tracker screen while the update screen is in front matches real navigation;
        // the later resume is what the header refresh relies on.
        ctl.pause();
        assertArrayEquals(new String[] {"Negative", "Dr. Lee", MARCH_4, "9:15 AM"},
                texts(update, R.id.et_result, R.id.et_dr, R.id.et_date, R.id.et_time));
        fill(update, new int[] {R.id.et_result, R.id.et_dr}, new String[] {"Positive", "Dr. Kim"});
        // Month 4 is May in the zero-based picker convention, so the header later reads 5/6/2022
        // and the stored date_time equals ts(2022, 4, 6, 14, 30).
        pick(update, 2022, 4, 6, 14, 30);
        update.findViewById(R.id.btn_colorectal_submit).performClick();
        assertEquals("Colorectal result updated", alertMessage());
        confirmAlert();
        assertTrue(update.isFinishing());

        ctl.resume();
        settle(screen);
        assertArrayEquals(new String[] {"Positive", "Dr. Kim", "5/6/2022"}, header(screen));
        // The update changes only the header, so the list keeps its single seeded row.
        assertEquals(1, list(screen).getAdapter().getItemCount());
        JSONObject stored = colorectal(sid);
        assertEquals("Positive", stored.getString("result"));
        assertEquals("Dr. Kim", stored.getString("doctor_name"));
        assertEquals(ts(2022, 4, 6, 14, 30), stored.getString("date_time"));
    }

    // ---- 4. delete through the row's confirmation dialog

    @Test public void cholesterolDelete() throws Exception { checkDelete(CHOLESTEROL); }
    @Test public void medicationDelete() throws Exception { checkDelete(MEDICATION); }
    @Test public void visionDelete() throws Exception { checkDelete(VISION); }
    @Test public void colorectalDelete() throws Exception { checkDelete(COLORECTAL); }

    // ---- 5. pull-to-refresh

    @Test
    public void refreshOfflineOrRefusedStopsTheSpinner() throws Exception {
        String sid = signedIn("Female");
        seed(CHOLESTEROL, sid, 0);
        Activity screen = fromHome(CHOLESTEROL).get();
        settle(screen);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        // Clearing the active network info makes the device look offline, and the spinner must
        // stop even though no request goes out. The previous info is kept so it can be restored
        // below.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        swipe.setRefreshing(true);
        // The listener is called directly because no pull gesture is performed;
        // setRefreshing(true) first recreates the state that the gesture would leave.
        refreshListener(swipe).onRefresh();
        assertFalse(swipe.isRefreshing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        prefs().edit().putString("sid", "gone").commit(); // an account that the backend no longer knows
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        assertEquals("Unknown account", alertMessage());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void nextPageWaitsForTheListEndAndScrollingDuringARefreshIsSafe() throws Exception {
        String sid = signedIn("Female");
        // Seeds PAGE_SIZE + 1 rows, so exactly one row lies on page 2.
        for (int i = 0; i <= StandInBackend.PAGE_SIZE; i++) {
            seed(CHOLESTEROL, sid, i);
        }
        Activity screen = fromHome(CHOLESTEROL).get();
        RecyclerView rv = list(screen);
        assertEquals(StandInBackend.PAGE_SIZE, rv.getAdapter().getItemCount()); // the last row is not shown yet
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400); // a short list window, so scrolling binds further rows
        // A refresh starts, and the scroll below reaches the list end before its reply arrives.
        // The list must then come back with exactly PAGE_SIZE rows, newest first.
        refreshListener(screen.findViewById(R.id.swipe_refresh_layout)).onRefresh();
        rv.scrollBy(0, 2000); // before the reply
        settle(screen);
        assertEquals(StandInBackend.PAGE_SIZE, rv.getAdapter().getItemCount());
        assertArrayEquals(seeded(CHOLESTEROL, StandInBackend.PAGE_SIZE), row(rv, 0, CHOLESTEROL));
    }

    // ---- shared steps

    private static void checkList(Tracker t) throws Exception {
        String sid = signedIn("Female");
        ActivityController<? extends Activity> ctl = fromHome(t);
        Activity screen = ctl.get();
        // The account has no entries yet, so the no-data text is checked before any seeding.
        TextView noData = screen.findViewById(R.id.tv_datanotfound);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("No data found", noData.getText().toString());
        // Seeds rows #0 through #PAGE_SIZE, one more than a page. The list shows newest first, so
        // row 0 must be #PAGE_SIZE and row PAGE_SIZE must be #0 from page 2.
        for (int i = 0; i <= StandInBackend.PAGE_SIZE; i++) {
            seed(t, sid, i);
        }
        ctl.pause().resume(); // back on the screen
        settle(screen);
        RecyclerView rv = list(screen);
        rv.scrollToPosition(StandInBackend.PAGE_SIZE - 1); // the end of page 1 asks for page 2
        settle(screen);
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(StandInBackend.PAGE_SIZE + 1, rv.getAdapter().getItemCount());
        assertArrayEquals(seeded(t, StandInBackend.PAGE_SIZE), row(rv, 0, t));
        assertArrayEquals(seeded(t, 0), row(rv, StandInBackend.PAGE_SIZE, t)); // from page 2

        // Row #99 reaches the list only through a refresh. Afterwards, scrolling to the end of
        // page 1 loads page 2 again, giving PAGE_SIZE + 2 rows with #99 on top.
        seed(t, sid, 99);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh(); // what the pull gesture calls
        settle(screen);
        assertFalse(swipe.isRefreshing());
        rv.scrollToPosition(StandInBackend.PAGE_SIZE - 1);
        settle(screen);
        assertEquals(StandInBackend.PAGE_SIZE + 2, rv.getAdapter().getItemCount());
        assertArrayEquals(seeded(t, 99), row(rv, 0, t));
    }

    /**
     * The added row must show the sample values exactly, with no # suffix, followed by 3/4/2021.
     * Each stored key must match its sample value, and the assertion message names the key that
     * differs.
     */
    private static void checkAdd(Tracker t) throws Exception {
        String sid = signedIn("Female");
        RecyclerView rv = list(addThroughScreen(t, t.sample));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertArrayEquals(withDate(t.sample), row(rv, 0, t));
        JSONObject stored = stored(t, sid).getJSONObject(0);
        for (int j = 0; j < t.keys.length; j++) {
            assertEquals(t.keys[j], t.sample[j], stored.getString(t.keys[j]));
        }
        assertEquals(MARCH_4_TS, stored.getString(t.dateKey));
    }

    /** Opens the tracker from Home, adds the values on its add screen dated 3/4/2021 9:15 AM, and comes back. */
    private static Activity addThroughScreen(Tracker t, String[] values) {
        // The tracker screen is paused while the add screen is in front and resumed once it
        // finishes. The list relies on that resume to show the new entry, and settle then waits
        // for the fetch.
        ActivityController<? extends Activity> ctl = fromHome(t);
        Activity screen = ctl.get();
        shadowOf(screen).clickMenuItem(R.id.action_add);
        Activity add = next(screen, t.addScreen);
        ctl.pause();
        fill(add, t.inputs, values);
        pick(add, 2021, 2, 4, 9, 15);
        add.findViewById(t.submit).performClick();
        assertEquals("Entry added", alertMessage());
        confirmAlert();
        assertTrue(add.isFinishing());
        ctl.resume();
        settle(screen);
        return screen;
    }

    /**
     * Seeds #0 and #1; newest first puts #1 at position 0. Deleting position 1 therefore removes
     * #0 and must leave #1 both on screen and in the backend.
     */
    private static void checkDelete(Tracker t) throws Exception {
        String sid = signedIn("Male");
        seed(t, sid, 0);
        seed(t, sid, 1);
        Activity screen = fromHome(t).get();
        RecyclerView rv = list(screen);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_layout).performClick();
        assertEquals("Are you sure you want to delete this entry?", alertMessage());
        confirmAlert(); // YES
        settle(screen);
        assertEquals("Entry deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertArrayEquals(seeded(t, 1), row(rv, 0, t));
        JSONArray stored = stored(t, sid);
        assertEquals(1, stored.length());
        assertEquals(t.sample[0] + " #1", stored.getJSONObject(0).getString(t.keys[0]));
    }

    /**
     * The header's Edit control starts UpdateColorectalActivity, and next checks that class before
     * building it from the started intent.
     */
    private static UpdateColorectalActivity openUpdate(Activity colorectal) {
        colorectal.findViewById(R.id.colorectal_edit).performClick();
        return next(colorectal, UpdateColorectalActivity.class);
    }

    /**
     * Builds a fresh HomeActivity, clicks the tracker's entry, and builds the started activity
     * from that very intent, so any extras the home screen adds reach the tracker. settle waits
     * for the first page.
     */
    private static ActivityController<? extends Activity> fromHome(Tracker t) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(t.home).performClick();
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(t.screen, started(home, t.screen)).setup();
        settle(ctl.get());
        return ctl;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // activity is taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void seed(Tracker t, String sid, int i) throws Exception {
        // Seeding goes straight through the app's ApiService and must answer HTTP 200. Every
        // seeded row carries MARCH_4_TS.
        assertEquals(200, t.seed.add(app().getApiService(), sid, MARCH_4_TS, values(t, i)).execute().code());
    }

    /**
     * Tags each sample value with the seed index so rows from different seeds can be told apart:
     * CHOLESTEROL with i = 3 gives 190 #3, 55 #3, 120 #3, 150 #3.
     */
    private static String[] values(Tracker t, int i) {
        String[] v = new String[t.sample.length];
        for (int j = 0; j < v.length; j++) {
            v[j] = t.sample[j] + " #" + i;
        }
        return v;
    }

    /**
     * The row a seeded entry must show: its tagged values, then 3/4/2021.
     */
    private static String[] seeded(Tracker t, int i) {
        return withDate(values(t, i));
    }

    private static String[] withDate(String[] values) {
        // Copies into an array one element longer and puts the date last, matching row, which
        // reads cells first and then dateCell.
        String[] row = Arrays.copyOf(values, values.length + 1);
        row[values.length] = MARCH_4;
        return row;
    }

    /** The stand-in's rows of the first page, read back through the app's ApiService. */
    private static JSONArray stored(Tracker t, String sid) throws Exception {
        // For three trackers the page's data array holds the entries directly. For COLORECTAL the
        // entries are taken from data[0].tests.
        JSONArray data = new JSONObject(t.fetch.page(app().getApiService(), sid, 1).execute().body().string()).getJSONArray("data");
        return t == COLORECTAL ? data.getJSONObject(0).getJSONArray("tests") : data;
    }

    /**
     * Returns the first colorectal data object, which carries the header fields result,
     * doctor_name and date_time.
     */
    private static JSONObject colorectal(String sid) throws Exception {
        return new JSONObject(app().getApiService().fetch_colorectallist(sid, 1).execute().body().string())
                .getJSONArray("data").getJSONObject(0);
    }

    /**
     * ids and values are read in step, so values must be at least as long as ids.
     */
    private static void fill(Activity a, int[] ids, String[] values) {
        for (int j = 0; j < ids.length; j++) {
            ((TextView) a.findViewById(ids[j])).setText(values[j]);
        }
    }

    /** What the date and time pickers report to the screen. */
    private static void pick(Activity a, int year, int month, int day, int hour, int minute) {
        ((DatePickerDialog.OnDateSetListener) a).onDateSet(null, year, month, day);
        ((TimePickerDialog.OnTimeSetListener) a).onTimeSet(null, hour, minute, 0);
    }

    /**
     * Returns epoch milliseconds as a string in the default time zone. The month is zero-based, so
     * ts(2021, 2, 4, 9, 15) is 4 March 2021 at 9:15.
     */
    private static String ts(int year, int month, int day, int hour, int minute) {
        return String.valueOf(new GregorianCalendar(year, month, day, hour, minute).getTimeInMillis());
    }

    /**
     * Reads the colorectal header as result, doctor name and date, the order the assertions
     * compare.
     */
    private static String[] header(Activity a) {
        return texts(a, R.id.tv_result, R.id.tv_drname, R.id.tv_colorectal_date);
    }

    private static String[] texts(Activity a, int... ids) {
        String[] s = new String[ids.length];
        for (int j = 0; j < ids.length; j++) {
            s[j] = ((TextView) a.findViewById(ids[j])).getText().toString();
        }
        return s;
    }

    /**
     * Reads a row's cells and then its date cell, the same order withDate builds, so the two
     * arrays compare directly.
     */
    private static String[] row(RecyclerView rv, int pos, Tracker t) {
        String[] s = new String[t.cells.length + 1];
        for (int j = 0; j < t.cells.length; j++) {
            s[j] = text(rv, pos, t.cells[j]);
        }
        s[t.cells.length] = text(rv, pos, t.dateCell);
        return s;
    }

    private static String text(RecyclerView rv, int pos, int id) {
        // Scrolling first brings the row at pos into the laid-out range. The final layout after
        // the looper runs puts its view holder in place for the lookup.
        rv.scrollToPosition(pos);
        layoutStartsLoading(rv); // the looper runs what binding the rows posts, as it would on a device
        layout(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /**
     * All four tracker screens use the recycler_view_weight id for their list.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view_weight);
    }

    /**
     * Lays out the list and runs the main looper until no request of the screen is pending, and a
     * further layout (which binds rows, and a bind may ask for the next page) starts none either.
     */
    private static void settle(Activity a) {
        RecyclerView rv = list(a);
        // && short-circuits, so the second layout runs only when the first started nothing. A row
        // bound by the first pass may still ask for a page on the second.
        await(() -> !layoutStartsLoading(rv) && !layoutStartsLoading(rv));
        layout(rv);
    }

    /**
     * Returns whether a progress dialog is still showing after one layout and a drain of the main
     * looper.
     */
    private static boolean layoutStartsLoading(RecyclerView rv) {
        layout(rv);
        shadowOf(Looper.getMainLooper()).idle();
        return loading();
    }

    private static boolean loading() {
        // Only a ProgressDialog that is still showing counts, so an alert left open does not read
        // as loading.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** The window gives the list no height (the AdView stand-in takes it all), so the list is laid out by hand. */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /**
     * SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so the
     * field is read by reflection. getDeclaredField throws NoSuchFieldException if the library
     * names it differently.
     */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
    }
}
