/*
 * Runs when Firebase issues a new instance ID token, fetches it and stores it through
 * PreferenceUtils as the device id.
 */
package gcm;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import utills.PreferenceUtils;

/**
 * Stores the refreshed Firebase instance ID token
 */
public class AppFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = AppFirebaseInstanceIDService.class.getName();

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // A null or empty token is skipped, so any previously stored id stays in place.
        if (!TextUtils.isEmpty(refreshedToken)) {
            PreferenceUtils.setDeviceGcmId(this, refreshedToken);
            sendRegistrationToServer(refreshedToken);
        }
    }

    private void sendRegistrationToServer(final String token) {
    }
}
