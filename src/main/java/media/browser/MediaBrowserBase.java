/*
 * Wraps a platform MediaBrowser for one service component. The constructor builds the connection
 * extras and registers this object as the ServiceCodes' browserImpl. It then creates the browser
 * with the connection callback that ServiceCodes supplies, and the remaining fields start empty or
 * null.
 */
package media.browser;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.collection.ArrayMap;

import model.ClickStore;

import support.ServiceCodes;

public abstract class MediaBrowserBase implements MediaBrowserImpl {
    public final Context context;
    public final MediaBrowser mediaBrowser;
    public final CallbackBridge connectionCallbacks = new CallbackBridge(this);
    public final ArrayMap resultReceiver = new ArrayMap();
    public final Bundle extras;
    public ClickStore serviceCallbacks;
    public Messenger messenger;
    public MediaSessionCompat.Token sessionToken;

    public MediaBrowserBase(Context context, ComponentName serviceName, ServiceCodes ServiceCodes) {
        this.context = context;

        Bundle bundle = new Bundle();
        this.extras = bundle;

        bundle.putInt("extra_client_version", 1);
        // browserImpl is set before the MediaBrowser is created, so the callback can already reach
        // this object.
        ServiceCodes.browserImpl = this;

        this.mediaBrowser = new MediaBrowser(
                context,
                serviceName,
                (MediaBrowser.ConnectionCallback) ServiceCodes.connectionCallback,
                bundle
        );
    }
}
