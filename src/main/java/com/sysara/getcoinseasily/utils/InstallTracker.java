/*
 * Keeps a persistent set of offer ids in private SharedPreferences, under one key in its own file.
 * track adds an id and isTracked checks for one; a set ignores a repeated id.
 */
package com.sysara.getcoinseasily.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the offers whose reward was claimed after their timer ran out (open_app and
 * watch_video offers). The offer list leaves them out.
 */
public final class InstallTracker {
    private final SharedPreferences preferences;

    public InstallTracker(Context context) {
        // The application context is used, so a tracker kept around does not hold an activity.
        preferences = context.getApplicationContext().getSharedPreferences("install_tracker", Context.MODE_PRIVATE);
    }

    public boolean isTracked(String offerId) {
        // The empty default covers the first run, when no set is stored yet, and then returns
        // false.
        return preferences.getStringSet("offer_ids", new HashSet<>()).contains(offerId);
    }

    public void track(String offerId) {
        // The stored set must not be modified in place, so a copy is written back.
        Set<String> ids = new HashSet<>(preferences.getStringSet("offer_ids", new HashSet<>()));
        ids.add(offerId);
        // apply writes to disk in the background, but the in-memory value updates at once, so
        // isTracked sees the new id immediately.
        preferences.edit().putStringSet("offer_ids", ids).apply();
    }
}
