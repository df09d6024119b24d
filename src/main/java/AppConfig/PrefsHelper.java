/*
 * Keeps session values and settings in one shared preferences file, reached through static methods
 * over one static handle. Only the context constructor sets that handle, so some
 * PrefsHelper(context) must run before any getter or putter, or those calls fail on a null handle;
 * the no-argument constructor opens nothing. Every put uses apply, so the new value can be read at
 * once while the disk write finishes later.
 */
package AppConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The app's session and settings store: one SharedPreferences file for the whole process. A
 * constructor that is given a context opens the file; every accessor is static, so the calls made
 * through the class and those made through an instance reach the same values. A missing string
 * reads as "", a missing number as 0.
 */
public class PrefsHelper {
    private static SharedPreferences preferences;

    public PrefsHelper() {
    }

    public PrefsHelper(Context context) {
        // Taking the application context keeps the static handle from holding on to a screen; a
        // later call only swaps in a handle to the same file.
        preferences = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    /**
     * The settings saved from the server are strings; callers parse the numbers themselves.
     */
    public static String getConfig(String key) {
        return getString(key);
    }

    public static String getConfigValue(String key) {
        return getString(key);
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static int getCount(String key) {
        return getInt(key);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        putInt(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Adds one to an int value; a missing one becomes 1.
     */
    public static void updateCount(String key) {
        // The read and the write are two separate steps: a stored 4 becomes 5.
        putInt(key, getInt(key) + 1);
    }

    /**
     * Ends the session: every stored value is removed, the token and the user's data with them.
     */
    public static void clearSession(Context context) {
        // Opening the handle here lets a logout work even when no PrefsHelper has been made yet in
        // this process.
        new PrefsHelper(context);
        // Only the app_config file is cleared; the values in the separate click_store file are
        // left as they are.
        preferences.edit().clear().apply();
    }

    public static void clear(Context context) {
        clearSession(context);
    }

    public static void logout(Context context) {
        clearSession(context);
    }

    /**
     * Records a step of the app's flow in the log.
     */
    public static void logEvent(String event) {
        Log.d("PrefsHelper", event);
    }
}
