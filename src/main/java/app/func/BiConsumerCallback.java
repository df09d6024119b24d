/*
 * Untyped callback that accepts two Object values and returns nothing.
 */
package app.func;

public interface BiConsumerCallback {
    void accept(Object first, Object second);
}
