/*
 * Starts the app the way a launcher tap does and checks where it lands. With no remembered
 * sign-in, LoginActivity stays open and shows its email field and sign-in button. After signedIn,
 * the launcher finishes at once and its next started activity is HomeActivity.
 */
package com.zalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import support.AppTestCase;

/**
 * The app's start: the launcher that the manifest names, as a phone opens it.
 */
public class StartTest extends AppTestCase {

    /**
     * Finds the launcher through the package manager's launch intent instead of a fixed class,
     * then builds and sets it up with that same intent, so the test follows whatever the manifest
     * declares.
     */
    private static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void firstStartShowsTheSignInForm() throws Exception {
        Activity start = launch();

        assertEquals(LoginActivity.class, start.getClass());
        assertFalse(start.isFinishing());
        assertEquals(View.VISIBLE, start.findViewById(R.id.et_email).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.btn_signin).getVisibility());
    }

    @Test
    public void aRememberedSignInStartsAtHome() throws Exception {
        signedIn("Female");
        Activity start = launch();

        // Remembered sign-in must produce both a finishing launcher and a started HomeActivity;
        // the login form is not checked in this case.
        assertTrue(start.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
