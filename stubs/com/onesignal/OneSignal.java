// Stand-in for the OneSignal push SDK's OneSignal class, under the obfuscated member names that
// com.sysara.getcoinseasily.utils.App calls (no real SDK has them). There is no push service
// here: it keeps what the app hands it, and sends and shows nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** The handler object that the app installs (App sets an app.webbridge.CallbackHandler). */
    public static Object Sj8gW;

    /** A flag that App reads to decide whether to run zReS2(); nothing here sets it. */
    public static boolean XJzcM;

    static Context appContext;
    static String appId;
    static boolean setting;

    /** Initialisation with the application context. */
    public static void glXn4(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Sets the OneSignal app id. */
    public static void sw6Li(String id) {
        appId = id;
    }

    /** A boolean SDK setting that App turns on. */
    public static void iqbOy(boolean enabled) {
        setting = enabled;
    }

    /** The SDK action App runs while XJzcM is set; there is no SDK behind it here. */
    public static void zReS2() {
    }
}
