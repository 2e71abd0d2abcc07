/*
 * Stores and reads app state as typed values in the app's default SharedPreferences through static
 * helpers, each of which fetches that store anew and writes with commit, so a change is on disk
 * before the helper returns. When a key is absent, getters return a default: "" for strings, false
 * for booleans, 0 for the count and null for the picture list. An unset value therefore looks the
 * same as a stored default. The PREF_ constants are the key names used by the typed helpers, and
 * the generic putBoolean, getBoolean, putString and getString accept any key. clearAllPreferences
 * wipes the whole store and then rewrites a chosen set of values it read beforehand.
 */
package utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PreferenceUtils {

    /**
     * Each constant is the key string a value is saved under; changing a string leaves values
     * already stored under the old key unreadable by these helpers.
     */
    public static final String PREF_DEVICE_IMEI = "pref_device_imei";
    public static final String PREF_DEVICE_GCM_ID = "pref_device_gcm_id";
    public static final String PREF_USER_FB_PICTURE_LIST = "pref_user_fb_picture_list";
    public static final String PREF_REGISTRATION_DONE = "pref_registration_done";
    /**
     * The stored key is "pref_description_done", which does not match the constant's name, so
     * stored data must be looked up by this string rather than by the name.
     */
    public static final String PREF_DESCRIPTION_UPDATED = "pref_description_done";
    public static final String PREF_GAME_SETTINGS_UPDATED = "pref_game_settings_updated";
    public static final String PREF_PROFILE_IMAGE_UPLOADED = "pref_profile_image_uploaded";
    public static final String PREF_PROFILE_IMAGE_SET = "pref_profile_image_set";
    public static final String PREF_BASE_IMAGE_URL = "pref_base_image_url";
    public static final String PREF_ALLOW_LOCATION = "pref_allow_location";
    public static final String PREF_ALLOW_NOTIFICATION = "pref_allow_notification";
    public static final String PREF_LOCATION_ALERT_SHOWN = "pref_location_alert_shown";
    public static final String PREF_NOTIFICATION_ALERT_SHOWN = "pref_notification_alert_shown";
    public static final String PREF_LOGIN_TOKEN = "pref_login_token";
    public static final String PREF_USER_DATA = "pref_user_data";
    public static final String PREF_NOTIFICATION_AVAILABLE = "pref_notification_available";
    public static final String PREF_NOTIFICATION_COUNT = "pref_notification_count";
    public static final String PREF_FIND_EM_SLOW_TUTORIAL_READ = "pref_find_em_slow_tutorial_read";
    public static final String PREF_FIND_EM_FAST_TUTORIAL_READ = "pref_find_em_fast_tutorial_read";
    public static final String PREF_LIKES_YOU_TUTORIAL_READ = "pref_likes_you_tutorial_read";

    /**
     * Resets all stored state except the two device ids, the two allowance flags and the three
     * tutorial flags, and marks the notification alert as shown.
     */
    public static void clearAllPreferences(Context context) {

        //Keep device ids, allowances and tutorial states across the clear
        String imeiId = getDeviceIMEI(context);
        // These reads must happen before the clear below, because afterwards every getter returns
        // its default. An absent key is read as its default and then written back, so a never-set
        // GCM id becomes a stored "".
        String gcmId = getDeviceGcmId(context);
        // The Boolean getters box a primitive, so unboxing into boolean here never meets null.
        boolean allowNotification = getNotificationAllowance(context);
        boolean allowLocation = getLocationAllowance(context);
        boolean prefFindEmFastTutorialReadStatus = getBoolean(PREF_FIND_EM_FAST_TUTORIAL_READ, context);
        boolean prefFindEmSlowTutorialReadStatus = getBoolean(PREF_FIND_EM_SLOW_TUTORIAL_READ, context);
        boolean prefLikesYouTutorialReadStatus = getBoolean(PREF_LIKES_YOU_TUTORIAL_READ, context);

        // Removes every key, including the login token, user data, picture list and notification
        // count. The restores must come after it or they would be wiped too.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().clear().commit();

        // Each setter commits on its own, so the restore is several separate writes rather than
        // one.
        setDeviceIMEI(context, imeiId);
        setDeviceGcmId(context, gcmId);
        setNotificationAllowance(context, allowNotification);
        setLocationAllowance(context, allowLocation);
        // Written as true whatever its earlier value, while the location alert flag is not
        // restored and so reads false after the reset.
        setNotificationAlertShown(context, true);

        // Uses the generic putBoolean, whose key comes first and context last, the reverse of the
        // typed setters' argument order.
        putBoolean(PREF_FIND_EM_FAST_TUTORIAL_READ, prefFindEmFastTutorialReadStatus, context);
        putBoolean(PREF_FIND_EM_SLOW_TUTORIAL_READ, prefFindEmSlowTutorialReadStatus, context);
        putBoolean(PREF_LIKES_YOU_TUTORIAL_READ, prefLikesYouTutorialReadStatus, context);
    }

    /**
     * An unset id and a stored empty id both come back as "".
     */
    public static String getDeviceGcmId(Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String deviceID = sp.getString(PREF_DEVICE_GCM_ID, "");
        return deviceID;
    }

    /**
     * commit writes synchronously on the calling thread before the method returns.
     */
    public static void setDeviceGcmId(Context context, String deviceID) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREF_DEVICE_GCM_ID, deviceID);
        editor.commit();
    }

    public static String getDeviceIMEI(Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String deviceID = sp.getString(PREF_DEVICE_IMEI, "");
        return deviceID;
    }

    public static void setDeviceIMEI(Context context, String deviceIMEI) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREF_DEVICE_IMEI, deviceIMEI);
        editor.commit();
    }

    /**
     * getBoolean yields a primitive that is boxed here, so the result is never null; it is false
     * until set.
     */
    public static Boolean isRegistrationDone(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_REGISTRATION_DONE, false);
    }

    /**
     * putBoolean takes a primitive, so passing a null Boolean throws a NullPointerException on
     * unboxing; the same holds for every Boolean setter in this class.
     */
    public static void setRegistrationDone(Context context, Boolean reg_done) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_REGISTRATION_DONE, reg_done);
        editor.commit();
    }

    public static Boolean isDescriptionUpdated(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_DESCRIPTION_UPDATED, false);
    }

    public static void setDescriptionUpdated(Context context, Boolean updated) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_DESCRIPTION_UPDATED, updated);
        editor.commit();
    }

    public static Boolean isProfileImageUploaded(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_PROFILE_IMAGE_UPLOADED, false);
    }

    public static void setProfileImageUploaded(Context context, Boolean uploaded) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_PROFILE_IMAGE_UPLOADED, uploaded);
        editor.commit();
    }

    public static Boolean isProfileImageSet(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_PROFILE_IMAGE_SET, false);
    }

    public static void setProfileImageSet(Context context, Boolean imageSet) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_PROFILE_IMAGE_SET, imageSet);
        editor.commit();
    }

    public static Boolean isGameSettingUpdated(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_GAME_SETTINGS_UPDATED, false);
    }

    public static void setGameSettingUpdated(Context context, Boolean updated) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_GAME_SETTINGS_UPDATED, updated);
        editor.commit();
    }

    /**
     * Returns "" until a base URL has been stored.
     */
    public static String getPrefBaseImageUrl(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(PREF_BASE_IMAGE_URL, "");
    }

    public static void setPrefBaseImageUrl(Context context, String baseImageURL) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREF_BASE_IMAGE_URL, baseImageURL);
        editor.commit();
    }

    /**
     * Both allowance flags read false until set, and both survive clearAllPreferences.
     */
    public static Boolean getNotificationAllowance(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_ALLOW_NOTIFICATION, false);
    }

    public static void setNotificationAllowance(Context context, Boolean allowNotification) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_ALLOW_NOTIFICATION, allowNotification);
        editor.commit();
    }

    public static Boolean getLocationAllowance(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_ALLOW_LOCATION, false);
    }

    public static void setLocationAllowance(Context context, Boolean allowLocation) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_ALLOW_LOCATION, allowLocation);
        editor.commit();
    }

    /**
     * Reads true after clearAllPreferences even if it was never set before, because the reset
     * writes it.
     */
    public static Boolean isNotificationAlertShown(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_NOTIFICATION_ALERT_SHOWN, false);
    }

    public static void setNotificationAlertShown(Context context, Boolean shown) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_NOTIFICATION_ALERT_SHOWN, shown);
        editor.commit();
    }

    /**
     * Unlike the notification alert flag, this one falls back to false after clearAllPreferences.
     */
    public static Boolean isLocationAlertShown(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_LOCATION_ALERT_SHOWN, false);
    }

    public static void setLocationAlertShown(Context context, Boolean shown) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_LOCATION_ALERT_SHOWN, shown);
        editor.commit();
    }

    public static void setLoginToken(Context context, String token) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREF_LOGIN_TOKEN, token);
        editor.commit();
    }

    /**
     * Returns "" when no token is stored, including after clearAllPreferences, which does not keep
     * it.
     */
    public static String getLoginToken(Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String loginToken = sp.getString(PREF_LOGIN_TOKEN, "");
        return loginToken;
    }

    public static void setLoginUserData(Context context, String loginUserData) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREF_USER_DATA, loginUserData);
        editor.commit();
    }

    /**
     * Also defaults to "", and the string is returned exactly as stored, with no parsing here.
     */
    public static String getLoginUserData(Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String userData = sp.getString(PREF_USER_DATA, "");
        return userData;
    }

    /**
     * The list is copied into a HashSet because the store holds string sets, so duplicates
     * collapse and order is lost: ["a", "b", "a"] is saved as {"a", "b"}. A null list makes addAll
     * throw a NullPointerException.
     */
    public static void setUserFbPicturesList(Context context, ArrayList<String> picList) {

        Set<String> pictureSet = new HashSet<>();
        pictureSet.addAll(picList);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(PREF_USER_FB_PICTURE_LIST, pictureSet);
        editor.commit();
    }

    public static ArrayList<String> getUserFbPicturesList(Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The default is null, not an empty set, so this method returns null when nothing has been
        // saved and callers must check for it.
        Set<String> pictureSet = sp.getStringSet(PREF_USER_FB_PICTURE_LIST, null);
        ArrayList<String> pictureList = null;

        if (pictureSet != null) {
            // The result is a new list built from the set, with no fixed element order; changing
            // it does not change what is stored.
            pictureList = new ArrayList<String>(pictureSet);
        }

        return pictureList;
    }

    public static void setNotificationAvailable(Context context, Boolean available) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREF_NOTIFICATION_AVAILABLE, available);
        editor.commit();
    }

    public static Boolean getNotificationAvailable(Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Boolean notificationAvailable = sp.getBoolean(PREF_NOTIFICATION_AVAILABLE, false);
        return notificationAvailable;
    }

    public static void setNotificationCount(Context context, int notificationCount) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(PREF_NOTIFICATION_COUNT, notificationCount);
        editor.commit();
    }

    /**
     * Returns 0 when no count has been stored; any int, negatives included, is stored as given.
     */
    public static int getNotificationCount(Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int notificationCount = sp.getInt(PREF_NOTIFICATION_COUNT, 0);
        return notificationCount;
    }

    /**
     * Accepts any key, so given the same key it overwrites a value written by a typed setter, as
     * clearAllPreferences relies on for the tutorial flags.
     */
    public static void putBoolean(String key, boolean value, Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns false for an absent key. If the key holds a value of another type, SharedPreferences
     * throws a ClassCastException instead of returning false.
     */
    public static boolean getBoolean(String key, Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean retValue = sp.getBoolean(key, false);
        return retValue;
    }

    public static void putString(String key, String value, Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns "" for an absent key, the same default as the typed string getters.
     */
    public static String getString(String key, Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String retValue = sp.getString(key, "");
        return retValue;
    }


}
