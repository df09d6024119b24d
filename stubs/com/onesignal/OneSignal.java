// Stand-in for the OneSignal push SDK's OneSignal class, with the members that
// com.sysara.getcoinseasily.utils.App, app/support/SyncScheduler and app/callback/SdkCallRunnable
// call. There is no push service here: it keeps what the app hands it, and sends and shows nothing.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    /** The handler object that the app installs (App sets an app.webbridge.CallbackHandler). */
    public static Object notificationOpenedHandler;

    /**
     * A flag that App reads to decide whether to run fireCallbackForOpenedNotifications(); nothing
     * here sets it.
     */
    public static boolean initDone;

    static Context appContext;
    static String appId;
    static boolean setting;

    /** Initialisation with the application context. */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Sets the OneSignal app id. */
    public static void setAppId(String id) {
        appId = id;
    }

    /** A boolean SDK setting that App turns on. */
    public static void setSetting(boolean enabled) {
        setting = enabled;
    }

    /** The SDK action App runs while initDone is set; there is no SDK behind it here. */
    public static void fireCallbackForOpenedNotifications() {
    }

    /**
     * The SDK's logger: writes to Logcat at the priority that the level's name gives (VERBOSE,
     * DEBUG, INFO, WARN, ERROR; others as DEBUG).
     */
    public static <L extends Enum<L>> void log(L level, String message, Throwable throwable) {
        // Every message reaches Logcat here, whatever its level; OneSignal only writes those at or
        // above the level set by setLogLevel, WARN by default.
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
