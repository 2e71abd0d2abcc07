/*
 * Checks that the Firebase token the app keeps in preferences is what the backend records for an
 * account, first at registration and again at login. It also checks that the service the manifest
 * declares for the instance-ID event writes a refreshed token back to preferences.
 */
package gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import Presenter.SignUpPresenter;
import com.google.firebase.iid.FirebaseInstanceId;
import interfaces.ISignUpView;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import support.AppTestCase;
import utills.PreferenceUtils;

public class DeviceTokenTest extends AppTestCase {

    /**
     * Counts a reply on either Success or Failed, so waiting on replies only shows that the call
     * finished; the token assertion after it decides the outcome.
     */
    private static class View implements ISignUpView {
        int replies;

        public void showLoadingProgressBar(String message) {
        }

        public void hideLoadingProgressBar() {
        }

        public void Success(JSONObject jsonObject) {
            replies++;
        }

        public void Failed(String message) {
            replies++;
        }
    }

    @Test
    public void theStoredTokenIsSentAtSignUpAndSignIn() {
        await(() -> !PreferenceUtils.getDeviceGcmId(app()).isEmpty());
        String token = PreferenceUtils.getDeviceGcmId(app());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), token);

        View view = new View();
        String email = uniqueEmail();
        new SignUpPresenter(app(), view).register("Female", "Uma Roy", email, "5550104", "33", "secret1");
        await(() -> view.replies == 1);
        assertEquals(token, backend().deviceToken(email));

        // Only the preference changes here, so the backend holding "refreshed-token" after login
        // shows that login sends the value stored at that moment.
        PreferenceUtils.setDeviceGcmId(app(), "refreshed-token");
        new SignUpPresenter(app(), view).login(email, "secret1");
        await(() -> view.replies == 2);
        assertEquals("refreshed-token", backend().deviceToken(email));
    }

    @Test
    public void theDeclaredServiceStoresARefreshedToken() throws Exception {
        await(() -> !PreferenceUtils.getDeviceGcmId(app()).isEmpty());
        // Clearing the preference first means the final assertion can only pass if onTokenRefresh
        // writes the token.
        PreferenceUtils.setDeviceGcmId(app(), "");
        ResolveInfo declared = app().getPackageManager().resolveService(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app().getPackageName()), 0);
        assertFalse(declared == null);

        // The class comes from the manifest entry, so the test covers whatever the manifest
        // declares; the cast fails if that class is not an AppFirebaseInstanceIDService.
        Class<? extends Service> type = Class.forName(declared.serviceInfo.name).asSubclass(Service.class);
        ((AppFirebaseInstanceIDService) Robolectric.setupService(type)).onTokenRefresh();

        assertEquals(FirebaseInstanceId.getInstance().getToken(), PreferenceUtils.getDeviceGcmId(app()));
    }
}
