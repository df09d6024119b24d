/*
 * Injects a script after each page load and swaps in stored HTML when a load fails, and page
 * values carry over through the constructor. bridge is only checked for null, and the injected
 * method names come from the JsBridge class itself.
 */
package app.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;

/**
 * The survey web view's client. A page that fails to load is replaced by the survey's error page
 * (htmlData as loadHtml sets it, or pageHtml). Where the JavaScript interface is not added
 * (legacyBridge), each loaded page gets a "Native" object whose methods go through
 * prompt("_gbjsfix:{name, args}"), which FullscreenVideoClient answers from the bridge. A client
 * that replaces an earlier one keeps its page values.
 */
public final class SurveyWebViewClient extends WebViewClient {
    public final JsBridge bridge;
    public final boolean legacyBridge;
    public String htmlData;
    public String pageHtml;
    public String url;

    public SurveyWebViewClient(JsBridge bridge, boolean legacyBridge, SurveyWebViewClient previous) {
        this.bridge = bridge;
        this.legacyBridge = legacyBridge;
        // Copying the page values means an error that follows a client swap still finds its error
        // page.
        if (previous != null) {
            this.htmlData = previous.htmlData;
            this.pageHtml = previous.pageHtml;
            this.url = previous.url;
        }
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        super.onPageFinished(view, pageUrl);
        if (!legacyBridge || bridge == null) {
            return;
        }
        StringBuilder script = new StringBuilder("javascript:window.Native={");
        for (Method method : JsBridge.class.getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                // For a bridge method named close, this adds close:function(){...}, which prompts
                // with '_gbjsfix:{"name":"close","args":[...]}' and returns the parsed result
                // field, or undefined when the prompt gives null.
                script.append(method.getName()).append(":function(){var r=prompt('_gbjsfix:'+JSON.stringify({name:'")
                        .append(method.getName()).append("',args:Array.prototype.slice.call(arguments)}));")
                        .append("return r?JSON.parse(r).result:undefined;},");
            }
        }
        view.loadUrl(script.append("};").toString());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // htmlData wins when it is non-empty; a null or empty htmlData falls back to pageHtml, and
        // when both are empty the failed page is left as it is.
        String errorPage = htmlData != null && htmlData.length() > 0 ? htmlData : pageHtml;
        if (errorPage != null && errorPage.length() > 0) {
            // The stored url, when set, is the base URL, so relative links resolve against it
            // rather than against the failing one.
            view.loadDataWithBaseURL(null, errorPage, "text/html", "utf-8", url != null ? url : failingUrl);
        }
    }
}
