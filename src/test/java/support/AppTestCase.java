package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import backend.StandInBackend;
import callevan.EHealthCareApp;
import com.zalderel.R;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import requestmodel.SignUpRequest;
import retrofit2.Response;

/**
 * Runs a test against the stand-in backend on the port that the app's base URL names (the host
 * names resolve to this machine through stubs/hosts), with the app built from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static StandInBackend backend;

    @BeforeClass
    public static synchronized void startBackend() {
        if (backend == null) {
            backend = StandInBackend.start(7612);
        }
    }

    protected static StandInBackend backend() {
        return backend;
    }

    protected static EHealthCareApp app() {
        return (EHealthCareApp) RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences(app().getString(R.string.pref_name), Context.MODE_PRIVATE);
    }

    /** Runs the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String uniqueEmail() {
        return "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Registers a fresh account through the app's ApiService and stores it as signed in. */
    protected static String signedIn(String gender) throws Exception {
        Response<ResponseBody> response = app().getApiService().register(new SignUpRequest()
                .withGender(gender).withName("Pat Doe").withEmail(uniqueEmail()).withPhone("5550100")
                .withAge("42").withPassword("secret1").withDeviceToken("token")).execute();
        JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
        prefs().edit().putString("sid", data.getString("sid")).putString("name", data.getString("name"))
                .putString("gender", gender).putBoolean("isLoginRemember", true).commit();
        return data.getString("sid");
    }

    /** The message of the app's alert on top, once one shows. */
    protected static String alertMessage() {
        await(() -> alert() != null);
        return ((TextView) alert().findViewById(R.id.txt_message)).getText().toString();
    }

    /** Taps the alert's first action (OK, or YES on a delete confirmation). */
    protected static void confirmAlert() {
        Dialog dialog = alert();
        dialog.findViewById(R.id.txt_action1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_message) != null ? dialog : null;
    }
}
