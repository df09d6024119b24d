package com.facebook.bolts;

/**
 * Stand-in for Bolts' CancellationTokenSource (facebook-bolts): the source that cancels the
 * tokens it hands out. The static name is the one the app's runnable calls (a scheduled cancel).
 */
public class CancellationTokenSource {

    private volatile boolean cancellationRequested;

    public CancellationToken getToken() {
        return new CancellationToken(this);
    }

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }

    /**
     * Only sets the flag; there are no registered actions to run.
     */
    public void cancel() {
        cancellationRequested = true;
    }

    public static void runScheduledCancel(CancellationTokenSource source) {
        source.cancel();
    }
}
