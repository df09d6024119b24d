/*
 * Connects MediaBrowserCompat's platform MediaBrowser to a MediaBrowserService running in the same
 * Robolectric process and checks two things: the connection callback fires, and a subscription to
 * the root lists the root's child. SongService supplies a session token, a root id built from the
 * client's hints, and one playable child per parent. The test registers the service's binder with
 * the shadow application, so the platform browser's bindService reaches the service without a
 * separate process. Connection and subscription results arrive as main-looper messages, so the
 * looper is idled after each step.
 */
package media.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.service.media.MediaBrowserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import support.ServiceCodes;

@RunWith(RobolectricTestRunner.class)
public class MediaBrowserCompatTest {

    public static class SongService extends MediaBrowserService {
        @Override
        public void onCreate() {
            super.onCreate();
            // The platform browser reports a connection only once the service has a session token,
            // so the token is set when the service is created.
            setSessionToken(new MediaSession(this, "songs").getSessionToken());
        }

        @Override
        public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
            // getInt returns 0 for a missing key, so the expected "root-v1" shows that the compat
            // browser's version hint, 1, reached the service.
            return new BrowserRoot("root-v" + rootHints.getInt("extra_client_version"), null);
        }

        @Override
        public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
            List<MediaBrowser.MediaItem> items = new ArrayList<>();
            // The child id is the parent id plus "/song-1", so subscribing to "root-v1" yields
            // "root-v1/song-1".
            items.add(new MediaBrowser.MediaItem(new MediaDescription.Builder().setMediaId(parentId + "/song-1").build(),
                    MediaBrowser.MediaItem.FLAG_PLAYABLE));
            result.sendResult(items);
        }
    }

    @Test
    public void theBrowserConnectsToAServiceInTheSameProcessAndListsItsChildren() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, SongService.class);
        SongService service = Robolectric.buildService(SongService.class).create().get();
        // Binding to this component name returns the binder that the service gives for the
        // browser-service intent.
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                service.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE)));
        // The service checks the client's package against the calling uid, so the package is
        // mapped to this uid to let the connection through.
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), app.getPackageName());
        List<String> events = new ArrayList<>();
        ServiceCodes callback = new ServiceCodes() {
            @Override
            public void onConnected() {
                events.add("connected");
            }
        };

        MediaBrowserCompat browser = new MediaBrowserCompat(app, name, callback);
        // Building the compat browser hands its impl to the callback.
        assertSame(browser.impl, callback.browserImpl);
        MediaBrowser platform = browser.impl.mediaBrowser;
        platform.connect();
        // Idling the main looper delivers the queued connection messages, so getRoot is set before
        // the subscribe call.
        shadowOf(Looper.getMainLooper()).idle();
        platform.subscribe(platform.getRoot(), new MediaBrowser.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
                events.add(children.get(0).getMediaId());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // The order shows that the connection was reported before the children.
        assertEquals(List.of("connected", "root-v1/song-1"), events);
    }
}
