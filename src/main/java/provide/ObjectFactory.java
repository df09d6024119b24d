/*
 * Implementations supply the object through createDigest, which takes no arguments.
 */
package provide;

/**
 * Makes a new object each time it is asked.
 */
public interface ObjectFactory {
    Object createDigest();
}
