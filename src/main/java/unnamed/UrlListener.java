/*
 * Callback interface; onUrlChanged receives each URL as a plain string.
 */
package unnamed;

/**
 * Learns each URL that an offer's redirect reaches.
 */
public interface UrlListener {
    void onUrlChanged(String url);
}
