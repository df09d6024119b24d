/*
 * Static accessor that returns Build.VERSION.SDK_INT, for example 33 on an Android 13 device.
 */
package version;

import android.os.Build;

/**
 * The Android API level of the device.
 */
public final class VersionProvider {

    private VersionProvider() {
    }

    public static int getVersion() {
        return Build.VERSION.SDK_INT;
    }
}
