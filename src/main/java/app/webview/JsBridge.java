/*
 * Methods exposed to page JavaScript through @JavascriptInterface, letting the survey page drive
 * its host overlay: closing it, reading device and panel data, sending data to the server, opening
 * links and toggling keyboard focus. Every call reaches shared state through
 * webView.surveyHost.overlay, and most first clear overlay.isDismissed. These calls arrive on a
 * WebView binder thread, not the UI thread, so view work is handed off by posting OverlayTask,
 * WebViewTask or BrowserRunnable through post, a main-looper Handler or
 * DeviceUtils.runWithContext. Network calls build a ServerRequestTask from the shared
 * SurveyPanelView server, survey id and API key, and run only while the overlay is not offline.
 */
package app.webview;

import app.lifecycle.ActivityTask;
import JsonHelper.GsonHelper;
import cache.tasks.ServerRequestTask;
import pollfish.DeviceUtils;
import indicator.IndicatorPosition;
import media.browser.BrowserRunnable;
import pollfish.view.OverlayTask;
import survey.SurveyPanelView;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import org.json.JSONObject;

public final class JsBridge {
    /**
     * Owning web view. Its surveyHost is the route to the overlay and panel state that every
     * bridge call reads or writes.
     */
    public final SurveyWebView webView;

    public JsBridge(final SurveyWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void clearCacheQueue() {
        webView.surveyHost.overlay.isDismissed = false;
        // Hands the overlay's current activity to a new ActivityTask and executes it.
        new ActivityTask(SurveyPanelView.activityOf(webView.surveyHost.overlay)).execute(new Void[0]);
    }

    @JavascriptInterface
    public void close() {
        // Delegates entirely to the host's restart. Unlike most other calls, it does not touch
        // isDismissed.
        this.webView.surveyHost.restart();
    }

    @JavascriptInterface
    public void closeAndNoShow() {
        webView.surveyHost.overlay.isDismissed = false;
        try {
            // The catch swallows the exception thrown when no panel exists, so the close still
            // proceeds.
            webView.surveyHost.overlay.panel.loaded = true;
        }
        catch (Exception ex) {}
        // OverlayTask code 11 runs only while the overlay still has an activity, and it uses that
        // activity's application context.
        final OverlayTask task = new OverlayTask(webView.surveyHost, 11);
        if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null) {
            DeviceUtils.runWithContext(SurveyPanelView.activityOf(webView.surveyHost.overlay).getApplicationContext(), task);
        }
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        this.webView.surveyHost.overlay.isDismissed = false;
        // Returned unchanged when panelConfig is null, so the page always receives parseable JSON.
        String s = "{}";
        if (webView.surveyHost.overlay.panelConfig != null) {
            // 1 when the indicator sits on the right edge, 0 otherwise
            int n = 0;
            if (webView.surveyHost.overlay.panelConfig.indicatorPosition == IndicatorPosition.TOP_RIGHT || webView.surveyHost.overlay.panelConfig.indicatorPosition == IndicatorPosition.BOTTOM_RIGHT || webView.surveyHost.overlay.panelConfig.indicatorPosition == IndicatorPosition.MIDDLE_RIGHT) {
                n = 1;
            }
            boolean hasAccepted;
            // Without a panel, terms count as not accepted.
            if (webView.surveyHost.overlay.panel != null) {
                hasAccepted = webView.surveyHost.overlay.panel.hasAcceptedTerms;
            }
            else {
                hasAccepted = false;
            }
            // Every value, including the numeric position and the boolean, is written as a JSON
            // string. For example, BOTTOM_RIGHT with accepted terms gives "position" : "1" and
            // "hasaccepted" : "true".
            s = "{\"version\": \"" + webView.surveyHost.overlay.panelConfig.osVersion + "\", \"language\": \"" + webView.surveyHost.overlay.panelConfig.language + "\", \"host\": \"" + SurveyPanelView.serverToConnect + "\", \"position\" : \"" + n + "\", \"sdk_ver\" : \"" + "30" + "\", \"hasaccepted\" : \"" + hasAccepted + "\"}";
        }
        return s;
    }

    @JavascriptInterface
    public String getFromServer() {
        this.webView.surveyHost.overlay.isDismissed = false;
        // Falls back to an empty JSON object when there is no panel. With a panel, its mobileData
        // is returned as is, even when that is null.
        String mobileData = "{}";
        if (webView.surveyHost.overlay.panel != null) {
            mobileData = webView.surveyHost.overlay.panel.mobileData;
        }
        return mobileData;
    }

    @JavascriptInterface
    public void hideMediationViews() {
        webView.surveyHost.overlay.isDismissed = false;
        // OverlayTask code 7 is posted to the overlay view so it runs on the UI thread.
        webView.surveyHost.overlay.post(new OverlayTask(webView.surveyHost, 7));
    }

    @JavascriptInterface
    public void noSurveyFound() {
        webView.surveyHost.overlay.isDismissed = false;
        try {
            if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null) {
                SurveyPanelView.activityOf(webView.surveyHost.overlay);
            }
        }
        catch (Exception ex) {}
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        // WebViewTask kind 0 leaves full-screen video. The main-looper Handler is needed because
        // this call arrives off the UI thread.
        new Handler(Looper.getMainLooper()).post(new WebViewTask(this, 0));
    }

    @JavascriptInterface
    public void openWeb() {
    }

    @JavascriptInterface
    public void openWebsite(final String s) {
        webView.surveyHost.overlay.isDismissed = false;
        String s2;
        if (!s.startsWith("http://") && !s.startsWith("https://")) {
            s2 = "http://" + s;
        }
        else {
            s2 = s;
        }
        // Any failure, such as no activity or no app able to handle the intent, is swallowed and
        // nothing opens.
        try {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s2));
            SurveyPanelView.activityOf(webView.surveyHost.overlay).startActivity(intent);
        }
        catch (Exception ex) {}
    }

    @JavascriptInterface
    public void openWebsiteInWebview(final String s) {
        // WebViewTask kind 1 reaches that class's default branch and resets this view to a blank
        // white page. The reset is only queued, so it runs later on the UI thread, not before the
        // lines below.
        this.webView.post(new WebViewTask(this, 1));
        webView.surveyHost.overlay.isDismissed = false;
        // BrowserRunnable code 20 receives the host and the requested URL, and is started only
        // while an activity is available.
        final BrowserRunnable browserTask = new BrowserRunnable(20, webView.surveyHost, s);
        if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null) {
            DeviceUtils.runWithContext(SurveyPanelView.activityOf(webView.surveyHost.overlay).getApplicationContext(), browserTask);
        }
    }

    @JavascriptInterface
    public void sendToServer(final String s, final String s2, final String s3) {
        webView.surveyHost.overlay.isDismissed = false;
        try {
            // s2 must be valid JSON. A parse failure skips the request silently through the outer
            // catch.
            final JSONObject jsonObject = new JSONObject(s2);
            boolean booleanValue = false;
            // Boolean.valueOf is true only for "true" in any letter case. Any other text, or null,
            // leaves the flag false.
            if (s3 != null) {
                try {
                    booleanValue = Boolean.valueOf(s3);
                }
                catch (Exception ex2) {}
            }
            if (!webView.surveyHost.overlay.isOffline) {
                // The endpoint is the shared server base with s appended by plain concatenation,
                // with no separator added.
                new ServerRequestTask(webView.surveyHost.overlay.panelConfig, SurveyPanelView.serverToConnect + s, SurveyPanelView.surveyId, SurveyPanelView.apiKey, jsonObject, webView.surveyHost.overlay.appState, SurveyPanelView.activityOf(webView.surveyHost.overlay), booleanValue, null, null, null, null, webView.surveyHost.overlay.sourceId).execute(new Void[0]);
            }
        }
        catch (Exception ex) {}
    }

    @JavascriptInterface
    public void sentDataOfUserConsentToServer(final String s, final String s2) {
        webView.surveyHost.overlay.isDismissed = false;
        // Nothing is sent when s2 is null or empty or the overlay is offline. s2 travels in its
        // own task argument, with no JSON body.
        if (s2 != null && s2.length() >= 1 && !webView.surveyHost.overlay.isOffline) {
            new ServerRequestTask(webView.surveyHost.overlay.panelConfig, GsonHelper.buildUrl(new StringBuilder(), SurveyPanelView.serverToConnect, s), SurveyPanelView.surveyId, SurveyPanelView.apiKey, null, webView.surveyHost.overlay.appState, SurveyPanelView.activityOf(webView.surveyHost.overlay), false, null, null, s2, null, webView.surveyHost.overlay.sourceId).execute(new Void[0]);
        }
    }

    @JavascriptInterface
    public void sentDataOfUserConsentToServerNew(final String s, final String s2, final String s3) {
        webView.surveyHost.overlay.isDismissed = false;
        // Returns early only when both consent values are empty; one non-empty value is enough to
        // send.
        if ((s2 == null || s2.length() < 1) && (s3 == null || s3.length() < 1)) {
            return;
        }
        if (!webView.surveyHost.overlay.isOffline) {
            String s4;
            // Each empty value is normalized to null, so the task sees null rather than an empty
            // string for a missing field.
            if (s2 == null || s2.length() < 1) {
                s4 = null;
            }
            else {
                s4 = s2;
            }
            String s5;
            if (s3 == null || s3.length() < 1) {
                s5 = null;
            }
            else {
                s5 = s3;
            }
            // Same request as the single-value variant, with the second consent value in the
            // following argument slot.
            new ServerRequestTask(webView.surveyHost.overlay.panelConfig, GsonHelper.buildUrl(new StringBuilder(), SurveyPanelView.serverToConnect, s), SurveyPanelView.surveyId, SurveyPanelView.apiKey, null, webView.surveyHost.overlay.appState, SurveyPanelView.activityOf(webView.surveyHost.overlay), false, null, null, s4, s5, webView.surveyHost.overlay.sourceId).execute(new Void[0]);
        }
    }

    @JavascriptInterface
    public void setSurveyCompleted(final String s) {
        webView.surveyHost.overlay.isDismissed = false;
        if (s != null) {
            try {
                final JSONObject jsonObject = new JSONObject(s);
                try {
                    jsonObject.getInt("survey_price");
                }
                catch (Exception ex) {}
                try {
                    jsonObject.getInt("survey_loi");
                }
                catch (Exception ex2) {}
                try {
                    jsonObject.getInt("survey_ir");
                }
                catch (Exception ex3) {}
                try {
                    jsonObject.getString("survey_class");
                }
                catch (Exception ex4) {}
                try {
                    jsonObject.getString("reward_name");
                }
                catch (Exception ex5) {}
                jsonObject.getInt("reward_value");
            }
            catch (Exception ex6) {}
        }
        try {
            if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null) {
                SurveyPanelView.activityOf(webView.surveyHost.overlay);
            }
            // Outside a session the panel is marked loaded. A missing panel throws here, and the
            // outer catch then also skips posting OverlayTask 3.
            if (!webView.surveyHost.overlay.isSession) {
                webView.surveyHost.overlay.panel.loaded = true;
            }
            // OverlayTask code 3 is posted to the overlay for handling on the UI thread.
            webView.surveyHost.overlay.post(new OverlayTask(webView.surveyHost, 3));
        }
        catch (Exception ex7) {}
    }

    @JavascriptInterface
    public void showToastMsg(final String s) {
        // Duration 1 is Toast.LENGTH_LONG. Nothing is shown once the activity behind the weak
        // reference has been collected.
        if (webView.contextOf(webView) != null) {
            Toast.makeText(webView.contextOf(webView), (CharSequence)s, 1).show();
        }
    }

    @JavascriptInterface
    public void textFieldFocus() {
        // Lets dispatchKeyEventPreIme know that a page field holds focus, so the first back press
        // only drops that focus.
        this.webView.inputFocused = true;
    }

    @JavascriptInterface
    public void textFieldUnFocus() {
        this.webView.inputFocused = false;
        // Hides the soft keyboard for this view's window, and is skipped once the activity context
        // is gone.
        if (webView.contextOf(webView) != null) {
            ((InputMethodManager)webView.contextOf(webView).getSystemService("input_method")).hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
    }

    @JavascriptInterface
    public void userNotEligible() {
        webView.surveyHost.overlay.isDismissed = false;
        try {
            if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null) {
                SurveyPanelView.activityOf(webView.surveyHost.overlay);
            }
            // Same pattern as setSurveyCompleted, ending instead with OverlayTask code 10.
            if (!webView.surveyHost.overlay.isSession) {
                webView.surveyHost.overlay.panel.loaded = true;
            }
            webView.surveyHost.overlay.post(new OverlayTask(webView.surveyHost, 10));
        }
        catch (Exception ex) {}
    }

    @JavascriptInterface
    public void userRejectedSurvey() {
        webView.surveyHost.overlay.isDismissed = false;
        try {
            if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null) {
                SurveyPanelView.activityOf(webView.surveyHost.overlay);
            }
        }
        catch (Exception ex) {}
    }

    @JavascriptInterface
    public void webViewLoaded() {
        webView.surveyHost.overlay.isDismissed = false;
        // Recorded on the overlay so other overlay code can tell the page has finished loading.
        webView.surveyHost.overlay.webViewLoaded = true;
        try {
            if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null && webView.surveyHost.overlay.panel.surveyInfo != null) {
                SurveyPanelView.activityOf(webView.surveyHost.overlay);
            }
        }
        catch (Exception ex) {}
        try {
            // shouldHide picks the task. Code 0 runs with the application context when showing,
            // code 1 with the activity itself when hidden, and both need a live activity.
            if (!SurveyPanelView.shouldHide) {
                final OverlayTask task = new OverlayTask(webView.surveyHost, 0);
                if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null) {
                    DeviceUtils.runWithContext(SurveyPanelView.activityOf(webView.surveyHost.overlay).getApplicationContext(), task);
                }
            }
            else {
                final OverlayTask task = new OverlayTask(webView.surveyHost, 1);
                if (SurveyPanelView.activityOf(webView.surveyHost.overlay) != null) {
                    DeviceUtils.runWithContext(SurveyPanelView.activityOf(webView.surveyHost.overlay), task);
                }
            }
        }
        catch (Exception ex2) {}
    }
}
