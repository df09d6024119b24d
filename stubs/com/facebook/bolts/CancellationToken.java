package com.facebook.bolts;

/**
 * Stand-in for Bolts' CancellationToken (facebook-bolts): tells whether its source was cancelled.
 */
public class CancellationToken {

    private final CancellationTokenSource source;

    CancellationToken(CancellationTokenSource source) {
        this.source = source;
    }

    public boolean isCancellationRequested() {
        return source.isCancellationRequested();
    }
}
