/*
 * Shared flag, visible across threads, for the push SDK's focus-loss stop.
 */
package app.support;

/** Whether the push SDK has stopped because the app lost focus. */
public final class OsFocusState {
    public static volatile boolean stopped;

    private OsFocusState() {
    }
}
