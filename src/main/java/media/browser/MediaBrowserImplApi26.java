/*
 * Adds nothing to MediaBrowserImplBase and passes its constructor arguments straight through.
 * MediaBrowserCompat chooses it on API 26 and above.
 */
package media.browser;

import android.content.ComponentName;
import android.content.Context;

import support.ServiceCodes;

public final class MediaBrowserImplApi26 extends MediaBrowserImplBase {

    public MediaBrowserImplApi26(Context context, ComponentName componentName, ServiceCodes ServiceCodes) {
        super(context, componentName, ServiceCodes);
    }
}
