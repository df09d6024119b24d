/*
 * Keeps the port exactly as the reflection InvocationHandler that the WebView passes in.
 */
package webports;

import java.lang.reflect.InvocationHandler;

/**
 * A message port that a page sent along with a message, as the WebView hands it over.
 */
public final class PortAdapter {
    public final InvocationHandler port;

    public PortAdapter(InvocationHandler port) {
        this.port = port;
    }
}
