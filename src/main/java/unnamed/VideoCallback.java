/*
 * Callback interface with one method that takes no arguments, onUnavailable.
 */
package unnamed;

/**
 * Learns that no video ad is available.
 */
public interface VideoCallback {
    void onUnavailable();
}
