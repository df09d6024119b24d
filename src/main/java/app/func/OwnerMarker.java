/*
 * Empty marker interface with no members; it only labels implementers.
 */
package app.func;

public interface OwnerMarker {
}
