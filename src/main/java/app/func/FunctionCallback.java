/*
 * Untyped function mapping one Object argument to an Object result.
 */
package app.func;

public interface FunctionCallback {
    Object apply(Object value);
}
