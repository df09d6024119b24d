/*
 * Empty marker interface; it only tags a type, adding no behaviour.
 */
package app.func;

public interface ObserverMarker {
}
