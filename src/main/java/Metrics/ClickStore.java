/*
 * Wraps a second preferences file, click_store, for reads and writes through an instance; every
 * instance opens the same file, so a value written through one is read through any other. Puts use
 * apply, so a read right after a write sees the new value while the disk write finishes later. A
 * missing boolean reads as false.
 */
package Metrics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The second key/value store, kept apart from the session settings: counters, daily dates and the
 * copies of the server settings that the screens read. Each instance keeps the context it was made
 * with as {@code activity}. A missing string reads as "", a missing number as 0.
 */
public class ClickStore {
    public final Context activity;
    private final SharedPreferences preferences;

    public ClickStore(Context activity) {
        this.activity = activity;
        // The application context opens the file, while activity keeps the context exactly as it
        // was passed.
        this.preferences = activity.getApplicationContext().getSharedPreferences("click_store", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
