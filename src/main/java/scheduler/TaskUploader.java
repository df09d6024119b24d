/*
 * Immutable holder: the constructor stores seven collaborators in public final fields without
 * checks. Context, backends, store and scheduler come as InstanceProvider values, while the queue,
 * guard and clock are passed directly.
 */
package scheduler;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import provision.InstanceProvider;
import timing.TimeSource;

/**
 * The uploader of logged events, with the providers of its context, backends, store and
 * scheduler, the queue it works on, its synchronization guard and its clock.
 */
public final class TaskUploader {
    public final InstanceProvider contextProvider;
    public final InstanceProvider backendProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider schedulerProvider;
    public final WorkQueue workQueue;
    public final SynchronizationGuard syncGuard;
    public final TimeSource timeSource;

    /**
     * Four parameters share the InstanceProvider type, so callers must keep the order context,
     * backend, store, scheduler; a swap still compiles.
     */
    public TaskUploader(InstanceProvider contextProvider, InstanceProvider backendProvider, InstanceProvider storeProvider,
                        InstanceProvider schedulerProvider, WorkQueue workQueue, SynchronizationGuard syncGuard,
                        TimeSource timeSource) {
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.workQueue = workQueue;
        this.syncGuard = syncGuard;
        this.timeSource = timeSource;
    }
}
