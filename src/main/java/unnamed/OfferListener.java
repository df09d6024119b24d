/*
 * Callback interface with one method, which OfferLauncher.openUrl calls after a failed open.
 */
package unnamed;

/**
 * Learns that an offer was closed without being opened.
 */
public interface OfferListener {
    void onClosed();
}
