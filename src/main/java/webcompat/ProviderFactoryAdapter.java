/*
 * Interface over the WebView provider's factory. createWebView returns the provider behind one
 * WebView, the three getters return process-level objects, and getFeatureNames returns the names
 * that fill the Features set.
 */
package webcompat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The WebView provider's factory as the app uses it: each object it makes already cast to its
 * boundary interface.
 */
public interface ProviderFactoryAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    DropDataContentProviderBoundaryInterface getDropDataProvider();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    String[] getFeatureNames();
}
