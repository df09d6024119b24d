/*
 * Adds nothing to MediaBrowserBase; its constructor passes the context, service component and
 * callback codes straight to the base class.
 */
package media.browser;

import android.content.ComponentName;
import android.content.Context;

import support.ServiceCodes;

/**
 * The browser of MediaBrowserCompat below API 26; MediaBrowserImplApi26 extends it.
 */
public class MediaBrowserImplBase extends MediaBrowserBase {

    public MediaBrowserImplBase(Context context, ComponentName serviceName, ServiceCodes callback) {
        super(context, serviceName, callback);
    }
}
