package app.webbridge;

/**
 * Marks the handlers that the app registers with the push SDK.
 */
public interface ActivityRef {
}
