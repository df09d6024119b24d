/*
 * Empty marker interface with no methods; it only tags implementing types.
 */
package app.func;

public interface ChannelMarker {
}
