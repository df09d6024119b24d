package webview;

public final class DelayedFocusTask implements Runnable {
    
    public final int kind;
    
    public final WebViewHolder owner;
    
    public DelayedFocusTask(final WebViewHolder owner,final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch(kind){
            case 0:
                ((ExtendedWebView) this.owner.webView).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
            default:
                ((ExtendedWebView) this.owner.webView).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
        }
    }
    
}
