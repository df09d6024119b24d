/*
 * Callable that the caller runs to get a peer. Each call makes a new DailyBoxHolder over the same
 * proxy, so having one peer per channel depends on the caller invoking it only once.
 */
package webcompat;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Makes the app-side peer of a reply channel the first time the channel is seen.
 */
public final class PeerCreator implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface proxy;
    public final int kind;

    public PeerCreator(JsReplyProxyBoundaryInterface proxy, int kind) {
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new DailyBoxHolder(proxy);
    }
}
