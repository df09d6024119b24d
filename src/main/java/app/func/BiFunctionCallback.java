/*
 * Untyped function of two Object arguments that returns an Object.
 */
package app.func;

public interface BiFunctionCallback {
    Object apply(Object first, Object second);
}
