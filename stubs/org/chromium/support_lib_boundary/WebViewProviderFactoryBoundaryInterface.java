// Stand-in for androidx.webkit's boundary interface WebViewProviderFactoryBoundaryInterface (the registry here serves androidx.webkit
// 1.4.0 only, which lacks the drop-data and message-payload interfaces that the app's WebView-compat
// adapter uses): the members that the app calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * Lacks the androidx.webkit factory's service worker, tracing and proxy controller getters.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler getStatics();

    InvocationHandler getDropDataProvider();

    String[] getSupportedFeatures();
}
