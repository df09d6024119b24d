package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for Google datatransport's SynchronizationGuard (transport-runtime): only the
 * critical-section type that the app's callbacks implement.
 */
public interface SynchronizationGuard {

    interface CriticalSection<T> {
        T execute();
    }
}
