/*
 * An interface with no methods, implemented by MediaBrowserBase.
 */
package media.browser;

public interface MediaBrowserImpl {
}
