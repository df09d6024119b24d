/*
 * Signals only that a request ended; no result or error is passed along.
 */
package ApiCallbacks;

/**
 * Told that a request has ended, whether it succeeded or not.
 */
public interface ResultCallback {
    void isSuccess();
}
