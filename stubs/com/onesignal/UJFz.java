// Stand-in for the OneSignal SDK's logger, under the obfuscated name that app/support/SyncScheduler
// and app/callback/SdkCallRunnable call: NW6kE(level, message, throwable) writes to Logcat at the
// priority that the level's name gives (VERBOSE, DEBUG, INFO, WARN, ERROR; others as DEBUG).
package com.onesignal;

import android.util.Log;

public final class UJFz {

    private UJFz() {
    }

    public static <L extends Enum<L>> void NW6kE(L level, String message, Throwable throwable) {
        int priority;
        switch (level == null ? "" : level.name()) {
            case "VERBOSE": priority = Log.VERBOSE; break;
            case "INFO": priority = Log.INFO; break;
            case "WARN": priority = Log.WARN; break;
            case "ERROR": case "FATAL": priority = Log.ERROR; break;
            default: priority = Log.DEBUG;
        }
        Log.println(priority, "OneSignal", throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }
}
