/*
 * Drives SignUpPresenter, WeightPresenter, PDFPresenter and MammoGramPresenter with one recording
 * view and checks what each hands back: the session id, stored and listed entries, deletions and
 * failure texts. Each presenter call is followed by view.next(), which waits for a callback and
 * clears the success value so the following wait needs a new one. failed is not cleared there, so
 * a test resets it by hand before expecting another refusal.
 */
package Presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalderel.R;
import interfaces.ISignUpView;
import interfaces.IWeightView;
import interfaces.IBloodView;
import org.json.JSONObject;
import org.junit.Test;
import support.AppTestCase;

/**
 * The presenters, through the app's own ApiService, against the stand-in backend.
 */
public class PresentersTest extends AppTestCase {

    /** Keeps the last callback that a presenter gave its view. */
    static class View implements ISignUpView, IWeightView, IBloodView {
        JSONObject success;
        JSONObject deleted;
        String failed;

        public void showLoadingProgressBar(String message) {
        }

        public void hideLoadingProgressBar() {
        }

        /**
         * Success and SuccessWeight both land in success, so one instance serves every presenter
         * here.
         */
        public void Success(JSONObject json) {
            success = json;
        }

        public void SuccessWeight(JSONObject json) {
            success = json;
        }

        public void Failed(String message) {
            failed = message;
        }

        public void DeleteEntrySuccess(JSONObject json) {
            deleted = json;
        }

        JSONObject next() {
            // A failure also ends the wait; null is then returned, as the refusal test shows.
            await(() -> success != null || failed != null);
            JSONObject json = success;
            success = null;
            return json;
        }
    }

    @Test
    public void registerSignInAddListDeleteAndReport() throws Exception {
        View view = new View();
        SignUpPresenter accounts = new SignUpPresenter(app(), view);
        String email = uniqueEmail();
        accounts.register("Female", "Ann Lee", email, "5550101", "38", "secret1");
        // Registration answers with data.sid, the session id that every later call takes.
        String sid = view.next().getJSONObject("data").getString("sid");
        accounts.login(email, "secret1");
        // Signing in to the same account gives back the same sid.
        assertEquals(sid, view.next().getJSONObject("data").getString("sid"));

        WeightPresenter weights = new WeightPresenter(app(), view);
        weights.addweight(sid, "1700000000000", "LB", "IN", "150", "66", "24.2");
        view.next();
        // The second entry's stamp is later, so the list's first row is the 152 entry, the newest.
        weights.addweight(sid, "1700000100000", "LB", "IN", "152", "66", "24.5");
        view.next();
        weights.weightlist(sid, 1);
        JSONObject page = view.next();
        assertEquals(2, page.getJSONArray("data").length());
        assertEquals("152", page.getJSONArray("data").getJSONObject(0).getString("weight"));

        // Deletes that newest entry, leaving only the 150 one.
        weights.delete_entry(sid, page.getJSONArray("data").getJSONObject(0).getString("_id"));
        await(() -> view.deleted != null);

        new PDFPresenter(app(), view).FetchAllDiseaseList(sid);
        // The combined list now has the 150 entry first in its weightlist.
        JSONObject weightlist = view.next().getJSONObject("data").getJSONArray("weightlist").getJSONObject(0);
        assertEquals("150", weightlist.getString("weight"));
        assertNull(view.failed);
    }

    @Test
    public void refusalsReachFailedWithTheServersMessage() throws Exception {
        View view = new View();
        SignUpPresenter accounts = new SignUpPresenter(app(), view);
        String email = uniqueEmail();
        accounts.register("Male", "Bo Park", email, "5550102", "51", "secret1");
        view.next();

        // The same email a second time is refused; next() returns null here because only failed is
        // set.
        accounts.register("Male", "Bo Park", email, "5550102", "51", "secret1");
        view.next();
        assertEquals("Email address is already registered", view.failed);
        // Cleared so the login refusal is not mistaken for the earlier one.
        view.failed = null;
        accounts.login(email, "wrong-password");
        view.next();
        assertEquals("Invalid email or password", view.failed);
    }

    @Test
    public void aStatusOtherThanSuccessOrRefusalShowsTheFailureText() throws Exception {
        View view = new View();
        String sid = signedIn("Female");
        // The backend answers 400, with no body for Retrofit, to an add without a time stamp.
        new MammoGramPresenter(app(), view).AddMammogram(sid, "", "Normal");
        view.next();
        assertEquals(app().getString(R.string.add_mammogram_failed), view.failed);
    }
}
