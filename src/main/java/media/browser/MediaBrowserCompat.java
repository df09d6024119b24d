/*
 * Picks the browser implementation by platform level: MediaBrowserImplApi26 on API 26 and above,
 * MediaBrowserImplBase below. Both receive the same context, component and ServiceCodes.
 */
package media.browser;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import support.ServiceCodes;

public final class MediaBrowserCompat {
    public final MediaBrowserImplBase impl;
    /**
     * Evaluated once at class load, from whether the "MediaBrowserCompat" tag is loggable at level
     * 3, DEBUG.
     */
    public static final boolean DEBUG = Log.isLoggable("MediaBrowserCompat", 3);

    public MediaBrowserCompat(Context context, ComponentName serviceComponent, ServiceCodes ServiceCodes) {
        if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new MediaBrowserImplApi26(context, serviceComponent, ServiceCodes);
        } else {
            this.impl = new MediaBrowserImplBase(context, serviceComponent, ServiceCodes);
        }
    }
}
