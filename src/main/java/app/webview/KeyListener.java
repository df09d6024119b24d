/*
 * Key listener for the survey web view that turns back, enter and other key actions into posted
 * KeyActionTask codes. Back leaves full-screen video when it is showing, and otherwise restarts
 * the host and posts code 1. Enter posts code 2. Consumed events return true so the system does
 * not act on them again.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class KeyListener implements View.OnKeyListener
{
    public final WebView webView;

    public KeyListener(final WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // Action 0 is KeyEvent.ACTION_DOWN and action 1 is ACTION_UP.
        if (keyEvent.getAction() == 0) {
            // 4 is the back key, 66 is enter
            if (keyCode != 4) {
                if (keyCode != 66) {
                    return false;
                }
                this.webView.post(new KeyActionTask(this, 2));
            }
            else if (((SurveyWebView) this.webView).customViewHandler != null && ((SurveyWebView) this.webView).customViewHandler.fullscreen) {
                new Handler(Looper.getMainLooper()).post(new KeyActionTask(this, 0));
            }
            else {
                ((SurveyWebView) this.webView).surveyHost.restart();
                this.webView.post(new KeyActionTask(this, 1));
            }
            return true;
        }
        else if (keyEvent.getAction() != 3 && keyEvent.getAction() != 6) {
            if (keyEvent.getAction() == 1) {
                // The back key's up event is also consumed, so only its down event acts.
                if (keyCode == 4) {
                    return true;
                }
            }
            return false;
        }
        // Actions 3 and 6 post code 3 whatever the key and are consumed.
        this.webView.post(new KeyActionTask(this, 3));
        return true;
    }
}
