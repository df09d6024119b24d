/*
 * Unchecked, so it passes up through callers without being declared.
 */
package app.common;

/** A declared type that cannot be instantiated as asked. */
public class InvalidTypeException extends RuntimeException {
    public InvalidTypeException(String message) {
        super(message);
    }
}
