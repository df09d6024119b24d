/*
 * connectionCallback is built once per instance and is final, so the platform always reports to
 * the same object. Its calls are virtual, so a subclass's overrides receive the events.
 */
package support;

import android.media.browse.MediaBrowser;

import media.browser.MediaBrowserImpl;

/**
 * The connection callback of media.browser.MediaBrowserCompat. The platform MediaBrowser reports
 * to connectionCallback, which passes each report on to onConnected, onConnectionSuspended and
 * onConnectionFailed; a caller overrides those it needs. browserImpl is the browser that this
 * callback belongs to, set when that browser is built.
 */
public class ServiceCodes {
    public MediaBrowserImpl browserImpl;
    public final MediaBrowser.ConnectionCallback connectionCallback = new MediaBrowser.ConnectionCallback() {
        @Override
        public void onConnected() {
            ServiceCodes.this.onConnected();
        }

        @Override
        public void onConnectionSuspended() {
            ServiceCodes.this.onConnectionSuspended();
        }

        @Override
        public void onConnectionFailed() {
            ServiceCodes.this.onConnectionFailed();
        }
    };

    /**
     * Empty defaults let a subclass override only the events it handles; the others are ignored.
     */
    public void onConnected() {
    }

    public void onConnectionSuspended() {
    }

    public void onConnectionFailed() {
    }
}
