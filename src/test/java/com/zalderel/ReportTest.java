/*
 * Drives the home screen's report button under Robolectric. The first test stores one weight,
 * blood pressure, mammogram and adult vaccine entry through the app's own ApiService, then taps
 * the report and waits for the completion toast. It then follows the chooser intent to the
 * attached PDF and reads its text back with iText to find the stored values. The second test
 * removes the active network and checks that the tap ends in the no-connection toast and starts no
 * chooser.
 */
package com.zalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import requestmodel.AdultVaccineRequest;
import requestmodel.BloodPressureRequest;
import requestmodel.ColorectalRequest;
import requestmodel.WeightRequest;
import support.AppTestCase;

/**
 * The home screen's report: the records from the stand-in, written to a PDF and offered to mail.
 */
public class ReportTest extends AppTestCase {

    @Test
    public void theReportHoldsTheRecordsAndIsOfferedByMail() throws Exception {
        // The returned session id goes to every seeding call, so the entries belong to the account
        // the report is built for.
        String sid = signedIn("Female");
        // Each call runs synchronously through execute(), so all four entries exist before the
        // home screen is built; they share one timestamp string, and the text check looks for a
        // single formatted date.
        app().getApiService().addweight(sid, new WeightRequest().withDateTime("1700000000000").withWeightUnit("LB")
                .withHeightUnit("IN").withWeight("163").withHeight("65").withBmi("27.1")).execute();
        app().getApiService().addbloodpressure(sid, new BloodPressureRequest().withDateTime("1700000000000")
                .withSystolic("128").withDistolic("84").withHeartRate("71").withNote("")).execute();
        app().getApiService().AddMammogram(sid, new ColorectalRequest().withDateTime("1700000000000")
                .withResult("Benign finding")).execute();
        app().getApiService().AddAdultVaccine(sid, new AdultVaccineRequest().withDateTime("1700000000000")
                .withPlace("Corner Pharmacy").withType(app().getString(R.string.influenza))).execute();
        // Creates the public Downloads directory, where the asserted PDF path lies, before any
        // report is written.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_report).performClick();
        // Generation runs asynchronously; await polls until the success toast is the latest one
        // shown.
        await(() -> "Report Generated".equals(ShadowToast.getTextOfLatestToast()));

        // Other activities may start before the chooser, so started intents are drained until one
        // carries ACTION_CHOOSER; if none does, getNextStartedActivity returns null and getAction
        // throws.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(home).getNextStartedActivity();
        }
        // The chooser wraps the send intent in EXTRA_INTENT, and that inner intent's EXTRA_STREAM
        // Uri names the mailed file.
        Uri attached = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File pdf = new File(attached.getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ZaldeRel.pdf"), pdf);
        // iText numbers pages from 1, so the loop runs up to getNumberOfPages inclusive and joins
        // every page's text before searching.
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page));
        }
        // Each fragment is also the assertion message, so a failure names the missing text; the
        // name line depends on the profile signedIn sets up.
        for (String expected : new String[]{"Patient Name :- Pat Doe", "163 LB", "128", "84", "Benign finding",
                "Corner Pharmacy", "11/14/2023"}) {
            assertTrue(expected, text.toString().contains(expected));
        }
    }

    @Test
    public void offlineTheReportOnlyToasts() throws Exception {
        signedIn("Male");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports having no connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_report).performClick();
        // Runs queued main-looper work so that a toast posted from the click is shown before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app().getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // Drains every started intent until none is left, failing if any of them is a chooser.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
    }
}
