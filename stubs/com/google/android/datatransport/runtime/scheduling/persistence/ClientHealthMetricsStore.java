package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * Stand-in for Google datatransport's ClientHealthMetricsStore (transport-runtime), with the one
 * member the app's callbacks call.
 */
public interface ClientHealthMetricsStore {

    /** The counts of dropped events kept since the last report. */
    Object loadClientMetrics();
}
