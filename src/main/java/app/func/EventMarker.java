/*
 * Empty marker interface; implementers gain no methods from it.
 */
package app.func;

public interface EventMarker {
}
