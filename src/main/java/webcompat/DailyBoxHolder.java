/*
 * Thin wrapper made by PeerCreator; postMessage passes the string unchanged to the wrapped
 * JsReplyProxyBoundaryInterface.
 */
package webcompat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * The app's side of a page's reply channel: posts answers back to the page that sent a message.
 */
public final class DailyBoxHolder {
    public final JsReplyProxyBoundaryInterface proxy;

    public DailyBoxHolder(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }

    public void postMessage(String message) {
        proxy.postMessage(message);
    }
}
