/*
 * Result flags that a push receiver fills in and hands to its callback.
 */
package app.support;

/** How a received push was handled: processed here, or enqueued for later. */
public final class ProcessResult {
    public boolean processed;
    public boolean enqueued;
}
