/*
 * Immutable message value. The string constructor leaves arrayBuffer null and the byte-array
 * constructor leaves data null, so a reader checks which one is non-null to learn the message
 * type.
 */
package webmessage;

import webports.PortAdapter;

/**
 * A message that a page posted: text or an array buffer, with the ports sent along.
 */
public final class PostedMessage {
    public final String data;
    public final byte[] arrayBuffer;
    public final PortAdapter[] ports;

    public PostedMessage(String data, PortAdapter[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public PostedMessage(byte[] arrayBuffer, PortAdapter[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
