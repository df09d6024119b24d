/*
 * Groups a DialogOkListener source, a byte payload and an enabled flag in final fields, each
 * assigned once by the constructor.
 */
package app.webbridge;

import app.widget.DialogOkListener;

public final class PayloadHolder {
    public final DialogOkListener source;
    public final byte[] payload;
    public final boolean enabled;

    public PayloadHolder(DialogOkListener source, byte[] payload, boolean enabled) {
        this.source = source;
        this.payload = payload;
        this.enabled = enabled;
    }
}
