/*
 * Runs each tracker through its real screens under Robolectric. A Kind value bundles one tracker's
 * home section, whether its list starts with a chart row, how to add and list entries through the
 * app's ApiService, its row view ids, and the text and chart values expected for seeded entry i.
 * The shared assert methods seed entries straight through ApiService, open the list from
 * HomeActivity, then read the RecyclerView by laying it out by hand and scrolling it, while busy()
 * treats any showing ProgressDialog as a request still in flight. Entry i is dated 1/(i+1)/2024 at
 * 9:00 AM, so a higher index is the newer entry.
 */
package com.zalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adddata.AddBloodPressureActivity;
import adddata.AddGlucoseActivity;
import adddata.AddTuberCulosisActivity;
import adddata.AddWeightActivity;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.StandInBackend;
import callevan.ApiService;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.IntFunction;
import okhttp3.ResponseBody;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import requestmodel.BloodPressureRequest;
import requestmodel.GlucoseRequest;
import requestmodel.TuberCulosisRequest;
import requestmodel.WeightRequest;
import retrofit2.Call;
import support.AppTestCase;
import utills.StaticData;
import utills.Utills;

/**
 * The weight, blood pressure, glucose and tuberculosis trackers: each through its home section,
 * list (rows, chart, paging, refresh, delete) and add screen, against the stand-in.
 */
public class ChartTrackersTest extends AppTestCase {

    /**
     * Adds entry number i, dated by the millisecond stamp, for the session sid.
     */
    interface Seed { Call<ResponseBody> call(ApiService api, String sid, String stamp, int i); }
    /**
     * Fetches one page of a tracker's list for the session sid; page 1 is the first.
     */
    interface ListCall { Call<ResponseBody> call(ApiService api, String sid, int page); }

    /** One kind: its home section, whether its list leads with a chart, its API calls and its row. */
    static final class Kind {
        /**
         * The view id tapped on HomeActivity to reach this tracker's list.
         */
        final int section;
        /**
         * When true the list's position 0 is a chart row, and entry rows start at 1.
         */
        final boolean chart;
        final Seed seed;
        final ListCall list;
        /**
         * Row TextView ids in reading order, date first; rowText joins their texts with single
         * spaces.
         */
        final int[] rowIds;
        final IntFunction<String> row; // the row text of seeded entry i, less its date
        final IntFunction<double[]> points; // the chart values (one per series) of seeded entry i

        Kind(int section, boolean chart, Seed seed, ListCall list, int[] rowIds, IntFunction<String> row,
                IntFunction<double[]> points) {
            this.section = section;
            this.chart = chart;
            this.seed = seed;
            this.list = list;
            this.rowIds = rowIds;
            this.row = row;
            this.points = points;
        }
    }

    /**
     * Weight entry i is 150+i LB at a fixed 70 IN and BMI 24.2; the list shows 70 inches as 5'10
     * and the BMI with a percent sign, and the chart plots weight, height in feet (70 / 12 = 5.83)
     * and BMI.
     */
    static final Kind WEIGHT = new Kind(R.id.weight_layout, true,
            (api, sid, stamp, i) -> api.addweight(sid, new WeightRequest().withDateTime(stamp).withWeightUnit("LB")
                    .withHeightUnit("IN").withWeight(String.valueOf(150 + i)).withHeight("70").withBmi("24.2")),
            ApiService::fetchweight_list,
            new int[]{R.id.tv_date, R.id.tv_weight, R.id.tv_height, R.id.tv_bmi},
            i -> (150 + i) + " 5'10 24.2%", i -> new double[]{150 + i, 70 / 12.0, 24.2});
    /**
     * Blood pressure entry i is systolic 120+i over 80 with heart rate 70 and note "note i"; its
     * chart has three series and the note is not plotted.
     */
    static final Kind BLOOD = new Kind(R.id.bloodpressue_layout, true,
            (api, sid, stamp, i) -> api.addbloodpressure(sid, new BloodPressureRequest().withDateTime(stamp)
                    .withSystolic(String.valueOf(120 + i)).withDistolic("80").withHeartRate("70").withNote("note " + i)),
            ApiService::fetchbloodpressure_list,
            new int[]{R.id.tv_blood_pressure_date, R.id.tv_sytolic, R.id.tv_distolic, R.id.tv_heartrate, R.id.tv_notes},
            i -> (120 + i) + " 80 70 note " + i, i -> new double[]{120 + i, 80, 70});
    /**
     * Glucose entry i is 90+i with HbA1c 5.6 and note fasting; only the glucose value is charted,
     * as one series.
     */
    static final Kind GLUCOSE = new Kind(R.id.glucose_layout, true,
            (api, sid, stamp, i) -> api.addglucose(sid, new GlucoseRequest().withDateTime(stamp)
                    .withGlucose(String.valueOf(90 + i)).withHb("5.6").withNote("fasting")),
            ApiService::fetchglucose_list,
            new int[]{R.id.tv_glucosetime, R.id.tv_glucose, R.id.tv_hbac, R.id.tv_glucose_notes},
            i -> (90 + i) + " 5.6 fasting", i -> new double[]{90 + i});
    /**
     * Tuberculosis has no chart row, so points is null and never applied; PPD is Positive
     * throughout and the X-ray alternates Normal and Abnormal by the parity of i.
     */
    static final Kind TUBERCULOSIS = new Kind(R.id.tuberculosis_layout, false,
            (api, sid, stamp, i) -> api.AddTuberCulosis(sid, new TuberCulosisRequest().withDateTime(stamp)
                    .withPpd("Positive").withXray(i % 2 == 0 ? "Normal" : "Abnormal")),
            ApiService::fetch_tuberculosis_list,
            new int[]{R.id.tv_tuberculosisdate, R.id.tv_ppd, R.id.tv_xray},
            i -> "Positive " + (i % 2 == 0 ? "Normal" : "Abnormal"), null);

    // ---------------------------------------------------------------- lists and charts

    @Test
    public void weightListShowsRowsAndChart() throws Exception {
        assertRowsAndChart(WEIGHT);
    }

    @Test
    public void bloodPressureListShowsRowsAndChart() throws Exception {
        assertRowsAndChart(BLOOD);
    }

    @Test
    public void glucoseListShowsRowsAndChart() throws Exception {
        assertRowsAndChart(GLUCOSE);
    }

    @Test
    public void tuberculosisListShowsRows() throws Exception {
        assertRowsAndChart(TUBERCULOSIS);
    }

    @Test
    public void emptyListsShowNoDataText() throws Exception {
        // Nothing is seeded for this session before the four lists open.
        signedIn("Female");
        for (Kind kind : new Kind[]{WEIGHT, BLOOD, GLUCOSE, TUBERCULOSIS}) {
            Activity list = open(kind.section);
            TextView noData = list.findViewById(R.id.tv_datanotfound);
            assertEquals(View.VISIBLE, noData.getVisibility());
            assertEquals(app().getString(R.string.no_data_found), noData.getText().toString());
            // The empty list hides the whole swipe-to-refresh layout while the no-data text shows.
            assertEquals(View.GONE, list.findViewById(R.id.swipe_refresh_layout).getVisibility());
        }
    }

    @Test
    public void weightListPagesAndRefreshes() throws Exception {
        assertPagesAndRefreshes(WEIGHT);
    }

    @Test
    public void bloodPressureListPagesAndRefreshes() throws Exception {
        assertPagesAndRefreshes(BLOOD);
    }

    @Test
    public void glucoseListPagesAndRefreshes() throws Exception {
        assertPagesAndRefreshes(GLUCOSE);
    }

    @Test
    public void tuberculosisListPagesAndRefreshes() throws Exception {
        assertPagesAndRefreshes(TUBERCULOSIS);
    }

    // ---------------------------------------------------------------- add screens

    @Test
    public void addWeightComputesBmiAndSendsPoundsAndInches() throws Exception {
        String sid = signedIn("Female");
        Activity add = openAdd(WEIGHT, AddWeightActivity.class);
        type(add, R.id.et_weight, "150");
        type(add, R.id.et_height_in_feet, "5");
        type(add, R.id.et_height_in_inches, "6");
        assertEquals("24.208", text(add, R.id.et_bmi)); // 150 lb * 703 / (66 in)^2, shown to 3 places
        // The same BMI computed in metric through StaticData's conversion factors must agree with
        // the shown one to within 0.005.
        double kgPerSquareMetre = 150 * StaticData.kgconversion / Math.pow(66 * StaticData.meterconversion, 2);
        assertEquals(kgPerSquareMetre, Double.parseDouble(text(add, R.id.et_bmi)), 0.005);
        // The date field keeps its default and is read now to check it in the listed row.
        String date = text(add, R.id.et_date);
        submit(add, R.id.btn_weight_submit);
        assertEquals("Entry added", alertMessage());
        confirmAlert();

        // The newest stored entry, index 0 of page 1, holds the typed values, the units LB and IN,
        // and the computed BMI as text.
        JSONObject entry = stored(WEIGHT, sid).getJSONObject(0);
        assertEquals("150 LB 66 IN 24.208", entry.getString("weight") + " " + entry.getString("weight_unit") + " "
                + entry.getString("height") + " " + entry.getString("height_unit") + " " + entry.getString("bmi"));
        // Submitting starts the weight list, built here from that intent; it holds the chart row
        // plus the one entry.
        Activity list = build(shadowOf(add).getNextStartedActivity());
        View row = layout(awaitCount(list, 2)).findViewHolderForAdapterPosition(1).itemView;
        // Feet and inches come back together as 5'6, that is 66 inches.
        assertEquals(date + " 150 5'6 24.208%", rowText(row, WEIGHT.rowIds));
        // The weight label carries the unit the entry was saved in.
        assertEquals("Weight (LB)", ((TextView) row.findViewById(R.id.text_weight)).getText().toString());
    }

    /** A date and a time set in the pickers that et_date and et_time open are what is sent and listed. */
    @Test
    public void pickedDateAndTimeAreSentAndListed() throws Exception {
        String sid = signedIn("Female");
        Activity add = openAdd(WEIGHT, AddWeightActivity.class);
        DatePickerDialog date = (DatePickerDialog) openPicker(add, R.id.et_date, "Datepickerdialog");
        // Calendar.MARCH is the zero-based month 2, so this picks 4 March 2024.
        date.onDayOfMonthSelected(2024, Calendar.MARCH, 4);
        pickerOk(date);
        TimePickerDialog time = (TimePickerDialog) openPicker(add, R.id.et_time, "Timepickerdialog");
        ((RadialPickerLayout) time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.time_picker))
                .setTime(new Timepoint(14, 35));
        // The dial was set to 14:35 before OK; with the h:mm a pattern that reads 2:35 PM.
        pickerOk(time);
        // Inches are left empty; weight and feet are enough for the entry to be accepted.
        type(add, R.id.et_weight, "158");
        type(add, R.id.et_height_in_feet, "5");
        submit(add, R.id.btn_weight_submit);
        assertEquals("Entry added", alertMessage());
        confirmAlert();

        // The stored stamp formats back to the picked date and time, so neither the day nor the
        // hour shifted on the way.
        assertEquals("3/4/2024 2:35 PM",
                Utills.convert_timestamp_to_date_time_both(stored(WEIGHT, sid).getJSONObject(0).getString("date_time")));
        Activity list = build(shadowOf(add).getNextStartedActivity());
        View row = layout(awaitCount(list, 2)).findViewHolderForAdapterPosition(1).itemView;
        // The row shows only the date part of that stamp.
        assertEquals("3/4/2024", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void addBloodPressureSendsItsValues() throws Exception {
        String sid = signedIn("Female");
        Activity add = openAdd(BLOOD, AddBloodPressureActivity.class);
        type(add, R.id.et_systolic, "118");
        type(add, R.id.et_distolic, "76");
        type(add, R.id.et_heartrate, "64");
        type(add, R.id.et_note, "after a walk");
        submit(add, R.id.btn_blood_submit);
        assertEquals("Entry added", alertMessage());
        confirmAlert();

        JSONObject entry = stored(BLOOD, sid).getJSONObject(0);
        assertEquals("118 76 64 after a walk", entry.getString("systolic") + " " + entry.getString("distolic") + " "
                + entry.getString("heart_rate") + " " + entry.getString("note"));
        // The stored stamp formats back to exactly what the date and time fields showed at submit.
        assertDateSent(add, entry);
        // A successful add starts the blood pressure list.
        assertEquals(BloodPressureActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addGlucoseSendsItsValues() throws Exception {
        String sid = signedIn("Female");
        Activity add = openAdd(GLUCOSE, AddGlucoseActivity.class);
        type(add, R.id.et_glucose, "104");
        type(add, R.id.et_hba1c, "5.9");
        type(add, R.id.et_note, "fasting");
        submit(add, R.id.btn_glucose_submit);
        assertEquals("Entry added", alertMessage());
        confirmAlert();

        JSONObject entry = stored(GLUCOSE, sid).getJSONObject(0);
        assertEquals("104 5.9 fasting", entry.getString("glucose") + " " + entry.getString("hb") + " " + entry.getString("note"));
        assertDateSent(add, entry);
        assertEquals(GlucoseActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addTuberculosisSendsPpdAndXrayOrNotApplicable() throws Exception {
        String sid = signedIn("Female");
        Activity add = openAdd(TUBERCULOSIS, AddTuberCulosisActivity.class);
        // PPD stays at its default, which the stored entry shows as Positive; only the X-ray
        // answer is changed.
        add.findViewById(R.id.radio_xray_abnormal).performClick();
        submit(add, R.id.btn_tuberculosis_submit);
        assertEquals("Entry added", alertMessage());
        confirmAlert();
        assertTrue(add.isFinishing());

        add = openAdd(TUBERCULOSIS, AddTuberCulosisActivity.class);
        add.findViewById(R.id.radioNegative).performClick();
        // A negative PPD hides the X-ray choice, and the entry stores N/A for it.
        assertEquals(View.GONE, add.findViewById(R.id.radioxray).getVisibility());
        submit(add, R.id.btn_tuberculosis_submit);
        assertEquals("Entry added", alertMessage());

        // Page 1 lists the later add first: the negative entry, then the positive one.
        JSONArray entries = stored(TUBERCULOSIS, sid);
        assertEquals("Negative N/A", entries.getJSONObject(0).getString("ppd") + " " + entries.getJSONObject(0).getString("xray"));
        assertEquals("Positive Abnormal", entries.getJSONObject(1).getString("ppd") + " " + entries.getJSONObject(1).getString("xray"));
        assertDateSent(add, entries.getJSONObject(0));
    }

    /** An empty required value on each add screen that checks one: its alert, and nothing sent. */
    @Test
    public void emptyValueGivesAlertAndSendsNothing() throws Exception {
        String sid = signedIn("Female");
        // Each screen gets all but one required value, so the alert names that one: weight, then
        // diastolic, then HbA1c.
        Activity add = openAdd(WEIGHT, AddWeightActivity.class);
        type(add, R.id.et_height_in_feet, "5");
        submit(add, R.id.btn_weight_submit);
        assertEquals(app().getString(R.string.weight_required), alertMessage());

        add = openAdd(BLOOD, AddBloodPressureActivity.class);
        type(add, R.id.et_systolic, "118");
        type(add, R.id.et_heartrate, "64");
        submit(add, R.id.btn_blood_submit);
        assertEquals(app().getString(R.string.distolic_required), alertMessage());

        add = openAdd(GLUCOSE, AddGlucoseActivity.class);
        type(add, R.id.et_glucose, "104");
        submit(add, R.id.btn_glucose_submit);
        assertEquals(app().getString(R.string.hba1c_required), alertMessage());

        // Waits for any request to finish before the stored lists are read, so a late add would
        // still be counted.
        await(() -> !busy());
        for (Kind kind : new Kind[]{WEIGHT, BLOOD, GLUCOSE}) {
            assertEquals(0, stored(kind, sid).length());
        }
    }

    // ---------------------------------------------------------------- delete

    @Test
    public void weightRowDeletesAfterConfirmation() throws Exception {
        assertDeletes(WEIGHT);
    }

    @Test
    public void bloodPressureRowDeletesAfterConfirmation() throws Exception {
        assertDeletes(BLOOD);
    }

    @Test
    public void glucoseRowDeletesAfterConfirmation() throws Exception {
        assertDeletes(GLUCOSE);
    }

    @Test
    public void tuberculosisRowDeletesAfterConfirmation() throws Exception {
        assertDeletes(TUBERCULOSIS);
    }

    // ---------------------------------------------------------------- shared steps

    /** Two entries show as two rows, newest first; a chart kind's header plots them in that order. */
    private void assertRowsAndChart(Kind kind) throws Exception {
        String sid = signedIn("Female");
        seed(kind, sid, 2);
        Activity list = open(kind.section);
        // header shifts adapter positions past the chart row: two entries make 3 items with a
        // chart and 2 without.
        int header = kind.chart ? 1 : 0;
        RecyclerView rv = awaitCount(list, header + 2);
        assertEquals(View.GONE, list.findViewById(R.id.tv_datanotfound).getVisibility());
        // Rows run newest first: entry 1 (1/2/2024) above entry 0 (1/1/2024).
        assertEquals(expectedRows(kind, 1, 0), rows(rv, kind));
        if (kind.chart) {
            ViewGroup container = layout(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chart_container);
            // The chart view is the container's first child; the loop below checks one series per
            // value that points gives.
            XYMultipleSeriesDataset chart = ((GraphicalView) container.getChildAt(0)).getDataset();
            for (int s = 0; s < kind.points.apply(0).length; s++) {
                assertEquals(2, chart.getSeriesAt(s).getItemCount());
                for (int k = 0; k < 2; k++) {
                    // X runs 1, 2 in list order while Y at k comes from entry 1 - k, so x = 1
                    // plots the newest entry.
                    assertEquals(k + 1, chart.getSeriesAt(s).getX(k), 0);
                    assertEquals(kind.points.apply(1 - k)[s], chart.getSeriesAt(s).getY(k), 1e-9);
                }
            }
        }
    }

    /**
     * PAGE_SIZE + 1 entries: the bound rows ask for page 2 and all show, the chart row once. A pull
     * to refresh after one more entry starts again from page 1: every entry once, the newest first.
     */
    private void assertPagesAndRefreshes(Kind kind) throws Exception {
        String sid = signedIn("Female");
        // One entry more than a page, so the list must request page 2 to show them all.
        int n = StandInBackend.PAGE_SIZE + 1;
        seed(kind, sid, n);
        Activity list = open(kind.section);
        int header = kind.chart ? 1 : 0;
        RecyclerView rv = awaitCount(list, header + n);
        // Every entry appears once, from n - 1 down to 0, so page 2 was appended and neither
        // duplicated nor dropped.
        assertEquals(expectedRows(kind, n - 1, 0), rows(rv, kind));
        if (kind.chart) { // back at the top, the header bound again holds one chart
            // Scrolling back rebinds the header; one child means binding again adds no second
            // chart.
            rv.scrollToPosition(0);
            assertEquals(1, ((ViewGroup) layout(rv).findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.chart_container)).getChildCount());
        }

        // Entry n goes in through the API while the screen is open, dated one day after all
        // others, so only a reload from page 1 can put it at the top.
        assertEquals(200, kind.seed.call(app().getApiService(), sid, stamp(n), n).execute().code());
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // through it does what a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        await(() -> !busy());
        // Now n + 1 entries, n down to 0, each once: the refresh replaced the old rows instead of
        // adding to them.
        assertEquals(expectedRows(kind, n, 0), rows(awaitCount(list, header + n + 1), kind));
    }

    /** The older of two rows: its delete asks first; YES removes that entry and shows the reply. */
    private void assertDeletes(Kind kind) throws Exception {
        String sid = signedIn("Female");
        seed(kind, sid, 2);
        Activity list = open(kind.section);
        int header = kind.chart ? 1 : 0;
        RecyclerView rv = awaitCount(list, header + 2);
        // Position header + 1 is the second entry row, which holds the older entry 0.
        rv.findViewHolderForAdapterPosition(header + 1).itemView.findViewById(R.id.delete_layout).performClick();
        assertEquals(app().getString(R.string.are_you_sure_want_to_delete), alertMessage());
        confirmAlert();
        await(() -> "Entry deleted".equals(ShadowToast.getTextOfLatestToast()) && !busy());

        JSONArray left = stored(kind, sid);
        assertEquals(1, left.length());
        // The entry left is entry 1, so the delete removed the tapped row's entry and not the
        // newest.
        assertEquals(stamp(1), left.getJSONObject(0).getString("date_time"));
        // Chart lists restart their own activity after a delete, so their rows are read from the
        // new instance; the other kind is read from the same screen.
        if (kind.chart) {
            Intent reopened = shadowOf(list).getNextStartedActivity(); // the screen reopens itself
            assertEquals(list.getClass().getName(), reopened.getComponent().getClassName());
            list = build(reopened);
        }
        // expectedRows(kind, 1, 1) is just entry 1's row.
        assertEquals(expectedRows(kind, 1, 1), rows(awaitCount(list, header + 1), kind));
    }

    /** Seeds entries 0..count-1 through the app's ApiService, one day apart. */
    private static void seed(Kind kind, String sid, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Each add must answer HTTP 200, or the test stops here instead of failing later on a
            // short list.
            assertEquals(200, kind.seed.call(app().getApiService(), sid, stamp(i), i).execute().code());
        }
    }

    private static String day(int i) {
        // Entry i falls on January i+1 of 2024: 0 gives 1/1/2024 and 1 gives 1/2/2024.
        return "1/" + (i + 1) + "/2024";
    }

    private static String stamp(int i) {
        // The millisecond stamp of that day at 9:00 AM in the default time zone, the same form the
        // add screens send.
        return Utills.convert_time_into_timestamp(day(i) + " 9:00 AM");
    }

    private static List<String> expectedRows(Kind kind, int from, int to) {
        List<String> rows = new ArrayList<>();
        // Counts i down from the from index to the to index, matching the list's newest-first
        // order; from 1 to 0 gives entry 1's row, then entry 0's.
        for (int i = from; i >= to; i--) {
            rows.add(day(i) + " " + kind.row.apply(i));
        }
        return rows;
    }

    /** What the stand-in holds, read through the app's list call. */
    private static JSONArray stored(Kind kind, String sid) throws Exception {
        // Only page 1 is read, which holds every entry in the tests that call this.
        return new JSONObject(kind.list.call(app().getApiService(), sid, 1).execute().body().string()).getJSONArray("data");
    }

    private static void assertDateSent(Activity add, JSONObject entry) throws Exception {
        // The stamp formatted with the M/d/yyyy h:mm a pattern must equal the two fields joined by
        // a space.
        assertEquals(text(add, R.id.et_date) + " " + text(add, R.id.et_time),
                Utills.convert_timestamp_to_date_time_both(entry.getString("date_time")));
    }

    /** The list screen that the home section opens, once its first request is answered. */
    private static Activity open(int section) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(section).performClick();
        Activity list = build(shadowOf(home).getNextStartedActivity());
        await(() -> !busy());
        return list;
    }

    private static Activity openAdd(Kind kind, Class<? extends Activity> addClass) {
        Activity list = open(kind.section);
        // The add screen is reached through the list's action_add menu item, as a user would reach
        // it.
        shadowOf(list).clickMenuItem(R.id.action_add);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(addClass.getName(), intent.getComponent().getClassName());
        return build(intent);
    }

    private static Activity build(Intent intent) {
        try {
            // The started class is looked up by name so one helper can build any screen; an
            // unknown name fails the test as an AssertionError.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a date or time field and returns the picker that it shows. */
    private static DialogFragment openPicker(Activity screen, int field, String tag) {
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tags are the ones the add screen gives its pickers when it shows them,
        // Datepickerdialog or Timepickerdialog.
        DialogFragment picker = (DialogFragment) screen.getFragmentManager().findFragmentByTag(tag);
        assertTrue(picker.getDialog().isShowing());
        return picker;
    }

    /** Taps the picker's own OK button. */
    private static void pickerOk(DialogFragment picker) {
        // OK is tapped on the picker itself, so the picker's own callback fills in the field.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void submit(Activity screen, int id) {
        // Idling first lets work posted during the screen's setup run before the click; idling
        // after lets the click's own posted work finish.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        // Any ProgressDialog still showing counts as a request in flight; other dialogs, such as
        // alerts, do not.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static RecyclerView layout(RecyclerView rv) {
        // A fixed 1080 x 1920 measure and layout makes the RecyclerView bind the rows in view, so
        // findViewHolderForAdapterPosition can return them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Scrolls to the list's end (its last row asks for the next page) until it holds count items at rest. */
    private static RecyclerView awaitCount(Activity list, int count) {
        RecyclerView rv = list.findViewById(R.id.recycler_view_weight);
        await(() -> {
            // Each poll shows the last item, whose binding asks for the next page; an empty
            // adapter scrolls to 0.
            rv.scrollToPosition(Math.max(0, rv.getAdapter().getItemCount() - 1));
            // The wait ends only at exactly count items with nothing loading; more items than
            // count keep it going.
            return layout(rv).getAdapter().getItemCount() == count && !busy();
        });
        // A final wait and check catch a page request that started on the last scroll.
        await(() -> !busy());
        assertEquals(count, layout(rv).getAdapter().getItemCount());
        return rv;
    }

    /** The text of every entry row, top to bottom (the chart row, if any, is not an entry). */
    private static List<String> rows(RecyclerView rv, Kind kind) {
        List<String> rows = new ArrayList<>();
        // Starts past the chart row when there is one, so the result holds entry rows only.
        for (int p = kind.chart ? 1 : 0; p < rv.getAdapter().getItemCount(); p++) {
            // Only rows in view have holders, so each position is scrolled into view and laid out
            // before it is read.
            rv.scrollToPosition(p);
            rows.add(rowText(layout(rv).findViewHolderForAdapterPosition(p).itemView, kind.rowIds));
        }
        // Scrolling to the last rows may start a page request, which is allowed to finish before
        // the caller goes on.
        await(() -> !busy());
        return rows;
    }

    private static String rowText(View row, int[] ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // Texts join with one space and none before the first, so "1/2/2024" and "151" give
            // "1/2/2024 151".
            text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }
}
