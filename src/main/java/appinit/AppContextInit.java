/*
 * Each construction overwrites the static field, and keeping the application context holds no
 * passed activity alive.
 */
package appinit;

import android.content.Context;

/**
 * Keeps the application context of the process once a request is started with a context.
 */
public final class AppContextInit {
    public static Context appContext;

    public AppContextInit(Context context) {
        appContext = context.getApplicationContext();
    }
}
