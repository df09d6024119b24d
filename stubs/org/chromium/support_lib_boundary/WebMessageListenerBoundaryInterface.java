// Stand-in for androidx.webkit's boundary interface WebMessageListenerBoundaryInterface (the registry here serves androidx.webkit
// 1.4.0 only, which lacks the drop-data and message-payload interfaces that the app's WebView-compat
// adapter uses): the members that the app calls.
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebMessageListenerBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame,
                       InvocationHandler replyProxy);
}
