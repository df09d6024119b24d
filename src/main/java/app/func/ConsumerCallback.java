/*
 * Untyped callback that accepts a single Object value and returns nothing.
 */
package app.func;

public interface ConsumerCallback {
    void accept(Object value);
}
