/*
 * WebView subclass that hosts the survey page for an OverlayController. The constructor turns off
 * zoom, scrollbars, long press and file-URL cross access, while enabling JavaScript, DOM storage
 * and cookies, and installs KeyListener. Content arrives through loadHtml or showUrl, and focus,
 * detach and panel events are passed on by posting ScriptRunnable codes. Keyboard state is shared
 * with JsBridge through inputFocused, and a FullscreenVideoClient set as chrome client is kept in
 * customViewHandler for leaving full-screen video.
 */
package app.webview;

import app.support.LayoutBoundsAdapter;
import media.browser.BrowserRunnable;
import pollfish.view.OverlayController;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class SurveyWebView extends WebView
{
    /**
     * Weak so the view does not keep its activity alive; contextOf returns null once the activity
     * is collected.
     */
    public final WeakReference activityRef;
    public FullscreenVideoClient customViewHandler;
    public String currentUrl;
    public final OverlayController surveyHost;
    /**
     * Optional. When it is set, loadHtml and showUrl copy their data into it.
     */
    public SurveyWebViewClient pageListener;
    public final LayoutBoundsAdapter webClient;
    /**
     * Used only to build the file base URL for loadHtml content.
     */
    public final String cachePath;
    public String webviewContent;
    /**
     * Set and cleared by JsBridge's text field callbacks, and read by dispatchKeyEventPreIme.
     */
    public boolean inputFocused;
    
    @SuppressLint({ "SetJavaScriptEnabled" })
    public SurveyWebView(final Activity activity, final OverlayController surveyHost) {
        super((Context)activity);
        this.inputFocused = false;
        this.currentUrl = "";
        this.activityRef = new WeakReference<>(activity);
        this.webviewContent = "";
        // Must come after activityRef is assigned, because getCurrentActivityCtx reads it.
        this.cachePath = this.getCurrentActivityCtx().getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache/" + "webviewcontent_temp.html";
        this.surveyHost = surveyHost;
        this.webClient = new LayoutBoundsAdapter(this, 2);
        // Guarded because setAcceptThirdPartyCookies is missing on older platforms; on failure the
        // existing cookie settings stay.
        try {
            if (!CookieManager.getInstance().acceptCookie()) {
                CookieManager.getInstance().setAcceptCookie(true);
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }
        catch (NoSuchMethodError | Exception ex2) {}
        this.setBackgroundColor(0);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        final WebSettings settings = this.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Each guarded setting below is skipped silently where the platform lacks it.
        try {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        catch (NoSuchMethodError | Exception ex3) {}
        try {
            this.setLayerType(1, null);
        }
        catch (NoSuchMethodError | Exception ex4) {}
        try {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        catch (NoSuchMethodError | Exception ex5) {}
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        try {
            // Pages loaded from file URLs may not reach other files or origins, while plain file
            // access stays on.
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        catch (NoSuchMethodError | Exception | NoClassDefFoundError ex6) {}
        try {
            settings.setAllowFileAccessFromFileURLs(false);
        }
        catch (NoSuchMethodError | Exception | NoClassDefFoundError ex7) {}
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        try {
            this.setOverScrollMode(2);
        }
        catch (NoSuchMethodError | Exception ex8) {}
        this.setOnLongClickListener((View.OnLongClickListener)new LongClickBlocker());
        this.setLongClickable(false);
        this.setHapticFeedbackEnabled(false);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.currentUrl = "";
        this.setOnKeyListener(new KeyListener(this));
    }
    
    private Context getCurrentActivityCtx() {
        return (Context)((this.activityRef == null) ? null : ((Context)this.activityRef.get()));
    }
    
    public static Context contextOf(final SurveyWebView webView) {
        return webView.getCurrentActivityCtx();
    }
    
    public String getWebviewContent() {
        return this.webviewContent;
    }
    
    /**
     * Loads the given HTML with the cache-path file URL as base, so relative references resolve
     * against it. Posted kind 6 first closes any full-screen video, and onResume with resumeTimers
     * restarts a paused view. htmlData is handed to pageListener before the load.
     */
    public final void loadHtml(final String webviewContent, final String htmlData) {
        this.webviewContent = webviewContent;
        final String s = "file:///" + this.cachePath;
        try {
            this.post(new ScriptRunnable(this, 6));
            this.onResume();
            this.resumeTimers();
        }
        catch (Exception ex) {}
        if (this.pageListener != null) {
            this.pageListener.htmlData = htmlData;
        }
        this.loadDataWithBaseURL(s, this.webviewContent, "text/html", "utf-8", (String)null);
        this.setBackgroundColor(0);
    }
    
    public void setLoadingViewBackground(final String s) {
        if (this.customViewHandler != null) {
            final View mLoadingView = this.customViewHandler.loadingView;
            if (mLoadingView != null) {
                try {
                    // An unparseable color makes Color.parseColor throw, which leaves
                    // videoBackgroundColor unchanged and paints the loading view white (-1).
                    this.customViewHandler.videoBackgroundColor = Color.parseColor(s);
                    mLoadingView.setBackgroundColor(Color.parseColor(s));
                }
                catch (Exception ex) {
                    mLoadingView.setBackgroundColor(-1);
                }
            }
        }
    }
    
    public void setWebviewContent(final String s) {
        this.webviewContent = s;
    }
    
    public void setCurrentUrl(final String s) {
        this.currentUrl = s;
    }
    
    public void setOpened(final boolean b) {
    }
    
    public void setHasCompleted(final boolean b) {
    }
    
    /**
     * Stores the URL, queues the blank-page reset (kind 7 hits ScriptRunnable's default branch)
     * and passes the URL to pageListener. One second later it runs BrowserRunnable code 26 with
     * the URL, after the queued reset.
     */
    public final void showUrl(final String currentUrl) {
        this.currentUrl = currentUrl;
        this.post((Runnable)new ScriptRunnable(this, 7));
        if (this.pageListener != null) {
            this.pageListener.url = currentUrl;
        }
        this.postDelayed((Runnable)new BrowserRunnable(26, this, currentUrl), 1000L);
    }
    
    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }
    
    @Override
    public final boolean dispatchKeyEventPreIme(final KeyEvent keyEvent) {
        // On a back key down while a page field is focused, the page is told to drop focus (kind
        // 2), the flag is cleared and the event is consumed. A second back press then reaches
        // normal handling. All other keys pass through unchanged.
        if (keyEvent.getAction() == 0) {
            final int keyCode = keyEvent.getKeyCode();
            if (keyCode == 4) {
                if (this.inputFocused) {
                    this.post((Runnable)new ScriptRunnable(this, 2));
                    this.inputFocused = false;
                    return true;
                }
                return super.dispatchKeyEventPreIme(keyEvent);
            }
            else if (keyCode == 67) {
                return super.dispatchKeyEventPreIme(keyEvent);
            }
        }
        return super.dispatchKeyEventPreIme(keyEvent);
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // probes for hardware acceleration, then falls back to a software layer
        try {
            this.setLayerType(2, null);
            // setInteractive(true) is called only when the hardware layer actually took effect,
            // and the view ends on layer type 1 either way.
            if (this.isHardwareAccelerated() && this.getLayerType() == 2 && this.surveyHost != null) {
                this.surveyHost.setInteractive(true);
            }
            this.setLayerType(1, null);
        }
        catch (NoSuchMethodError | Exception ex) {}
    }
    
    @Override
    public final boolean onCheckIsTextEditor() {
        return false;
    }
    
    @Override
    public final InputConnection onCreateInputConnection(final EditorInfo editorInfo) {
        // Wraps the platform connection in FocusInputConnection, and returns null when the WebView
        // offers none.
        final InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        if (onCreateInputConnection != null) {
            return new FocusInputConnection(this, onCreateInputConnection);
        }
        return null;
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Kind 5 tells the page it lost focus.
        this.post((Runnable)new ScriptRunnable(this, 5));
    }
    
    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final boolean onTouchEvent = super.onTouchEvent(motionEvent);
        final int action = motionEvent.getAction();
        // On down or up, an unfocused view requests focus so that key events, including back,
        // reach KeyListener. The super result is returned unchanged.
        if ((action == 0 || action == 1) && !this.hasFocus()) {
            this.requestFocus();
        }
        return onTouchEvent;
    }
    
    @Override
    public final void onWindowFocusChanged(final boolean b) {
        // Mirrors window focus to the page: kind 4 when focus is gained, kind 3 when it is lost.
        this.post(b ? new ScriptRunnable(this, 4) : new ScriptRunnable(this, 3));
        super.onWindowFocusChanged(b);
    }
    
    @Override
    public void setWebChromeClient(final WebChromeClient webChromeClient) {
        // Only FullscreenVideoClient instances are remembered; any other client leaves an earlier
        // customViewHandler in place.
        if (webChromeClient instanceof FullscreenVideoClient) {
            this.customViewHandler = (FullscreenVideoClient)webChromeClient;
        }
        super.setWebChromeClient(webChromeClient);
    }
}
