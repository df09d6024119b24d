/*
 * A single-method contract; each implementer decides what marking itself flagged changes.
 */
package app.flags;

/** Something that can be marked as flagged. */
public interface Flaggable {
    void markFlagged();
}
