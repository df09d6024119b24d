package model;

/**
 * The binder wrapper of the browser service that a connected media.browser.MediaBrowserBase talks
 * to; MediaBrowserBase keeps it in serviceCallbacks, which starts null.
 */
public final class ClickStore {
}
