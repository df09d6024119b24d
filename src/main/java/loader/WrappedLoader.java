/*
 * A DataLoader that stores the handler that opens data URLs and a mode number, both fixed at
 * construction.
 */
package loader;

import app.webbridge.CallbackHandler;

/**
 * A loader of data URLs, decoded by its opener (a handler that turns "data:image..." text into a
 * stream).
 */
public final class WrappedLoader implements DataLoader {
    public final CallbackHandler opener;
    public final int mode;

    public WrappedLoader(CallbackHandler opener, int mode) {
        this.opener = opener;
        this.mode = mode;
    }
}
