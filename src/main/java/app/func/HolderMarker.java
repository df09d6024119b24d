/*
 * Empty marker interface with no declared methods or constants.
 */
package app.func;

public interface HolderMarker {
}
