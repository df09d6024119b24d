package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for Google datatransport's WorkInitializer (transport-runtime). The real one schedules
 * an upload job for each transport that holds events; this build holds none. The static name is
 * the one the app's callback calls.
 */
public class WorkInitializer {

    /** Schedules the pending uploads: there are none. */
    public static Object schedulePendingUploads(WorkInitializer initializer) {
        return null;
    }
}
