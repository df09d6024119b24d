/*
 * Runnable posted to the survey web view that performs one action chosen by kind. Codes 0 to 5
 * call the page's JavaScript interface through javascript: URLs, 6 leaves full-screen video, and
 * any other code resets the view to a blank white page. Being posted keeps these WebView calls on
 * the UI thread.
 */
package app.webview;

public final class ScriptRunnable implements Runnable
{
    public final int kind;
    public final SurveyWebView webView;

    public ScriptRunnable(final SurveyWebView webView, final int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                // showUrl posts kind 7, which lands in this branch.
                this.webView.setBackgroundColor(-1);
                this.webView.clearHistory();
                this.webView.clearCache(true);
                this.webView.invalidate();
                // Guarded so platforms without setLayerType still go on to load about:blank.
                try {
                    this.webView.setLayerType(2, null);
                }
                catch (NoSuchMethodError | Exception noSuchMethodError) {}
                this.webView.loadUrl("about:blank");
                break;
            }
            case 0: {
                this.webView.loadUrl("javascript:Pollfish.mobile.interface.panelClosed();");
                break;
            }
            case 1: {
                this.webView.loadUrl("javascript:Pollfish.mobile.interface.panelOpened();");
                break;
            }
            case 2: {
                this.webView.loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
            }
            case 3: {
                // Kinds 3 and 5 send the same call: 3 comes from window focus loss, 5 from
                // detaching.
                this.webView.loadUrl("javascript:Pollfish.mobile.interface.webViewFocus(false)");
                break;
            }
            case 4: {
                this.webView.loadUrl("javascript:Pollfish.mobile.interface.webViewFocus(true)");
                break;
            }
            case 5: {
                this.webView.loadUrl("javascript:Pollfish.mobile.interface.webViewFocus(false)");
                break;
            }
            case 6: {
                try {
                    final FullscreenVideoClient customViewHandler = this.webView.customViewHandler;
                    // Hides only when the client reports full screen, so a post with no video
                    // showing does nothing.
                    if (customViewHandler != null && customViewHandler.fullscreen) {
                        customViewHandler.onHideCustomView();
                    }
                }
                catch (Exception ex) {}
                break;
            }
        }
    }
}
