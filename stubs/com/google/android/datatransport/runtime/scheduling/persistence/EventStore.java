package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * Stand-in for Google datatransport's EventStore (transport-runtime): the store of logged events
 * that waits for upload, with the one member the app's callbacks call.
 */
public interface EventStore {

    /** Removes the stored events that are too old to send; returns how many were removed. */
    int cleanUp();
}
