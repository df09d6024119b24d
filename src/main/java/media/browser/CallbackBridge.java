/*
 * Keeps its browser through a WeakReference made at construction, so get returns null once the
 * browser has been collected.
 */
package media.browser;

import java.lang.ref.WeakReference;

/**
 * The connection callbacks of one browser. It refers to the browser weakly, so that callbacks still
 * pending do not keep a released browser alive.
 */
public final class CallbackBridge {
    public final WeakReference<MediaBrowserBase> browser;

    public CallbackBridge(MediaBrowserBase browser) {
        this.browser = new WeakReference<>(browser);
    }
}
