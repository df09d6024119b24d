package webview;

public final class WebViewActionTask implements Runnable {
    
    public final int kind;
    
    public final ActivityRef owner;
    
    public WebViewActionTask(final ActivityRef owner,final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch(kind){
            case 0:
                try {
                    ExtendedWebView webView = (ExtendedWebView) this.owner.webView;
                    if ( webView.customViewHandler != null && webView.customViewHandler.fullscreen )
                        webView.customViewHandler.onHideCustomView();
                }catch (Exception ex){
                }
                break;
            case 1:
                ((ExtendedWebView) this.owner.webView).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
            case 2:
                ((ExtendedWebView) this.owner.webView).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
            default:
                ((ExtendedWebView) this.owner.webView).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
        }
    }
    
}
