// Stand-in for Unity Ads' internal WebView (unity-ads is not served here): an android WebView, with
// the static that app/task/DeferredAction calls to evaluate a script in it.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public static void evaluateScript(WebView webView, String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
