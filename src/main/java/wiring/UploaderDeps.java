/*
 * Plain holder of seven dependencies, each typed Object and kept exactly as passed. The
 * constructor only assigns, so it accepts null and checks or resolves nothing.
 */
package wiring;

/**
 * What the uploader is made from.
 */
public final class UploaderDeps {
    public final Object contextProvider;
    public final Object backendProvider;
    public final Object storeProvider;
    public final Object schedulerProvider;
    public final Object workQueue;
    public final Object syncGuard;
    public final Object timeSource;

    /**
     * The arguments share one type, so swapping two of them still compiles.
     */
    public UploaderDeps(Object contextProvider, Object backendProvider, Object storeProvider, Object schedulerProvider,
                        Object workQueue, Object syncGuard, Object timeSource) {
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.workQueue = workQueue;
        this.syncGuard = syncGuard;
        this.timeSource = timeSource;
    }
}
