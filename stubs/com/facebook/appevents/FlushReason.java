package com.facebook.appevents;

/**
 * Stand-in for the Facebook SDK's FlushReason (facebook-core): why the app-events queue is
 * flushed.
 */
public enum FlushReason {
    EXPLICIT
}
