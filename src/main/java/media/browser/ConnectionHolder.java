/*
 * Holds one ServiceCodes callback, fixed at construction.
 */
package media.browser;

import support.ServiceCodes;

public final class ConnectionHolder {
    public final ServiceCodes callback;

    public ConnectionHolder(ServiceCodes callback) {
        this.callback = callback;
    }
}
