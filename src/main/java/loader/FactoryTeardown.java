/*
 * Single callback for when the loader factory is done with.
 */
package loader;

/**
 * Learns that the loader factory is no longer used.
 */
public interface FactoryTeardown {
    void onFinished();
}
