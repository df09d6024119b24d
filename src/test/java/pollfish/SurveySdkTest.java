/*
 * Runs SurveyHost against a local SurveyServer and checks the survey SDK's traffic and screens:
 * registration with the device profile, asset caching and indicator placement, panel open and
 * close reports, in-panel navigation and its redirect dialog, bridge calls, the offline post
 * queue, full-screen video and focus. setUp starts the server, points SurveyPanelView at it and
 * builds a fresh activity; because the SDK's network and UI work is asynchronous, the tests poll
 * with Server.waitFor instead of asserting at once. The page's side is played by calling the
 * JsBridge registered as "Native" directly, and each message the SDK sends to the page is read
 * back as the WebView's last loaded javascript: URL.
 */
package pollfish;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.webview.FullscreenVideoClient;
import app.webview.JsBridge;
import events.SurveyListener;
import indicator.IndicatorPosition;
import survey.SurveyPanelView;
import survey.SurveyState;
import surveyserver.SurveyServer;
import testsupport.Server;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The survey SDK's jobs, through SurveyHost as FragmentHome builds it, against surveyserver. */
@RunWith(RobolectricTestRunner.class)
public class SurveySdkTest {
    /**
     * The SDK loads these scripts when the panel opens or closes, so seeing one as the last loaded
     * URL means the transition is complete.
     */
    private static final String OPENED = "javascript:Pollfish.mobile.interface.panelOpened();";
    private static final String CLOSED = "javascript:Pollfish.mobile.interface.panelClosed();";
    private Activity activity;
    /**
     * The base address, which ends in ":port"; the queue test parses the port from it to restart
     * the server at the same address the views still use.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        // FragmentHome sets this static before each start; earlier tests may leave it true.
        SurveyHost.shouldHide = false;
        // Port 0 lets the server pick a free port, which appears in the returned address.
        server = SurveyServer.start(0);
        SurveyPanelView.setServerToConnect(server);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A device has an ANDROID_ID, the id that the SDK sends without Play services.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        SurveyServer.stop();
        // Clearing the static address keeps a later test from reaching a server that has stopped.
        SurveyPanelView.setServerToConnect(null);
    }

    /** FragmentHome's arguments; showLogo false is the SDK's indicator mode. */
    private SurveyHost start(String key, boolean showLogo) {
        // The 5 and "user-1" arguments come back in the registration profile as indicator_padding
        // and request_id.
        SurveyHost host = new SurveyHost(activity, key, false, IndicatorPosition.BOTTOM_RIGHT, 5, showLogo,
                new SurveyListener(26), -1, "user-1", -1, true);
        // resetOverlay starts the session; registration, the overlay and the page then follow
        // asynchronously.
        host.resetOverlay();
        return host;
    }

    /** A session whose survey page is loaded, its indicator tapped open. */
    private SurveyPanelView opened() {
        SurveyPanelView view = start(SurveyServer.APP_KEY, false).overlayView;
        // The page is loaded with loadDataWithBaseURL once the assets are cached, which can take
        // up to 30 seconds here.
        assertTrue(Server.waitFor(() -> view.webView != null && shadowOf(view.webView).getLastLoadDataWithBaseURL() != null, 30000));
        // Calls the page's loaded callback, which lets the indicator show and accept the tap that
        // opens the panel.
        bridge(view).webViewLoaded();
        Server.waitFor(() -> view.viewStatus == SurveyState.INDICATOR_SHOWN, 2000);
        view.indicatorButton.performClick();
        Server.waitFor(() -> OPENED.equals(script(view)), 2000);
        return view;
    }

    private static JsBridge bridge(SurveyPanelView view) {
        // The SDK registers its bridge under the name "Native", which the page's scripts use.
        return (JsBridge) shadowOf(view.webView).getJavascriptInterface("Native");
    }

    private static String script(SurveyPanelView view) {
        // Every message to the page is a javascript: URL load, so the last loaded URL is the
        // latest message.
        return shadowOf(view.webView).getLastLoadedUrl();
    }

    /**
     * Waits up to 5 seconds for at least count posts, then returns the actual number, so an
     * assertEquals against count also catches extra posts.
     */
    private static int posts(String path, int count) {
        Server.waitFor(() -> SurveyServer.received(path).size() >= count, 5000);
        return SurveyServer.received(path).size();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null; the
     * tests use it to find dialog labels and buttons by their text.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void startRegistersWithTheDeviceProfileAndRewardModeReportsTheSurveyHidden() {
        // With shouldHide true, the session runs in reward mode, which keeps the survey hidden.
        SurveyHost.shouldHide = true;
        start(SurveyServer.APP_KEY, true);
        assertEquals(1, posts("/v2/device/register", 1));
        JsonObject profile = SurveyServer.received("/v2/device/register").get(0);
        assertEquals(SurveyServer.APP_KEY, profile.get("api_key").getAsString());
        assertEquals("a1b2c3d4e5f60718", profile.get("device_id").getAsString());
        assertEquals("BOTTOM_RIGHT", profile.get("position").getAsString());
        assertEquals(5, profile.get("indicator_padding").getAsInt());
        assertEquals("user-1", profile.get("request_id").getAsString());
        assertEquals("com.sysara.getcoinseasily", profile.get("package").getAsString());
        // These values depend on the device, so only their presence is checked.
        assertTrue(profile.has("os_version") && profile.has("model") && profile.has("screen_size"));
        // The reply's device token goes back with the device info.
        assertEquals(1, posts("/v2/device/info", 1));
        assertEquals(36, SurveyServer.received("/v2/device/info").get(0).get("token").getAsString().length());
        // The SDK tags its overlay view, so the view is found from the window's decor view.
        View overlay = activity.getWindow().getDecorView().findViewWithTag("pollfish_prior_overlay");
        assertTrue(overlay instanceof SurveyPanelView);
        // Reward mode (shouldHide) never shows the survey: it is reported hidden once its assets are in.
        assertEquals(1, posts("/v2/device/set/survey/hidden", 1));
        // The survey is reported hidden and no view state is shown.
        assertEquals(SurveyState.NOTHING_SHOWN, ((SurveyPanelView) overlay).viewStatus);
    }

    @Test
    public void replyCachesTheAssetsPlacesTheIndicatorAndLoadsThePageOnThem() {
        SurveyPanelView view = start(SurveyServer.APP_KEY, false).overlayView;
        assertTrue(Server.waitFor(() -> view.webView != null && shadowOf(view.webView).getLastLoadDataWithBaseURL() != null, 30000));
        // Each asset named by the server must be stored in this cache folder with a non-empty
        // size.
        File cache = new File(activity.getCacheDir(), "pollfish_cache");
        for (String name : new String[]{"img/logo.png", "img/provider.png", "css/survey.css"}) {
            assertTrue(name, new File(cache, name).length() > 0);
        }
        String page = shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
        // The page links to its assets relatively and never mentions the server, and the base URL
        // points into the cache folder, so "./css/survey.css" resolves to the cached file.
        assertTrue(page.contains("href=\"./css/survey.css\"") && !page.contains(server));
        assertEquals("file:///" + cache + "/webviewcontent_temp.html", shadowOf(view.webView).getLastLoadDataWithBaseURL().baseUrl);
        // BOTTOM_RIGHT: the server's indicator image at the bottom right corner, shown when the page loads.
        int[] rules = ((RelativeLayout.LayoutParams) view.indicatorButton.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // Both rules are zero only if neither left nor top alignment is set.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_LEFT] + rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertNotNull(view.indicatorButton.getBackground());
        bridge(view).webViewLoaded();
        // The indicator becomes visible only after the page reports that it has loaded.
        assertTrue(Server.waitFor(() -> view.indicatorButton.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void panelOpensReportingViewedAndClosesByItsButtonBackOrATapOutsideReportingHidden() {
        SurveyPanelView view = opened();
        // Each pass closes the panel a different way: way 0 uses the close button, way 1 the back
        // key and way 2 a tap on the overlay. Viewed and hidden posts add up, so after pass way
        // each count is way + 1.
        for (int way = 0; way < 3; way++) {
            assertEquals(SurveyState.PANEL_OPEN, view.viewStatus);
            assertEquals(View.VISIBLE, view.panelLayout.getVisibility());
            assertEquals(way + 1, posts("/v2/device/set/survey/viewed", way + 1));
            if (way == 0) {
                view.closeButton.performClick();
            } else if (way == 1) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                view.overlayButton.performClick();
            }
            assertTrue(Server.waitFor(() -> CLOSED.equals(script(view)), 10000));
            assertEquals(way + 1, posts("/v2/device/set/survey/hidden", way + 1));
            // Closed, the indicator is back.
            assertEquals(SurveyState.INDICATOR_SHOWN, view.viewStatus);
            // The condition is never true, so this waits a full 1.2 seconds before the indicator
            // is tapped again.
            Server.waitFor(() -> false, 1200);
            view.indicatorButton.performClick();
            assertTrue(Server.waitFor(() -> OPENED.equals(script(view)), 10000));
        }
    }

    /**
     * The action field is itself a JSON string inside the JSON, so its quotes are escaped twice;
     * it holds the title, description, button labels and redirect URL that the dialog test checks.
     */
    private static final String PROVIDER = "{\"url\":\"https://provider.example/q1\",\"providerImgPath\":\"./img/provider.png\","
            + "\"surveyByTxt\":\"Survey by\",\"action\":\"{\\\"action\\\":\\\"redirect\\\",\\\"actionTitle\\\":\\\"Leave?\\\","
            + "\\\"actionDescription\\\":\\\"Your answers are kept.\\\",\\\"actionCancel\\\":\\\"Stay\\\","
            + "\\\"actionConfirm\\\":\\\"Leave\\\",\\\"redirectURL\\\":\\\"https://provider.example/done\\\"}\"}";

    /** The page's Native.openWebsiteInWebview; its URL loads a second later. */
    private static void navigate(SurveyPanelView view) {
        bridge(view).openWebsiteInWebview(PROVIDER);
        // Before the provider URL, the SDK loads about:blank.
        assertTrue(Server.waitFor(() -> "about:blank".equals(script(view)), 10000));
        assertTrue(Server.waitFor(() -> "https://provider.example/q1".equals(script(view)), 10000));
    }

    @Test
    public void inPanelNavigationShowsTheProviderHeaderAndFooterAndRefreshReloads() {
        SurveyPanelView view = opened();
        navigate(view);
        // The provider header and footer appear once the page navigates inside the panel.
        assertEquals(View.VISIBLE, view.headerLayout.getVisibility());
        assertEquals(Color.parseColor("#FF246DF0"), ((ColorDrawable) view.headerLayout.getBackground()).getColor());
        assertEquals(Color.WHITE, view.closeButton.getCurrentTextColor());
        assertNotNull(view.logoImage.getDrawable());
        assertEquals(View.VISIBLE, view.footerLayout.getVisibility());
        assertEquals(Color.parseColor("#FFF1F3F6"), ((ColorDrawable) view.footerLayout.getBackground()).getColor());
        assertEquals(Color.parseColor("#FFE7EBEF"), ((ColorDrawable) view.footerDivider.getBackground()).getColor());
        assertEquals("Survey by", view.descriptionText.getText().toString());
        assertEquals(Color.parseColor("#FF333333"), view.descriptionText.getCurrentTextColor());
        assertNotNull(view.providerImage.getDrawable());
        // Refresh repeats the same two loads: about:blank, then the provider URL.
        view.refreshButton.performClick();
        assertTrue(Server.waitFor(() -> "about:blank".equals(script(view)), 10000));
        assertTrue(Server.waitFor(() -> "https://provider.example/q1".equals(script(view)), 10000));
    }

    @Test
    public void redirectDialogStaysOnItsCancelLabelAndRedirectsOnItsConfirmLabel() {
        SurveyPanelView view = opened();
        navigate(view);
        // On a provider page with a redirect action, the close button shows the action's dialog
        // instead of closing the panel.
        view.closeButton.performClick();
        assertTrue(Server.waitFor(() -> view.alertDialog != null && view.alertDialog.isShowing(), 10000));
        View dialog = view.alertDialog.getWindow().getDecorView();
        assertNotNull(text(dialog, "Leave?"));
        assertNotNull(text(dialog, "Your answers are kept."));
        text(dialog, "Stay").performClick();
        assertFalse(view.alertDialog.isShowing());
        // Waits a full 1.5 seconds so that any late navigation would show up before the page and
        // state are checked.
        Server.waitFor(() -> false, 1500);
        assertEquals("https://provider.example/q1", script(view));
        assertEquals(SurveyState.PANEL_OPEN, view.viewStatus);
        view.closeButton.performClick();
        assertTrue(Server.waitFor(() -> view.alertDialog.isShowing(), 10000));
        // Pressing the confirm label loads the action's redirectURL.
        text(view.alertDialog.getWindow().getDecorView(), "Leave").performClick();
        assertTrue(Server.waitFor(() -> "https://provider.example/done".equals(script(view)), 10000));
    }

    @Test
    public void nativeBridgeAnswersThePageAndSendsItsPostsAndTheAttributes() throws Exception {
        SurveyPanelView view = opened();
        JsBridge bridge = bridge(view);
        JSONObject info = new JSONObject(bridge.getDeviceInfo());
        assertEquals(server, info.getString("host"));
        // The device info gives the position as "1", while the registration profile spelled it
        // BOTTOM_RIGHT.
        assertEquals("1", info.getString("position"));
        assertEquals("{\"lang\":\"en\",\"hasIncentive\":true}", bridge.getFromServer());
        bridge.sendToServer("/v2/device/set/answer", "{\"answer\":\"yes\"}", "false");
        bridge.sentDataOfUserConsentToServer("/v2/device/set/consent", "granted");
        view.setAttributesMap(Map.of("gender", "female"));
        assertEquals(1, posts("/v2/device/set/answer", 1));
        assertEquals("yes", SurveyServer.received("/v2/device/set/answer").get(0).get("answer").getAsString());
        assertEquals(1, posts("/v2/device/set/consent", 1));
        // The consent value is sent under the "token" key.
        assertEquals("granted", SurveyServer.received("/v2/device/set/consent").get(0).get("token").getAsString());
        assertEquals(1, posts("/v2/device/set/attributes", 1));
        JsonObject attributes = SurveyServer.received("/v2/device/set/attributes").get(0);
        assertEquals("female", attributes.getAsJsonObject("attributes").get("gender").getAsString());
        // A completed survey closes and its indicator does not come back.
        bridge.setSurveyCompleted("{\"survey_price\":30}");
        bridge.close();
        assertTrue(Server.waitFor(() -> CLOSED.equals(script(view)), 10000));
        assertEquals(SurveyState.NOTHING_SHOWN, view.viewStatus);
        assertEquals(1, posts("/v2/device/set/survey/hidden", 1));
    }

    @Test
    public void queuedPostsAreSentBeforeRegisteringAndAWrongKeyGets406() throws Exception {
        SurveyPanelView view = opened();
        int port = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
        // With the server stopped, the post fails, and the SDK writes it to the queue folder and
        // counts it in its preferences.
        SurveyServer.stop();
        bridge(view).sendToServer("/v2/device/set/answer", "{\"answer\":\"no\"}", "true");
        File queue = new File(activity.getCacheDir(), "pollfish_queue");
        assertTrue(Server.waitFor(() -> activity.getSharedPreferences("pollfish_pref", 0).getInt("pollfish_prefpollfish_pref_queue", 0) == 1, 30000));
        assertEquals(1, queue.list().length);
        // The next session flushes the queue first, then registers.
        SurveyServer.start(port);
        start(SurveyServer.APP_KEY, false);
        // The answer post has already arrived by the time the registration is counted, which shows
        // the queue was flushed first.
        assertEquals(1, posts("/v2/device/register", 1));
        assertEquals("no", SurveyServer.received("/v2/device/set/answer").get(0).get("answer").getAsString());
        assertEquals(0, queue.list().length);
        // Ten waiting requests or more: the queue is dropped unsent and the session registers.
        SurveyServer.stop();
        // Resets the stored count so that the single new queued post brings it to exactly 1.
        SdkUtils.setQueueCount(activity, 0);
        bridge(view).sendToServer("/v2/device/set/answer", "{\"answer\":\"maybe\"}", "true");
        assertTrue(Server.waitFor(() -> queue.list().length == 1 && activity.getSharedPreferences("pollfish_pref", 0).getInt("pollfish_prefpollfish_pref_queue", 0) == 1, 30000));
        // Setting the stored count to 10 makes the next session drop the queue without sending it.
        SdkUtils.setQueueCount(activity, 10);
        SurveyServer.start(port);
        start(SurveyServer.APP_KEY, false);
        assertEquals(1, posts("/v2/device/register", 1));
        assertTrue(Server.waitFor(() -> queue.list().length == 0, 10000));
        // The restarted server starts with no recorded posts, so the earlier "no" answer is not
        // counted and zero confirms that "maybe" was never sent.
        assertEquals(0, SurveyServer.received("/v2/device/set/answer").size());

        // Clears earlier logs so that the key-error message can only come from this session.
        ShadowLog.clear();
        SurveyHost host = start("unknown-key", false);
        assertEquals(2, posts("/v2/device/register", 2));
        assertEquals("unknown-key", SurveyServer.received("/v2/device/register").get(1).get("api_key").getAsString());
        assertTrue(Server.waitFor(() -> ShadowLog.getLogsForTag("Pollfish").stream()
                .anyMatch(log -> log.msg.equals("Wrong Pollfish API Key")), 3000));
        // An unknown key is still posted to registration, but the server rejects it and no panel
        // object is built.
        assertNull(host.overlayView.getPollfishPanelObj());
    }

    @Test
    public void fullScreenVideoCoversThePanelUntilThePageEndsIt() {
        SurveyPanelView view = opened();
        FullscreenVideoClient client = view.webView.customViewHandler;
        FrameLayout video = new FrameLayout(activity);
        boolean[] hidden = {false};
        // Showing a custom view adds the video to the panel on a black background, hides the
        // WebView and tells the page to play.
        client.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(view, video.getParent());
        assertEquals(Color.BLACK, ((ColorDrawable) video.getBackground()).getColor());
        assertEquals(View.INVISIBLE, view.webView.getVisibility());
        assertSame(client.loadingView, client.getVideoLoadingProgressView());
        assertEquals("javascript:Pollfish.mobile.interface.playVideo();", script(view));
        // When the page reports the video's end, the SDK calls the hide callback, removes the
        // video and shows the WebView again.
        bridge(view).notifyVideoEnd();
        assertTrue(Server.waitFor(() -> hidden[0], 10000));
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, view.webView.getVisibility());
    }

    @Test
    public void aTextFieldLosesFocusOnBackAndThePageHearsTheWindowFocus() {
        SurveyPanelView view = opened();
        String loseFocus = "javascript:Pollfish.mobile.interface.loseFocus(true);";
        bridge(view).textFieldFocus();
        // While a text field has focus, back is consumed before the IME and sent to the page as
        // loseFocus, so the panel stays open.
        assertTrue(view.webView.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(Server.waitFor(() -> loseFocus.equals(script(view)), 10000));
        assertEquals(SurveyState.PANEL_OPEN, view.viewStatus);
        // Window focus changes are passed to the page as webViewFocus with the new value.
        view.webView.onWindowFocusChanged(false);
        assertTrue(Server.waitFor(() -> "javascript:Pollfish.mobile.interface.webViewFocus(false)".equals(script(view)), 10000));
    }
}
