/*
 * A DataLoader that stores the handler it hands each model to, fixed at construction.
 */
package loading;

import app.webbridge.CallbackHandler;
import loader.DataLoader;

/**
 * A loader that hands each model to the handler it wraps.
 */
public final class DelegatingLoader implements DataLoader {
    public final CallbackHandler delegate;

    public DelegatingLoader(CallbackHandler delegate) {
        this.delegate = delegate;
    }
}
