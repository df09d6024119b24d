package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

/**
 * Stand-in for Google datatransport's Uploader (transport-runtime). The real one sends logged
 * events to Google's backend, which this build can't reach, and nothing here logs events through
 * datatransport, so its steps have nothing to do. The static names are the ones the app's callbacks
 * call inside a synchronization guard.
 */
public class Uploader {

    /** Records the outcome of the given batch of events: there is no batch to record. */
    public static Object recordBatchOutcome(Uploader uploader, Iterable<?> events) {
        return null;
    }

    /** Records the given counts of dropped events per log source: none are kept. */
    public static Object recordDroppedEvents(Uploader uploader, Map<?, ?> droppedCounts) {
        return null;
    }

    /** Resets the health metrics after a report: none are kept. */
    public static Object resetHealthMetrics(Uploader uploader) {
        return null;
    }
}
