/*
 * Wraps one SharedPreferences file for typed reads and writes keyed by string. Every getter and
 * setter reopens the file named by APP_KEY and reads with a fixed default. Writes use apply, so
 * they are committed asynchronously. Doubles are kept as strings.
 */
package com.ci.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class SData {
    /**
     * Static, and overwritten by every constructor from the package name: dots become underscores
     * and letters are lowercased, so "com.Example.App" gives "com_example_app". All instances
     * share it, including clearData.
     */
    public static String APP_KEY;
    private SharedPreferences pref = null;
    private Context parentActivity;

    public SData(Context context) {
        parentActivity = context;
        String packageName = parentActivity.getPackageName();
        APP_KEY = packageName.replaceAll("\\.", "_").toLowerCase();
    }

    /**
     * Uses the given context instead of the stored one, but the same APP_KEY file, and removes
     * every key in it.
     */
    public void clearData(Context context) {
        context.getSharedPreferences(SData.APP_KEY, context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    /**
     * A missing key reads as false here; getInt and getLong give 0, and getString gives "".
     */
    public boolean getBoolean(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    public Double getDouble(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        // Returns null when the key is absent or empty. A stored non-numeric string makes
        // parseDouble throw NumberFormatException.
        if (pref.getString(key, "").length() > 0) return Double.parseDouble(pref.getString(key, ""));
        else return null;
    }

    public int getInt(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    public long getLong(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        return pref.getLong(key, 0);
    }

    public String getString(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public boolean is_exist(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        return pref.contains(key);
    }

    public void setBoolean(String key, boolean value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public void setDouble(String key, double value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Concatenation stores the Double.toString text, so 2.5 is kept as "2.5", which getDouble
        // parses back.
        edit.putString(key, "" + value);
        edit.apply();
    }

    public void setInt(String key, int value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void setLong(String key, long value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public void setString(String key, String value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, parentActivity.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
