/*
 * Callback with a single argument-less run method that returns nothing.
 */
package app.func;

public interface RunnableCallback {
    void run();
}
