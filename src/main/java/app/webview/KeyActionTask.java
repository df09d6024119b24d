/*
 * Runnable chosen by kind for a key event on the survey web view: kind 0 leaves fullscreen video,
 * and any other kind tells the page it lost focus.
 */
package app.webview;

public final class KeyActionTask implements Runnable {
    
    public final int kind;
    
    public final KeyListener owner;
    
    public KeyActionTask(final KeyListener owner,final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch(kind){
            case 0:
                // A failing cast or hide is swallowed, so key handling goes on even if the custom
                // view does not close.
                try {
                    SurveyWebView webView = (SurveyWebView) this.owner.webView;
                    // Hides only while a custom view is showing; otherwise nothing happens.
                    if ( webView.customViewHandler != null && webView.customViewHandler.fullscreen )
                        webView.customViewHandler.onHideCustomView();
                }catch (Exception ex){
                }
                break;
            case 1:
                ((SurveyWebView) this.owner.webView).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
            case 2:
                ((SurveyWebView) this.owner.webView).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
            default:
                ((SurveyWebView) this.owner.webView).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
        }
    }
    
}
