/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package app.func;

public interface AnchorMarker {
}
