/*
 * Static-only wrapper that writes warnings to Logcat under the tag DebugLog; the private
 * constructor prevents instances.
 */
package app.logging;

import android.util.Log;

/** The measurement SDK's log. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(String message) {
        Log.w("DebugLog", message);
    }
}
