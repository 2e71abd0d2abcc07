/*
 * Drives the sign-up, sign-in, forgotten-password, logout and home screens as a user would under
 * Robolectric, checking the alerts, the stored preferences and the screen each step starts. The
 * helpers build each following screen from the intent the previous one started, and tap idles the
 * main looper after a click so posted work, such as an alert, has run before the test reads it.
 * Accounts are made through the screens, or straight through the app's ApiService when a test only
 * needs one to exist.
 */
package com.zalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import requestmodel.SignUpRequest;
import retrofit2.Response;
import support.AppTestCase;
import utills.PreferenceUtils;

public class AccountsTest extends AppTestCase {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // find and click.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the activity started last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each call sees a given start
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String register(String email) throws Exception {
        // Registers Ivy Moss with password secret1, the values the sign-in tests type, and an
        // empty device token.
        Response<ResponseBody> response = app().getApiService().register(new SignUpRequest().withGender("Female")
                .withName("Ivy Moss").withEmail(email).withPhone("5550103").withAge("29").withPassword("secret1")
                .withDeviceToken("")).execute();
        return response.body().string();
    }

    @Test
    public void signUpStoresTheAccountAndOpensHome() {
        // Waits until PreferenceUtils holds a device id, since the sign-up must later have sent
        // that id to the backend.
        await(() -> !PreferenceUtils.getDeviceGcmId(app()).isEmpty());
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.tv_notregistered);
        SignupActivity signup = next(login, SignupActivity.class);
        tap(signup, R.id.btn_signup);
        assertEquals(app().getString(R.string.all_fields_required), alertMessage());
        confirmAlert();

        String email = uniqueEmail();
        type(signup, R.id.et_name, "Ivy Moss");
        type(signup, R.id.et_emailaddress, email);
        type(signup, R.id.et_phone, "5550103");
        type(signup, R.id.et_age, "29");
        ((RadioButton) signup.findViewById(R.id.radioFemale)).setChecked(true);
        type(signup, R.id.et_password, "secret1");
        type(signup, R.id.et_retypepassword, "secret1");
        tap(signup, R.id.btn_signup);
        assertEquals("Registration successful", alertMessage());
        confirmAlert();

        next(signup, HomeActivity.class);
        // The sign-up stores the name, the gender and a non-empty sid in preferences, and the
        // backend keeps the device id sent with it.
        assertEquals("Ivy Moss", prefs().getString("name", ""));
        assertEquals("Female", prefs().getString("gender", ""));
        assertFalse(prefs().getString("sid", "").isEmpty());
        assertEquals(PreferenceUtils.getDeviceGcmId(app()), backend().deviceToken(email));

        // Submitting the same filled form again is refused by the backend, whose message becomes
        // the alert.
        tap(signup, R.id.btn_signup);
        assertEquals("Email address is already registered", alertMessage());
    }

    @Test
    public void signInStoresTheSessionAndOpensHome() throws Exception {
        String email = uniqueEmail();
        // The account comes from the API, so only the sign-in screen is exercised.
        register(email);
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "secret1");
        tap(login, R.id.btn_signin);
        assertEquals("Login successful", alertMessage());
        confirmAlert();

        next(login, HomeActivity.class);
        // A successful sign-in sets isLoginRemember and stores the name and gender the account was
        // registered with.
        assertTrue(prefs().getBoolean("isLoginRemember", false));
        assertEquals("Ivy Moss", prefs().getString("name", ""));
        assertEquals("Female", prefs().getString("gender", ""));
    }

    @Test
    public void signInMistakesAreRefused() throws Exception {
        String email = uniqueEmail();
        register(email);
        LoginActivity login = open(LoginActivity.class, null);
        // A malformed address gives the local valid-email alert.
        type(login, R.id.et_email, "not-an-email");
        type(login, R.id.et_password, "secret1");
        tap(login, R.id.btn_signin);
        assertEquals(app().getString(R.string.provide_a_valid_email_address), alertMessage());
        confirmAlert();

        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "wrong-password");
        // A well-formed address with the wrong password reaches the backend, whose refusal text is
        // the alert.
        tap(login, R.id.btn_signin);
        assertEquals("Invalid email or password", alertMessage());
        confirmAlert();

        // Clears the recorded dialogs, so the null check below sees only what the offline tap
        // shows.
        ShadowDialog.reset();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionDetector.isConnectingToInternet returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(login, R.id.btn_signin);
        // Offline, the tap gives the no-connection toast, opens no dialog and leaves the user
        // signed out.
        assertEquals(app().getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(prefs().getBoolean("isLoginRemember", false));
    }

    @Test
    public void forgottenPasswordReturnsToSignIn() throws Exception {
        String email = uniqueEmail();
        register(email);
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.tv_forgotpassword);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        // A fresh unique address has no account, so the reset is refused.
        type(forgot, R.id.et_email, uniqueEmail());
        tap(forgot, R.id.btn_resetpassword);
        assertEquals("No account with this email address", alertMessage());
        confirmAlert();

        type(forgot, R.id.et_email, email);
        tap(forgot, R.id.btn_resetpassword);
        assertEquals("Password reset instructions were sent to " + email, alertMessage());
        confirmAlert();
        // After the reset alert is confirmed, the screen has started LoginActivity.
        next(forgot, LoginActivity.class);
    }

    @Test
    public void logoutRestartsAtSignIn() throws Exception {
        signedIn("Male");
        HomeActivity home = open(HomeActivity.class, null);
        // Tapping the logout menu item clears isLoginRemember and starts the sign-in screen.
        shadowOf(home).clickMenuItem(R.id.action_logout);

        assertFalse(prefs().getBoolean("isLoginRemember", false));
        LoginActivity login = next(home, LoginActivity.class);
        assertFalse(login.isFinishing());
    }

    @Test
    public void homeShowsTheSectionsOfTheUsersGender() throws Exception {
        // Home's sections follow the gender signed in last: the male checks come first, then the
        // same checks for a female account.
        signedIn("Male");
        HomeActivity home = open(HomeActivity.class, null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.prostatecancer_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.mammogram_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cervical_layout).getVisibility());
        tap(home, R.id.prostatecancer_layout);
        next(home, ProstateCancerActivity.class);

        // Signing in again as female before building a new HomeActivity changes which sections it
        // shows.
        signedIn("Female");
        home = open(HomeActivity.class, null);
        assertEquals(View.GONE, home.findViewById(R.id.prostatecancer_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mammogram_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cervical_layout).getVisibility());
        // sections and screens are parallel arrays: the tap on sections[i] must start screens[i],
        // and each started intent is taken off the queue before the next tap.
        int[] sections = {R.id.weight_layout, R.id.bloodpressue_layout, R.id.glucose_layout, R.id.vision_screen_layout,
                R.id.colorectol_layout, R.id.annualphysical_layout, R.id.osteporosis_layout, R.id.mammogram_layout,
                R.id.cervical_layout, R.id.cholesterol_layout, R.id.tuberculosis_layout, R.id.medication_layout,
                R.id.cognitive_layout, R.id.deepression_layout, R.id.vaccines_layout, R.id.adult_vaccines_layout};
        Class<?>[] screens = {WeightListActivity.class, BloodPressureActivity.class, GlucoseActivity.class,
                VisionScreeningActivity.class, ColorectalActivity.class, AnnualPhysicalActivity.class,
                OsteporosisActivity.class, MammoGramActivity.class, CervicalCancerActivity.class, CholesterolActivity.class,
                TuberCulosisActivity.class, MedicationActivity.class, CognitiveScreening.class, DepressionActivity.class,
                VaccineChildActivity.class, VaccineAdultActivity.class};
        for (int i = 0; i < sections.length; i++) {
            tap(home, sections[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
