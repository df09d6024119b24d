/*
 * Callback that receives a push's handling result once it is known.
 */
package app.support;

/** Told how a received push was handled; null when it could not be read. */
public interface ProcessResultCallback {
    void onReceiveResult(ProcessResult result);
}
