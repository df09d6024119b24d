/*
 * Runnable queued by JsBridge to do web view work on the UI thread. Kind 0 exits full-screen
 * video, and any other kind clears the view and loads a blank white page.
 */
package app.webview;

public final class WebViewTask implements Runnable
{
    public final int kind;
    public final JsBridge bridge;

    public WebViewTask(final JsBridge bridge, final int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                try {
                    final FullscreenVideoClient customViewHandler = this.bridge.webView.customViewHandler;
                    // Unlike ScriptRunnable kind 6, this hides the custom view without checking
                    // fullscreen first.
                    if (customViewHandler != null) {
                        customViewHandler.onHideCustomView();
                    }
                }
                catch (Exception ex) {}
                break;
            }
            default: {
                // openWebsiteInWebview posts kind 1, which lands in this branch.
                this.bridge.webView.setBackgroundColor(-1);
                final SurveyWebView webView = this.bridge.webView;
                webView.clearHistory();
                webView.clearCache(true);
                webView.invalidate();
                // A failed layer switch is ignored so that about:blank still loads.
                try {
                    webView.setLayerType(2, null);
                }
                catch (NoSuchMethodError | Exception noSuchMethodError) {}
                webView.loadUrl("about:blank");
            }
        }
    }
}
