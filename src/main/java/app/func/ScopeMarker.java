/*
 * Empty marker interface declaring no methods; implementing it changes nothing.
 */
package app.func;

public interface ScopeMarker {
}
