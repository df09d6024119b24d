/*
 * Empty marker interface; implementing types gain no methods or state.
 */
package app.func;

public interface ValueMarker {
}
