/*
 * Runs four scenarios (list, add, delete and refused delete) against each of five screening kinds.
 * Each Kind bundles a home section id, list and add activity classes, the genders it is shown and
 * hidden for, and three ApiService method references. Every test builds a fresh Kind and passes it
 * to a shared scenario, which stores it in kind. openList then signs in, seeds entries and keeps
 * the list's controller in lists, so seed, stored, clickDeleteAndConfirm and the row checks all
 * read kind, sid and lists and must run after it. Rows are checked by forcing a fixed-size layout
 * and waiting until no ProgressDialog shows.
 */
package com.zalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adddata.AddAnnualPhysicalActivity;
import adddata.AddCervicalCancerScreenActivity;
import adddata.AddMammogramActivity;
import adddata.AddOsteoporosisActivity;
import adddata.AddProstateCancerActivity;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.StandInBackend;
import callevan.ApiService;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import requestmodel.ColorectalRequest;
import retrofit2.Call;
import support.AppTestCase;

/**
 * The five one-result screenings (annual physical, osteoporosis, mammogram, cervical cancer,
 * prostate cancer), each through its own home section, list, add screen, adapter and presenter.
 */
public class ScreeningsTest extends AppTestCase {

    /**
     * These interfaces let a Kind hold unbound ApiService method references, with the service
     * passed as the first argument, so one scenario can reach any kind's endpoints.
     */
    interface AddCall { Call<ResponseBody> call(ApiService api, String sid, ColorectalRequest request); }
    interface ListCall { Call<ResponseBody> call(ApiService api, String sid, int page); }
    interface DeleteCall { Call<ResponseBody> call(ApiService api, String sid, String id); }

    /** One kind: its home section, screens, the gender it shows for (and hides for) and its API calls. */
    static final class Kind {
        /**
         * View id of the home section that opens this kind's list; its visibility is also what the
         * gender checks read.
         */
        final int section;
        final Class<? extends Activity> list, add;
        /**
         * gender is the profile used to open the list, where the section must be visible; a
         * non-null hiddenFor is a profile for which list() checks the section is GONE, so annual
         * physical and osteoporosis get only the shown check.
         */
        final String gender, hiddenFor;
        final AddCall addCall;
        final ListCall listCall;
        final DeleteCall deleteCall;

        Kind(int section, Class<? extends Activity> list, Class<? extends Activity> add, String gender, String hiddenFor,
                AddCall addCall, ListCall listCall, DeleteCall deleteCall) {
            this.section = section;
            this.list = list;
            this.add = add;
            this.gender = gender;
            this.hiddenFor = hiddenFor;
            this.addCall = addCall;
            this.listCall = listCall;
            this.deleteCall = deleteCall;
        }
    }

    private static Kind annualPhysical() {
        return new Kind(R.id.annualphysical_layout, AnnualPhysicalActivity.class, AddAnnualPhysicalActivity.class,
                "Female", null, ApiService::AddAnnualPhysical, ApiService::fetch_annualphysical_list,
                ApiService::Delete_Physical_Entry);
    }

    private static Kind osteoporosis() {
        return new Kind(R.id.osteporosis_layout, OsteporosisActivity.class, AddOsteoporosisActivity.class,
                "Male", null, ApiService::addosteporosis, ApiService::FetchOsteporosisList,
                ApiService::Delete_Osteporosis_Entry);
    }

    private static Kind mammogram() {
        return new Kind(R.id.mammogram_layout, MammoGramActivity.class, AddMammogramActivity.class,
                "Female", "Male", ApiService::AddMammogram, ApiService::MammoGramList,
                ApiService::Delete_MammoGram_Entry);
    }

    private static Kind cervical() {
        return new Kind(R.id.cervical_layout, CervicalCancerActivity.class, AddCervicalCancerScreenActivity.class,
                "Female", "Male", ApiService::AddCervicalCancer, ApiService::fetch_cervical_cancer_list,
                ApiService::Delete_cervical_cancer_Entry);
    }

    private static Kind prostate() {
        return new Kind(R.id.prostatecancer_layout, ProstateCancerActivity.class, AddProstateCancerActivity.class,
                "Male", "Female", ApiService::AddProstateCancer, ApiService::fetch_prostate_list,
                ApiService::Delete_ProstateCancer_Entry);
    }

    @Test public void annualPhysicalList() throws Exception { list(annualPhysical()); }
    @Test public void annualPhysicalAdd() throws Exception { add(annualPhysical()); }
    @Test public void annualPhysicalDelete() throws Exception { delete(annualPhysical()); }
    @Test public void annualPhysicalDeleteRefused() throws Exception { deleteRefused(annualPhysical()); }

    @Test public void osteoporosisList() throws Exception { list(osteoporosis()); }
    @Test public void osteoporosisAdd() throws Exception { add(osteoporosis()); }
    @Test public void osteoporosisDelete() throws Exception { delete(osteoporosis()); }
    @Test public void osteoporosisDeleteRefused() throws Exception { deleteRefused(osteoporosis()); }

    @Test public void mammogramList() throws Exception { list(mammogram()); }
    @Test public void mammogramAdd() throws Exception { add(mammogram()); }
    @Test public void mammogramDelete() throws Exception { delete(mammogram()); }
    @Test public void mammogramDeleteRefused() throws Exception { deleteRefused(mammogram()); }

    @Test public void cervicalList() throws Exception { list(cervical()); }
    @Test public void cervicalAdd() throws Exception { add(cervical()); }
    @Test public void cervicalDelete() throws Exception { delete(cervical()); }
    @Test public void cervicalDeleteRefused() throws Exception { deleteRefused(cervical()); }

    @Test public void prostateList() throws Exception { list(prostate()); }
    @Test public void prostateAdd() throws Exception { add(prostate()); }
    @Test public void prostateDelete() throws Exception { delete(prostate()); }
    @Test public void prostateDeleteRefused() throws Exception { deleteRefused(prostate()); }

    /**
     * Per-test state set by the scenarios and openList and read by the helpers below.
     */
    private Kind kind;
    private String sid;
    private ActivityController<? extends Activity> lists;

    /** No-data text, then one row per entry (date, result), page 2 on scrolling, and pull-to-refresh. */
    private void list(Kind kind) throws Exception {
        this.kind = kind;
        // A kind with a hidden gender is first checked on a home screen signed in as that gender;
        // openList then signs in again with the showing gender.
        if (kind.hiddenFor != null) {
            signedIn(kind.hiddenFor);
            Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            assertEquals(View.GONE, home.findViewById(kind.section).getVisibility());
        }
        Activity screen = openList();
        // With nothing seeded, the no-data text shows and the refresh layout is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_datanotfound).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_refresh_layout).getVisibility());

        // Seeds one entry more than a page, so a second page exists: with PAGE_SIZE n, results r0
        // to rn fall on day fields 1 to n+1.
        for (int i = 0; i <= StandInBackend.PAGE_SIZE; i++) {
            seed(day(i), "r" + i);
        }
        // The list is reloaded by pausing and resuming the controller rather than reopening the
        // screen.
        lists.pause().resume();
        RecyclerView rv = awaitRows(screen, StandInBackend.PAGE_SIZE + 1); // the bound rows ask for page 2
        assertEquals(View.GONE, screen.findViewById(R.id.tv_datanotfound).getVisibility());
        // Row 0 holds the highest day, so rows run newest first and r0, the oldest, sits last at
        // index PAGE_SIZE.
        assertRow(rv, 0, day(StandInBackend.PAGE_SIZE), "r" + StandInBackend.PAGE_SIZE);
        // Scrolling brings that last position into the laid-out range so that assertRow finds a
        // view holder for it.
        rv.scrollToPosition(StandInBackend.PAGE_SIZE);
        assertRow(rv, StandInBackend.PAGE_SIZE, day(0), "r0");

        seed(day(20), "newest");
        // The registered refresh listener is read from SwipeRefreshLayout's private mListener
        // field by reflection and called directly, in place of a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // After the refresh the adapter holds both pages plus the new entry, PAGE_SIZE + 2 rows,
        // with the new one on top.
        assertRow(awaitRows(screen, StandInBackend.PAGE_SIZE + 2), 0, day(20), "newest");
    }

    /** Add: date and time prefilled with now; a blank result gets the alert and sends nothing; a result is sent. */
    private void add(Kind kind) throws Exception {
        this.kind = kind;
        Activity screen = openList();
        // The add menu item must start the kind's add activity, and its intent is reused to build
        // that activity.
        shadowOf(screen).clickMenuItem(R.id.action_add);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(kind.add.getName(), intent.getComponent().getClassName());
        // The list is paused while the add screen is in front and resumed once it finishes.
        lists.pause();
        // The prefill is compared at minute precision, so now() is taken before and after building
        // the screen; if a minute boundary passes in between, the shown value still matches one of
        // the two.
        String before = now();
        Activity add = Robolectric.buildActivity(kind.add, intent).setup().get();
        EditText date = add.findViewById(R.id.et_date), time = add.findViewById(R.id.et_time);
        String shown = date.getText() + " " + time.getText();
        assertTrue(shown, shown.equals(before) || shown.equals(now()));

        ((EditText) add.findViewById(R.id.et_result)).setText("   ");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals(app().getString(R.string.result_required_please_fill), alertMessage());
        confirmAlert();
        assertEquals(0, stored().length());

        ((EditText) add.findViewById(R.id.et_result)).setText("Normal");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Entry added", alertMessage());
        confirmAlert();
        // Confirming the success alert must finish the add screen.
        assertTrue(add.isFinishing());

        lists.resume();
        // The new row shows the prefilled date text, and the stored date_time must equal the shown
        // date and time parsed back to epoch milliseconds.
        assertRow(awaitRows(screen, 1), 0, date.getText().toString(), "Normal");
        JSONObject row = stored().getJSONObject(0);
        assertEquals("Normal", row.getString("result"));
        assertEquals(new SimpleDateFormat("M/d/yyyy h:mm a", Locale.US).parse(shown).getTime(), row.getLong("date_time"));
    }

    /** Delete: the row's delete, the confirmation, YES; the server's toast and the list without the entry. */
    private void delete(Kind kind) throws Exception {
        this.kind = kind;
        // 'kept' is seeded with day field 1 and 'gone' with day field 2; rows run newest first, so
        // the deleted row 0 is 'gone'.
        openList("kept", "gone");
        clickDeleteAndConfirm();
        // Waits for both the server's toast and the end of the reload's progress dialog before the
        // rows are read.
        await(() -> "Entry deleted".equals(ShadowToast.getTextOfLatestToast()) && !busy());
        assertRow(awaitRows(lists.get(), 1), 0, day(0), "kept");
        assertEquals(1, stored().length());
        assertEquals("kept", stored().getJSONObject(0).getString("result"));
    }

    /** Delete of an entry already gone from the server: the server's refusal in the list's alert. */
    private void deleteRefused(Kind kind) throws Exception {
        this.kind = kind;
        openList("gone");
        // The entry is first deleted directly through the API while the screen still shows it, so
        // the app's own delete sends an id the backend no longer holds.
        kind.deleteCall.call(app().getApiService(), sid, stored().getJSONObject(0).getString("_id")).execute();
        clickDeleteAndConfirm();
        assertEquals("Entry not found", alertMessage());
    }

    /**
     * Signs in with the kind's gender, seeds the given results (oldest first, one day apart) through the
     * app's ApiService, opens the list from its home section and waits for its rows.
     */
    private Activity openList(String... results) throws Exception {
        // sid is kept in the field for seed, stored and the direct delete call.
        sid = signedIn(kind.gender);
        for (int i = 0; i < results.length; i++) {
            seed(day(i), results[i]);
        }
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(kind.section).getVisibility());
        home.findViewById(kind.section).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(kind.list.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the first fetch starts here; awaitRows then
        // waits for exactly the seeded count.
        lists = Robolectric.buildActivity(kind.list, intent).setup();
        awaitRows(lists.get(), results.length);
        return lists.get();
    }

    /** Taps the first row's delete, checks the confirmation and answers YES. */
    private void clickDeleteAndConfirm() {
        RecyclerView rv = layout(lists.get());
        // findViewHolderForAdapterPosition only returns holders for laid-out rows, which is why
        // layout runs first.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_layout).performClick();
        assertEquals(app().getString(R.string.are_you_sure_want_to_delete), alertMessage());
        confirmAlert();
    }

    private void seed(String date, String result) throws Exception {
        // The date text becomes epoch milliseconds at midnight in the JVM's default time zone and
        // is sent as a string.
        long stamp = new SimpleDateFormat("M/d/yyyy", Locale.US).parse(date).getTime();
        kind.addCall.call(app().getApiService(), sid,
                new ColorectalRequest().withDateTime(String.valueOf(stamp)).withResult(result)).execute();
    }

    /** What the stand-in holds, read back through the app's list call (page 1). */
    private JSONArray stored() throws Exception {
        // Reads only page 1, which holds every entry as long as fewer than a page exist, as in
        // add, delete and deleteRefused.
        return new JSONObject(kind.listCall.call(app().getApiService(), sid, 1).execute().body().string())
                .getJSONArray("data");
    }

    /**
     * Shifts i by one for the day field, so day(0) has day 1 and day(20) has day 21, all in one
     * month.
     */
    private static String day(int i) {
        return "3/" + (i + 1) + "/2021";
    }

    /**
     * Minute-precision pattern matching the add screen's date and time fields joined by a space.
     */
    private static String now() {
        return new SimpleDateFormat("M/d/yyyy h:mm a", Locale.US).format(new Date());
    }

    /**
     * Used as the sign that no request is running: true while any shown ProgressDialog is still
     * showing.
     */
    private static boolean busy() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static RecyclerView layout(Activity screen) {
        // Every kind's list screen is looked up under this one RecyclerView id.
        RecyclerView rv = screen.findViewById(R.id.recycler_view_weight);
        // Robolectric does no real layout pass, so the list is measured and laid out at a fixed
        // 1080 by 1920 size to bind its visible rows; without this, items can exist with no view
        // holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Lays the list out until it holds count rows and no request is running. */
    private static RecyclerView awaitRows(Activity screen, int count) {
        // Waits for the count and no progress dialog, idles the main looper to run posted work
        // such as a next-page load started by binding, then waits again so that work also ends
        // before the count is asserted.
        await(() -> layout(screen).getAdapter().getItemCount() == count && !busy());
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !busy());
        assertEquals(count, layout(screen).getAdapter().getItemCount());
        return layout(screen);
    }

    private static void assertRow(RecyclerView rv, int position, String date, String result) {
        // Lays out again so the asked position, for instance one reached by scrollToPosition, has
        // a bound holder.
        layout((Activity) rv.getContext());
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(date, ((TextView) row.findViewById(R.id.tv_screening_date)).getText().toString());
        assertEquals(result, ((TextView) row.findViewById(R.id.tv_screening_result)).getText().toString());
    }
}
