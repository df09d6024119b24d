/*
 * Runnable that tells the survey page in owner's web view that it has lost focus, by running the
 * page's loseFocus(true) script hook.
 */
package app.webview;

public final class FocusLossTask implements Runnable {
    
    public final int kind;
    
    public final FocusInputConnection owner;
    
    public FocusLossTask(final FocusInputConnection owner,final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // Every kind runs the same script, so kind changes nothing here.
        switch(kind){
            case 0:
                ((SurveyWebView) this.owner.target).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
            default:
                ((SurveyWebView) this.owner.target).loadUrl("javascript:Pollfish.mobile.interface.loseFocus(true);");
                break;
        }
    }
    
}
