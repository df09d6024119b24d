// Stand-in for androidx.webkit's boundary interface JsReplyProxyBoundaryInterface (the registry here serves androidx.webkit
// 1.4.0 only, which lacks the drop-data and message-payload interfaces that the app's WebView-compat
// adapter uses): the members that the app calls.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
    void postMessage(String message);
}
