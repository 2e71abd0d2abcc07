/*
 * Converts between the date and time text of the form fields and millisecond stamps, checks email
 * text, reads a stream into a string and applies the shared toast, ad and pull-to-refresh styling.
 * The parse and format methods share the same two patterns, so the text of setcurrent_date and
 * setcurrent_time, joined by a space, parses back in convert_time_into_timestamp.
 */
package utills;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zalderel.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens. Dates are written and read as the add screens' pickers
 * write them, "M/d/yyyy" and "h:mm AM/PM", and sent to the server as a time stamp in milliseconds.
 */
public class Utills {

    private static final String DATE_FORMAT = "M/d/yyyy";
    private static final String TIME_FORMAT = "h:mm a";
    private static final Pattern EMAIL_PATTERN = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    public static String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Each line gets "\n" appended, so the result ends with a newline even when the stream
            // did not.
            sb.append(line).append("\n");
        }
        is.close();
        return sb.toString();
    }

    /**
     * "M/d/yyyy h:mm AM" as the date and time fields hold it, to milliseconds since 1970.
     */
    public static String convert_time_into_timestamp(String date_time) {
        try {
            // Parsed in the device's default time zone, so "3/4/2024 2:35 PM" becomes the stamp of
            // that local moment; Locale.US keeps AM and PM in English.
            Date date = new SimpleDateFormat(DATE_FORMAT + " " + TIME_FORMAT, Locale.US).parse(date_time);
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable value gives an empty string, which format would later reject with a
            // NumberFormatException from Long.parseLong.
            return "";
        }
    }

    public static String convert_timestamp_to_date(String timestamp) {
        return format(timestamp, DATE_FORMAT);
    }

    public static String convert_timestamp_to_date_time_both(String timestamp) {
        return format(timestamp, DATE_FORMAT + " " + TIME_FORMAT);
    }

    private static String format(String timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(Long.parseLong(timestamp)));
    }

    public static String setcurrent_date() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    public static String setcurrent_time() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date());
    }

    public static boolean isEmailValid(String email) {
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * The offline message of every screen that checks the connection first.
     */
    public static void toastshow(Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }

    public static void loadMobAds(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void set_Pull_to_refresh_color(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.navy_blue),
                context.getResources().getColor(R.color.orange_color));
    }
}
