/*
 * Shows a survey as an overlay on top of an activity: a web view framed by a header and a footer,
 * plus a small indicator button that can open it. ensureLayout builds the hidden view tree through
 * createViews, layoutIndicator then sizes the panel and places the indicator from an OverlayCache,
 * and applyPanelJson styles the frame and returns the page URL. The state moves between
 * NOTHING_SHOWN, INDICATOR_SHOWN and PANEL_OPEN through showIndicator, tryOpenPanel, openPanel and
 * hidePanel, and the last two also report viewed and hidden events to the server in background
 * tasks. Server address, survey id, API key and the hide flag are static, so all instances share
 * them and each constructor overwrites them. The activity is held only weakly, and many methods
 * return early once it is gone.
 */
package survey;

import imaging.DrawableFactory;

import app.webview.FullscreenVideoClient;
import app.webview.JsBridge;
import app.webview.ScriptRunnable;
import app.webview.SurveyWebView;
import app.webview.SurveyWebViewClient;

import ui.ViewFinder;

import pollfish.view.OverlayClickListener;
import pollfish.view.OverlayController;
import pollfish.view.OverlayRunnable;
import pollfish.view.SurveyButtonListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cache.tasks.BaseTask2;
import cache.tasks.ServerRequestTask;

import media.browser.BrowserRunnable;

import overlay.DeviceProfile;
import overlay.OverlayCache;

import pollfish.SurveyHost;
import pollfish.DeviceUtils;
import pollfish.ResponseHandler;

import host.ActivityRef;

import indicator.IndicatorPosition;
import survey.SurveyState;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A RelativeLayout, so the indicator button, the full-size overlay button and the panel layout can
 * be added as its children and placed by parent-alignment rules.
 */
public final class SurveyPanelView extends RelativeLayout {
    /**
     * When non-null, hidePanel posts a runnable of kind 5 to the UI thread after the panel closes.
     */
    public final ActivityRef surveyListener;
    public ImageView providerImage;
    public RelativeLayout headerLayout;
    public RelativeLayout footerLayout;
    public RelativeLayout providerLayout;
    public TextView descriptionText;
    public final ResponseHandler appState;
    /**
     * The display state. showIndicator, tryOpenPanel, openPanel and hidePanel use it as a guard,
     * and outside code can overwrite it through setPollfishViewStatus.
     */
    public SurveyState viewStatus;
    /**
     * Holds the last image path built in applyPanelJson: first the logo path, then the provider
     * image path.
     */
    public String cachePath;
    public final DeviceProfile panelConfig;
    public RelativeLayout panelLayout;
    /**
     * Comes from panelConfig.displaySize. It stays null without a config, and then the size
     * arithmetic in layoutIndicator throws inside its try, so panelWidth and panelHeight keep
     * their old values.
     */
    public Point screenSize;
    public ProgressBar progressBar;
    public TextView refreshButton;
    public TextView closeButton;
    public View footerDivider;
    public Button indicatorButton;
    public ImageView logoImage;
    /**
     * Assigned only by layoutIndicator. While it is null, showIndicator and tryOpenPanel return at
     * once, and neither server report is sent.
     */
    public OverlayCache panel;
    public Button overlayButton;
    public final boolean fullscreenAllowed;
    /**
     * When true, openPanel and hidePanel send no viewed or hidden request.
     */
    public final boolean isOffline;
    public WeakReference activityRef;
    public final boolean isSession;
    public final ResponseHandler cache;
    public AlertDialog alertDialog;
    /**
     * Static, like apiKey and surveyId, so every instance builds its request URLs from whatever
     * the most recent constructor or setServerToConnect stored.
     */
    public static String serverToConnect;
    public static String apiKey;
    public static int surveyId = -1;
    public SurveyWebView webView;
    public boolean webViewLoaded;
    public boolean isDismissed;
    public int offset;
    /**
     * Pixel size of the panel, computed as a percentage of screenSize in layoutIndicator. Starts
     * at 1.
     */
    public int panelWidth;
    public int panelHeight;
    public int retryCount;
    /**
     * Passed as the last argument of every ServerRequestTask this view creates.
     */
    public int sourceId;
    /**
     * Static and shared by all instances. When true, showIndicator does nothing, openPanel stops
     * before making the panel visible, and getCachedData hides everything instead of loading.
     */
    public static boolean shouldHide;

    /**
     * Stores the configuration and shared statics, then posts a follow-up task to a Handler on the
     * constructing thread, so that task runs only after construction returns. That thread must
     * have a Looper, because new Handler() binds to the current one.
     */
    public SurveyPanelView(Context context, Activity activity, DeviceProfile panelConfig, boolean shouldHide, ResponseHandler appState, ResponseHandler cache, ActivityRef surveyListener, String serverToConnect, int surveyId, String apiKey, int sourceId, boolean fullscreenAllowed, boolean isOffline, boolean isSession) {
        super(context);
        this.webViewLoaded = false;
        this.retryCount = 0;
        this.offset = 0;
        this.isDismissed = false;
        this.screenSize = null;
        this.panelWidth = 1;
        this.panelHeight = 1;
        this.sourceId = -1;
        this.alertDialog = null;
        SurveyPanelView.shouldHide = shouldHide;
        removeAllViews();
        try {
            // Runs before the fields below are set: panel, panelLayout and indicatorButton are
            // still null, so neither call sends a request or touches a view, and any failure is
            // swallowed.
            hidePanel(false, false);
            hideIndicator(false);
            this.viewStatus = SurveyState.NOTHING_SHOWN;
        } catch (Exception e) {
        }
        SurveyPanelView.serverToConnect = serverToConnect;
        SurveyPanelView.surveyId = surveyId;
        SurveyPanelView.apiKey = apiKey;
        this.fullscreenAllowed = fullscreenAllowed;
        this.sourceId = sourceId;
        this.isOffline = isOffline;
        this.isDismissed = false;
        // Weak, so this view does not keep a finished activity alive. Every lookup goes through
        // the accessor below and may yield null.
        this.activityRef = new WeakReference(activity);
        this.surveyListener = surveyListener;
        this.indicatorButton = null;
        this.overlayButton = null;
        this.webViewLoaded = false;
        this.isSession = isSession;
        this.panel = null;
        this.appState = appState;
        this.cache = cache;
        this.panelConfig = panelConfig;
        if (panelConfig != null) {
            this.screenSize = panelConfig.displaySize;
        }
        this.viewStatus = SurveyState.NOTHING_SHOWN;
        // Kind 7 runs after the constructor has finished and the fields are set.
        new Handler().post(new OverlayRunnable(this, 7));
    }

    /**
     * Returns null when no reference was stored or the activity has been collected. Callers check
     * this before using the activity.
     */
    private Activity getCurrentPollfishActivity() {
        return this.activityRef != null ? (Activity) this.activityRef.get() : null;
    }

    public static String getServerToConnect() {
        return serverToConnect;
    }

    public static void setServerToConnect(String serverString) {
        SurveyPanelView.serverToConnect = serverString;
    }

    /**
     * Lets helper classes that hold this view reach its weakly held activity.
     */
    public static Activity activityOf(SurveyPanelView view) {
        return view.getCurrentPollfishActivity();
    }

    /**
     * Undoes the anchoring done by applyPanelJson. With z false the header is hidden and the web
     * view is freed at both ends. With z true the header stays visible and only the footer link is
     * dropped. webView and panelLayout must already exist.
     */
    public final void resetWebViewLayout(boolean z) {
        RelativeLayout.LayoutParams webLayoutParams = (RelativeLayout.LayoutParams) this.webView.getLayoutParams();
        if (!z && this.headerLayout != null) {
            this.headerLayout.setVisibility(8);
        }
        if (this.footerLayout != null) {
            this.footerLayout.setVisibility(8);
        }
        if (webLayoutParams != null) {
            try {
                // Rule 2 is ABOVE (the footer) and rule 3 is BELOW (the header). Removing them
                // lets the web view stretch to the panel's edges.
                webLayoutParams.removeRule(2);
                if (!z) {
                    webLayoutParams.removeRule(3);
                }
            } catch (Exception | NoSuchMethodError e) {
                // removeRule is unavailable: clear the rules by setting them to 0
                if (!z) {
                    webLayoutParams.addRule(3, 0);
                }
                webLayoutParams.addRule(2, 0);
            }
            // Without this call the changed rules would not reach the panel's layout.
            this.panelLayout.updateViewLayout(this.webView, webLayoutParams);
        }
    }

    /**
     * Requires ensureLayout to have built the views, because the panel sizing near the end uses
     * panelLayout and webView. The indicator part can run without them. Nothing happens without a
     * live activity, a config or an overlayCache.
     */
    public final void layoutIndicator(OverlayCache overlayCache) {
        Point point = this.screenSize;
        if (getCurrentPollfishActivity() == null) {
            return;
        }
        DeviceProfile config = this.panelConfig;
        if (config != null && overlayCache != null) {
            int heightPercentage = overlayCache.heightPercentage;
            int widthPercentage = overlayCache.widthPercentage;
            // Stored before any sizing, so showIndicator and the server reports can use the panel
            // even if the layout steps below fail.
            this.panel = overlayCache;
            try {
                int statusBarHeight = ViewFinder.getStatusBarHeight(getCurrentPollfishActivity());
                // Percentages of the screen: 1080 px wide with widthPercentage 50 gives 540. 2340 px
                // tall, a 63 px status bar and heightPercentage 80 gives 2277*80/100 = 1821, because
                // integer division drops the fraction.
                this.panelWidth = (point.x * widthPercentage) / 100;
                this.panelHeight = ((point.y - statusBarHeight) * heightPercentage) / 100;
            } catch (Exception e) {
            }
            boolean z2 = config.debug;
            IndicatorPosition position = config.indicatorPosition;
            // The button is built only outside debug mode and only once. In debug mode the panel
            // opens directly instead, as showIndicator shows.
            if (!z2 && this.indicatorButton == null) {
                this.indicatorButton = new Button(getCurrentPollfishActivity());
                try {
                    // On platforms without generateViewId the error is caught and the button keeps
                    // no id.
                    this.indicatorButton.setId(View.generateViewId());
                } catch (Exception | NoSuchMethodError e) {
                }
                BitmapDrawable createButtonDrawable = null;
                RelativeLayout.LayoutParams layoutParams2 = null;
                try {
                    int statusBarHeight2 = ViewFinder.getStatusBarHeight(getCurrentPollfishActivity());
                    // 1024 is FLAG_FULLSCREEN: no status bar offset then
                    if ((getCurrentPollfishActivity().getWindow().getAttributes().flags & 1024) != 0 || !this.fullscreenAllowed) {
                        statusBarHeight2 = 0;
                    }
                    int[] size = new int[2];
                    // buildDrawable fills size with the drawable's width and height. These are
                    // then scaled by screen density into pixels.
                    createButtonDrawable = this.panel.buildDrawable(getCurrentPollfishActivity(), position, size);
                    // Adding 0.5 before the int cast rounds to the nearest pixel: 33 at density
                    // 2.75 gives 90.75 + 0.5 = 91.25, so 91.
                    int buttonWidth = (int) (size[0] * getCurrentPollfishActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                    int buttonHeight = (int) (size[1] * getCurrentPollfishActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                    layoutParams2 = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                    int layoutParamsViewWidth = 0;
                    // Rule 11 is ALIGN_PARENT_RIGHT and rule 9 is ALIGN_PARENT_LEFT. Every
                    // position that is not one of the three left ones goes to the right.
                    if (position != IndicatorPosition.BOTTOM_LEFT && position != IndicatorPosition.TOP_LEFT && position != IndicatorPosition.MIDDLE_LEFT) {
                        layoutParams2.addRule(11);
                        // A full-width panel (widthPercentage 100) narrower than this view pushes the
                        // button in from the right by the difference. With equal widths the margin
                        // stays 0.
                        if (getWidth() - this.panelWidth > 0 && this.panel.widthPercentage == 100) {
                            layoutParamsViewWidth = getWidth() - this.panelWidth;
                        }
                    } else {
                        layoutParams2.addRule(9);
                    }
                    int margin = config.indicatorPadding;
                    // Bottom positions use ALIGN_PARENT_BOTTOM (rule 12). Top positions sit below
                    // the status bar offset. Middle positions are centred in the height left below
                    // that offset.
                    if (position != IndicatorPosition.BOTTOM_LEFT && position != IndicatorPosition.BOTTOM_RIGHT) {
                        if (position != IndicatorPosition.TOP_LEFT && position != IndicatorPosition.TOP_RIGHT) {
                            layoutParams2.addRule(10);
                            // The middle case centres the button: height 2000, status offset 60
                            // and size[1] 100 give 60 + 970 - 50 = 980 as the top offset, before
                            // the padding is added.
                            statusBarHeight2 = statusBarHeight2 + (getHeight() - statusBarHeight2) / 2 - size[1] / 2;
                        } else {
                            layoutParams2.addRule(10);
                        }
                        // The indicatorPadding from the config is given in dp, converted to pixels
                        // and added to the top offset. The right margin keeps the button beside a
                        // full-width panel.
                        layoutParams2.setMargins(0, statusBarHeight2 + (int) DeviceUtils.dpToPx(getCurrentPollfishActivity().getApplicationContext(), margin), layoutParamsViewWidth, 0);
                    } else {
                        layoutParams2.addRule(12);
                        int actualBottomOffset = 0;
                        // A full-height panel (heightPercentage 100) shorter than the space below the
                        // status bar lifts the bottom margin to the panel's edge. Height 2000,
                        // status 60 and panelHeight 1900 give 40.
                        if (this.panel.heightPercentage == 100 && getHeight() - statusBarHeight2 - this.panelHeight >= 0) {
                            actualBottomOffset = getHeight() - statusBarHeight2 - this.panelHeight;
                        }
                        layoutParams2.setMargins(0, statusBarHeight2, layoutParamsViewWidth, actualBottomOffset + (int) DeviceUtils.dpToPx(getCurrentPollfishActivity().getApplicationContext(), margin));
                    }
                } catch (Exception e4) {
                    // On any failure the button is dropped, so the next call starts the build
                    // again from scratch.
                    this.indicatorButton = null;
                    createButtonDrawable = null;
                    layoutParams2 = null;
                }
                if (createButtonDrawable != null) {
                    if (this.indicatorButton != null) {
                        try {
                            this.indicatorButton.setBackground(createButtonDrawable);
                        } catch (NoSuchMethodError e5) {
                            this.indicatorButton.setBackgroundDrawable(createButtonDrawable);
                        } catch (Exception e6) {
                        }
                        // Visibility 4 is INVISIBLE. The button is laid out but hidden until
                        // showIndicator animates it in.
                        this.indicatorButton.setVisibility(4);
                    }
                    if (this.indicatorButton != null && layoutParams2 != null) {
                        // Skips addView when the button already has a parent, so a repeated layout
                        // pass cannot add it twice.
                        if (this.indicatorButton.getParent() == null) {
                            addView(this.indicatorButton, layoutParams2);
                        }
                        this.indicatorButton.setVisibility(4);
                    }
                }
            }
            // Recomputes the panel size, then places panelLayout inside this view. Errors here are
            // swallowed, so the panel can keep its old layout.
            try {
                int statusBarHeight3 = ViewFinder.getStatusBarHeight(getCurrentPollfishActivity());
                this.panelWidth = (point.x * widthPercentage) / 100;
                this.panelHeight = ((point.y - statusBarHeight3) * heightPercentage) / 100;
                if (this.panelLayout != null) {
                    int flags = getCurrentPollfishActivity().getWindow().getAttributes().flags;
                    // In fullscreen there is no status bar, so the panel's vertical offsets start
                    // at 0.
                    if ((flags & 1024) != 0) {
                        statusBarHeight3 = 0;
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.panelWidth, this.panelHeight);
                    // The panel aligns right only for TOP_RIGHT, BOTTOM_RIGHT and MIDDLE_RIGHT.
                    // Every other position aligns it left.
                    if (position != IndicatorPosition.TOP_RIGHT && position != IndicatorPosition.BOTTOM_RIGHT && position != IndicatorPosition.MIDDLE_RIGHT) {
                        layoutParams.addRule(9);
                    } else {
                        layoutParams.addRule(11);
                        if (getWidth() - this.panelWidth > 0) {
                            if (widthPercentage == 100) {
                                layoutParams.rightMargin = getWidth() - this.panelWidth;
                            } else {
                                layoutParams.rightMargin = 0;
                            }
                        }
                    }
                    // When the panel is shorter than the space below the status bar, a full-height
                    // panel sits just under the bar and a shorter one is centred. Otherwise the
                    // panel is pinned to the bottom.
                    if (getHeight() - statusBarHeight3 - this.panelHeight > 0) {
                        if (heightPercentage == 100) {
                            layoutParams.topMargin = statusBarHeight3;
                        } else {
                            // Centres the panel below the status bar: height 2000, status 60 and
                            // panelHeight 1000 give 60 + 970 - 500 = 530.
                            layoutParams.topMargin = statusBarHeight3 + (((getHeight() - statusBarHeight3) / 2) - (this.panelHeight / 2));
                        }
                    } else {
                        layoutParams.addRule(12);
                    }
                    updateViewLayout(this.panelLayout, layoutParams);
                    // Kind 8 is posted to run after the new layout parameters are applied.
                    post(new OverlayRunnable(this, 8));
                    this.webView.setLoadingViewBackground(overlayCache.videoColor);
                }
            } catch (Exception e11) {
            }
        }
    }

    /**
     * Posts a runnable of kind 0 to the main thread through DeviceUtils.postToMain. Without a live
     * activity the request is dropped.
     */
    public final void refreshIndicator() {
        OverlayRunnable runnable = new OverlayRunnable(this, 0);
        if (getCurrentPollfishActivity() != null) {
            DeviceUtils.postToMain(getCurrentPollfishActivity().getApplicationContext(), runnable);
        }
    }

    /**
     * The guards run in order: no panel, a panel already marked loaded, then debug mode, which
     * opens the panel directly and finds no button, so the method returns there. The indicator is
     * also not shown while the panel is open or while shouldHide is set.
     */
    public final void showIndicator() {
        if (this.panel == null) {
            return;
        }
        if (this.panel.loaded) {
            return;
        }
        if (this.panelConfig.debug) {
            openPanel(true);
        }
        if (this.indicatorButton == null) {
            return;
        }
        if (this.panelLayout != null && this.viewStatus == SurveyState.PANEL_OPEN && this.viewStatus != SurveyState.INDICATOR_SHOWN) {
            return;
        }
        if (shouldHide) {
            return;
        }
        try {
            // Fades the button in over 1000 ms and makes taps on it call OverlayClickListener. The
            // state becomes INDICATOR_SHOWN only if the animation call does not throw.
            ViewFinder.animateVisibility(this.indicatorButton, this.panelConfig.indicatorPosition, true, 1000, new OverlayClickListener(this));
            this.viewStatus = SurveyState.INDICATOR_SHOWN;
            this.indicatorButton.bringToFront();
            // Asks the parent to lay out again and redraw, so that bringToFront takes effect at
            // once.
            this.indicatorButton.getParent().requestLayout();
            ((View) this.indicatorButton.getParent()).invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * z animates the closing and z2 reports the hidden event to the server. The report is sent
     * whenever z2 is set and the view is online and configured, even if the panel is not open. The
     * views change only when the panel is open.
     */
    public final void hidePanel(boolean z, boolean z2) {
        DeviceProfile config = this.panelConfig;
        if (this.panel != null && !this.isOffline && config != null && z2) {
            new ServerRequestTask(this.panelConfig, serverToConnect + "/v2/device/set/survey/hidden", surveyId, apiKey, null, this.appState, getCurrentPollfishActivity(), false, null, this.panel, null, null, this.sourceId).execute(new Void[0]);
        }
        setFocusableInTouchMode(false);
        if (this.panelLayout != null && this.viewStatus == SurveyState.PANEL_OPEN) {
            if (this.overlayButton != null) {
                this.overlayButton.setOnClickListener(null);
            }
            if (this.panelLayout != null) {
                // Set before showIndicator, because showIndicator returns at once while the state
                // is PANEL_OPEN.
                this.viewStatus = SurveyState.NOTHING_SHOWN;
                if (config.debug) {
                    hideIndicator(false);
                } else {
                    if (this.panel != null && !this.panel.loaded) {
                        showIndicator();
                    }
                }
                // Kind 4 runs only when the activity itself implements ActivityRef, and kind 5
                // only when a listener was given. Both run on the UI thread.
                if (getCurrentPollfishActivity() != null && (getCurrentPollfishActivity() instanceof ActivityRef)) {
                    getCurrentPollfishActivity().runOnUiThread(new OverlayRunnable(this, 4));
                }
                if (this.surveyListener != null && getCurrentPollfishActivity() != null) {
                    getCurrentPollfishActivity().runOnUiThread(new OverlayRunnable(this, 5));
                }
                // Visibility 0 is VISIBLE. A visible panel is either made invisible at once or
                // animated out over 1000 ms. A panel already hidden is left alone.
                int panelVisibility = this.panelLayout.getVisibility();
                if (!z) {
                    if (panelVisibility == 0) {
                        this.panelLayout.setVisibility(4);
                    }
                } else if (panelVisibility == 0) {
                    ViewFinder.animateVisibility(this.panelLayout, config.indicatorPosition, false, 1000, null);
                }
                if (this.overlayButton != null && this.overlayButton.getVisibility() == 0) {
                    this.overlayButton.setVisibility(4);
                }
                // Kind 6 is posted to the main thread last, after the views have been hidden.
                OverlayRunnable runnable = new OverlayRunnable(this, 6);
                if (getCurrentPollfishActivity() != null) {
                    DeviceUtils.postToMain(getCurrentPollfishActivity().getApplicationContext(), runnable);
                }
            }
        }
    }

    /**
     * Without animation the button loses its click listener and becomes invisible at once. With
     * animation it is faded out only if it is currently visible, and it keeps its listener.
     */
    public final void hideIndicator(boolean animate) {
        if (this.indicatorButton == null) {
            return;
        }
        if (!animate) {
            this.indicatorButton.setOnClickListener(null);
            this.indicatorButton.setVisibility(4);
        } else if (this.indicatorButton.getVisibility() == 0) {
            ViewFinder.animateVisibility(this.indicatorButton, this.panelConfig.indicatorPosition, false, 1000, null);
        }
        requestLayout();
    }

    /**
     * Builds the view tree only once, while panelLayout is null. A failure resets panelLayout and
     * webView to null so the next call tries again. Views created before the failure are kept, and
     * createViews reuses them where it finds them non-null.
     */
    public final void ensureLayout() {
        if (getCurrentPollfishActivity() == null) {
            return;
        }
        if (this.panelConfig != null) {
            try {
                if (this.panelLayout == null) {
                    createViews();
                }
            } catch (Exception e) {
                this.panelLayout = null;
                this.webView = null;
            }
        }
    }

    /**
     * Returns null without a web view. data is a JSON object. Its "action" value is read as text
     * and parsed again as JSON. Each key is read in its own try, so a missing or bad key only
     * leaves its default: empty strings for the action fields and null for url, providerImgPath
     * and surveyByTxt.
     */
    public final String applyPanelJson(String data) {
        if (this.webView == null) {
            return null;
        }
        String action = "";
        String actionConfirm = "";
        String redirectUrl = "";
        String actionCancel = "";
        String actionDisplayText = "";
        String actionButtonTitle = "";
        String url = null;
        String providerImgPath = null;
        String surveyByTxt = null;
        if (data != null) {
            try {
                JSONObject mainObject = new JSONObject(data);
                try {
                    url = mainObject.getString("url");
                } catch (Exception e) {
                }
                try {
                    providerImgPath = mainObject.getString("providerImgPath");
                } catch (Exception e2) {
                }
                try {
                    surveyByTxt = mainObject.getString("surveyByTxt");
                } catch (Exception e3) {
                }
                String actionString = null;
                try {
                    actionString = mainObject.getString("action");
                } catch (Exception e4) {
                }
                if (actionString != null) {
                    try {
                        JSONObject actionJson = new JSONObject(actionString);
                        try {
                            action = actionJson.getString("action");
                        } catch (Exception e5) {
                        }
                        try {
                            actionCancel = actionJson.getString("actionCancel");
                        } catch (Exception e6) {
                        }
                        try {
                            redirectUrl = actionJson.getString("redirectURL");
                        } catch (Exception e7) {
                        }
                        try {
                            actionDisplayText = actionJson.getString("actionDescription");
                        } catch (Exception e8) {
                        }
                        try {
                            actionButtonTitle = actionJson.getString("actionTitle");
                        } catch (Exception e9) {
                        }
                        try {
                            actionConfirm = actionJson.getString("actionConfirm");
                        } catch (Exception e10) {
                        }
                    } catch (Exception e11) {
                    }
                }
            } catch (Exception e12) {
            }
        }
        // Becomes true only when the provider image is decoded and shown. It decides whether the
        // footer stays visible.
        boolean providerShown = false;
        if (this.panel != null) {
            if (this.headerLayout != null) {
                this.headerLayout.setVisibility(0);
                try {
                    // An invalid colour string falls back to -1, which is opaque white, for both
                    // header and footer.
                    this.headerLayout.setBackgroundColor(Color.parseColor(this.panel.medTopBgColor));
                } catch (Exception e13) {
                    this.headerLayout.setBackgroundColor(-1);
                }
            }
            if (this.footerLayout != null) {
                this.footerLayout.setVisibility(0);
                try {
                    this.footerLayout.setBackgroundColor(Color.parseColor(this.panel.medBottomBgColor));
                } catch (Exception e14) {
                    this.footerLayout.setBackgroundColor(-1);
                }
            }
            if (this.progressBar != null) {
                try {
                    OverlayCache overlayCache = this.panel;
                    if (overlayCache != null) {
                        // The progress tint takes medTopSepColor and the track behind it takes
                        // medProgressColor.
                        int overallBackroundColor = Color.parseColor(overlayCache.medTopSepColor);
                        int fromToColor = Color.parseColor(this.panel.medProgressColor);
                        this.progressBar.setProgressTintList(ColorStateList.valueOf(overallBackroundColor));
                        this.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(fromToColor));
                    }
                } catch (Exception e15) {
                }
            }
            if (this.footerDivider != null) {
                try {
                    this.footerDivider.setBackgroundColor(Color.parseColor(this.panel.medBottomSepColor));
                } catch (Exception e16) {
                }
            }
            if (this.refreshButton != null) {
                try {
                    this.refreshButton.setTextColor(Color.parseColor(this.panel.medTopTxtColor));
                } catch (Exception e17) {
                    // When the text colour cannot be parsed, the button gets an opaque black
                    // background (-16777216) instead.
                    this.refreshButton.setBackgroundColor(-16777216);
                }
            }
            if (this.closeButton != null) {
                try {
                    this.closeButton.setTextColor(Color.parseColor(this.panel.medTopTxtColor));
                } catch (Exception e18) {
                    this.closeButton.setBackgroundColor(-16777216);
                }
                // Tapping the close button now goes to SurveyButtonListener with the action fields
                // parsed above, in place of the listener set in createViews.
                this.closeButton.setOnClickListener(new SurveyButtonListener(this, action, actionButtonTitle, actionDisplayText, actionConfirm, actionCancel, redirectUrl));
            }
        }
        if (this.logoImage != null) {
            try {
                if (getCurrentPollfishActivity() != null) {
                    // Logo path is the cache directory, a fixed subfolder and panel.medTopLogoUrl.
                    // cachePath is reused for the provider image below.
                    this.cachePath = getCurrentPollfishActivity().getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache" + this.panel.medTopLogoUrl;
                }
            } catch (Exception e19) {
            }
            // The logo is drawn only if the cached file exists and decodes to a bitmap. Otherwise
            // logoImage keeps its earlier content.
            if (new File(this.cachePath).exists()) {
                Bitmap bmp = null;
                try (FileInputStream in = new FileInputStream(this.cachePath)) {
                    bmp = BitmapFactory.decodeStream(in);
                } catch (Exception e20) {
                }
                if (bmp != null) {
                    BitmapDrawable drawable = null;
                    try {
                        drawable = DrawableFactory.createDrawable(getCurrentPollfishActivity(), bmp);
                    } catch (Exception e21) {
                    }
                    if (drawable != null) {
                        this.logoImage.setImageDrawable(drawable);
                        this.logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }
        }
        if (this.providerImage != null && providerImgPath != null && providerImgPath.length() > 0) {
            if (providerImgPath.startsWith("./")) {
                // A leading "./" becomes "/": "./brand.png" turns into "/brand.png" before it is
                // joined to the cache path.
                providerImgPath = providerImgPath.replaceFirst("./", "/");
            }
            try {
                if (getCurrentPollfishActivity() != null) {
                    this.cachePath = getCurrentPollfishActivity().getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache" + providerImgPath;
                }
            } catch (Exception e22) {
            }
            if (new File(this.cachePath).exists()) {
                Bitmap bmp2 = null;
                try (FileInputStream in = new FileInputStream(this.cachePath)) {
                    bmp2 = BitmapFactory.decodeStream(in);
                } catch (Exception e23) {
                }
                if (bmp2 != null) {
                    BitmapDrawable drawable2 = null;
                    try {
                        drawable2 = DrawableFactory.createDrawable(getCurrentPollfishActivity(), bmp2);
                    } catch (Exception e24) {
                    }
                    if (drawable2 != null) {
                        this.providerImage.setImageDrawable(drawable2);
                        this.providerImage.setScaleType(ImageView.ScaleType.FIT_START);
                        // The description text is set and coloured only together with a shown
                        // provider image. A bad colour falls back to a black background.
                        if (this.descriptionText != null) {
                            this.descriptionText.setText(surveyByTxt);
                            try {
                                this.descriptionText.setTextColor(Color.parseColor(this.panel.medBottomTxtColor));
                            } catch (Exception e25) {
                                this.descriptionText.setBackgroundColor(-16777216);
                            }
                        }
                        providerShown = true;
                    }
                }
            }
        }
        // Visibility 8 is GONE. Without a provider image the footer takes no space.
        if (!providerShown) {
            this.footerLayout.setVisibility(8);
        }
        // Anchors the web view BELOW the header (rule 3) and ABOVE the footer (rule 2), so it
        // fills the space between them. resetWebViewLayout removes these rules again.
        RelativeLayout.LayoutParams webLayoutParams = (RelativeLayout.LayoutParams) this.webView.getLayoutParams();
        if (this.headerLayout != null) {
            webLayoutParams.addRule(3, this.headerLayout.getId());
        }
        webLayoutParams.addRule(8);
        if (this.footerLayout != null) {
            webLayoutParams.addRule(2, this.footerLayout.getId());
        }
        this.panelLayout.updateViewLayout(this.webView, webLayoutParams);
        // The caller gets the page URL, or null when data had none.
        return url;
    }

    /**
     * Does nothing when either the panel or the indicator is already showing. Outside debug mode,
     * intrusion 0 shows the indicator first instead of the panel.
     */
    public final void tryOpenPanel(boolean animate) {
        OverlayCache overlayCache = this.panel;
        if (overlayCache == null) {
            return;
        }
        // Any exception from showIndicator or openPanel is swallowed, and viewStatus keeps
        // whatever value was reached before it.
        boolean debug = this.panelConfig.debug;
        try {
            if (debug) {
                if (this.viewStatus == SurveyState.PANEL_OPEN || this.viewStatus == SurveyState.INDICATOR_SHOWN) {
                    return;
                }
            } else {
                if (overlayCache.intrusion == 0 && this.viewStatus != SurveyState.INDICATOR_SHOWN && this.viewStatus != SurveyState.PANEL_OPEN) {
                    showIndicator();
                    return;
                }
                if (this.viewStatus == SurveyState.PANEL_OPEN || this.viewStatus == SurveyState.INDICATOR_SHOWN) {
                    return;
                }
            }
            openPanel(animate);
        } catch (Exception e) {
        }
    }

    public OverlayCache getPollfishPanelObj() {
        return this.panel;
    }

    public SurveyState getPollfishViewStatus() {
        return this.viewStatus;
    }

    /**
     * Returns the host's resource map when the survey was requested and is ready, and null
     * otherwise. As a side effect, an empty map posts kind 9, and a filled map starts loading
     * through BrowserRunnable, or hides everything when shouldHide is set.
     */
    public final HashMap getCachedData() {
        ResponseHandler responseHandler = this.cache;
        HashMap resourceMap = null;
        // Reads and possibly clears the host's shared cache while holding a lock on a string
        // literal, so other code that locks the same literal cannot run at the same time.
        synchronized ("") {
            SurveyHost state = responseHandler.host;
            if (state.loadRequested && state.surveyReady) {
                HashMap resources = state.resourceCache;
                // && binds tighter than ||. The map is returned as it is when it is null, or when
                // no work is active and it holds entries. A map with 3 entries and activeCount 0
                // is returned with its entries.
                if (resources == null || state.activeCount == 0 && resources.size() > 0) {
                    resourceMap = state.resourceCache;
                } else if (state.activeCount <= 0) {
                    state.resourceCache.clear();
                    resourceMap = state.resourceCache;
                }
            }
        }
        if (resourceMap != null) {
            if (resourceMap.size() == 0) {
                try {
                    OverlayRunnable overlayRunnable = new OverlayRunnable(this, 9);
                    if (getCurrentPollfishActivity() != null) {
                        DeviceUtils.postToMain(getCurrentPollfishActivity().getApplicationContext(), overlayRunnable);
                    }
                } catch (Exception e) {
                }
            } else if (!shouldHide) {
                BrowserRunnable browserRunnable = new BrowserRunnable(23, this, resourceMap);
                if (getCurrentPollfishActivity() != null) {
                    DeviceUtils.postToMain(getCurrentPollfishActivity().getApplicationContext(), browserRunnable);
                }
            } else {
                try {
                    // With shouldHide set, the panel is closed with a hidden report, the indicator
                    // is hidden and the state is reset.
                    hidePanel(false, true);
                    hideIndicator(false);
                    this.viewStatus = SurveyState.NOTHING_SHOWN;
                } catch (Exception e) {
                }
            }
        }
        return resourceMap;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Only Back with the panel open is handled. Other keys return
        // false, so the event keeps propagating.
        if (keyCode != 4 || this.panelLayout == null || this.viewStatus != SurveyState.PANEL_OPEN) {
            return false;
        }
        try {
            setFocusableInTouchMode(true);
            requestFocus();
            // Back closes the panel with animation, reports it hidden, and consumes the event.
            hidePanel(true, true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Wraps the map as {"attributes": {...}} and posts a BrowserRunnable of kind 22 to this view's
     * message queue. Any JSON error drops the call silently.
     */
    public void setAttributesMap(Map<String, String> attributes) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("attributes", new JSONObject(attributes));
            JSONObject json = new JSONObject(map);
            post(new BrowserRunnable(22, this, json));
        } catch (Exception e) {
        }
    }

    public void setPollfishViewStatus(SurveyState state) {
        this.viewStatus = state;
    }

    public void setShouldHide(boolean hide) {
        // Writes the static flag, so the change applies to every instance and not only to this
        // one.
        shouldHide = hide;
    }

    public void setWebViewLoaded(boolean loaded) {
        this.webViewLoaded = loaded;
    }

    /**
     * Wakes the web view, reports the view to the server, hides the indicator, and shows the panel
     * over a full-size overlay button. The report and the hiding happen before the already-open
     * check, so they run even when the panel is already open.
     */
    public final void openPanel(boolean animate) {
        SurveyWebView webView = this.webView;
        if (webView != null) {
            try {
                // The web view is resumed before anything is shown: it runs script kind 6, and
                // onResume and resumeTimers restart its page and JavaScript timers.
                webView.post(new ScriptRunnable(webView, 6));
                webView.onResume();
                webView.resumeTimers();
            } catch (Exception e) {
            }
        }
        DeviceProfile config = this.panelConfig;
        if (this.panel != null && !this.isOffline && config != null) {
            // A session posts to the session-viewed path and a survey to the survey-viewed path.
            // Both go under serverToConnect plus "/v2".
            BaseTask2 serverRequestTask = new ServerRequestTask(this.panelConfig, serverToConnect + "/v2" + (this.isSession ? "/device/set/session/viewed" : "/device/set/survey/viewed"), surveyId, apiKey, null, this.appState, getCurrentPollfishActivity(), false, null, this.panel, null, null, this.sourceId);
            serverRequestTask.execute(new Void[0]);
        }
        // Outside debug the indicator fades out. In debug mode it is hidden at once and its click
        // listener is cleared.
        if (!config.debug) {
            hideIndicator(true);
        } else {
            hideIndicator(false);
        }
        if (this.panelLayout != null && this.viewStatus == SurveyState.PANEL_OPEN) {
            return;
        }
        // The state is set before any view work, so a return caused by shouldHide still leaves
        // PANEL_OPEN recorded even though nothing is visible.
        this.viewStatus = SurveyState.PANEL_OPEN;
        if (this.panel != null && !this.panel.loaded) {
            if (getCurrentPollfishActivity() != null) {
                getCurrentPollfishActivity();
            }
            if (this.overlayButton == null) {
                // -1 is MATCH_PARENT. The overlay button covers this whole view behind the panel
                // and takes taps outside the panel. It is created once and reused.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                this.overlayButton = new Button(getCurrentPollfishActivity());
                try {
                    this.overlayButton.setId(View.generateViewId());
                } catch (Exception | NoSuchMethodError e3) {
                }
                try {
                    // Hides the soft keyboard. A throwaway View stands in when nothing has focus.
                    InputMethodManager imm = (InputMethodManager) getCurrentPollfishActivity().getSystemService("input_method");
                    View view = getCurrentPollfishActivity().getCurrentFocus();
                    if (view == null) {
                        view = new View(getCurrentPollfishActivity());
                    }
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Runs only after the keyboard step. If that step throws, the fallback colour
                    // below is used.
                    this.overlayButton.setBackgroundColor(Color.parseColor(this.panel.backgroundColor));
                } catch (Exception e5) {
                    // Colour used when parseColor rejects panel.backgroundColor (also when it is empty).
                    this.overlayButton.setBackgroundColor(Color.parseColor("#55000000"));
                }
                addView(this.overlayButton, layoutParams);
            }
            // The listener is set again on every opening, because hidePanel removes it.
            this.overlayButton.setOnClickListener(new OverlayClickListener(this, 0));
            if (shouldHide) {
                return;
            }
            setFocusableInTouchMode(true);
            requestFocus();
            try {
                // The panel fades in over 1000 ms when animate is set, and appears at once
                // otherwise. If the animation call throws, the panel and overlay are simply made
                // visible.
                ViewFinder.animateVisibility(this.panelLayout, config.indicatorPosition, true, animate ? 1000 : 0, null);
            } catch (Exception e6) {
                if (this.panelLayout != null) {
                    this.panelLayout.setVisibility(0);
                }
                if (this.overlayButton != null) {
                    this.overlayButton.setVisibility(0);
                }
            }
            if (this.overlayButton != null && this.overlayButton.getVisibility() == 4) {
                this.overlayButton.setVisibility(0);
            }
            this.panelLayout.bringToFront();
            try {
                // Raising the panel's elevation keeps it drawn above the overlay, which sits at
                // elevation 0. Platforms without these methods fall back to bringToFront alone.
                this.panelLayout.setTranslationZ(30.0f);
                this.overlayButton.setTranslationZ(0.0f);
            } catch (NoSuchMethodError | Exception e7) {
            }
            // Kind 3 is posted to the main thread once the panel is shown.
            OverlayRunnable overlayRunnable = new OverlayRunnable(this, 3);
            if (getCurrentPollfishActivity() != null) {
                DeviceUtils.postToMain(getCurrentPollfishActivity().getApplicationContext(), overlayRunnable);
            }
        }
    }

    /**
     * Builds the full panel tree and leaves it invisible. panelLayout fills this view and holds a
     * 63 dp header at the top (close text, refresh text, a 35 dp centred logo and a 2 dp progress
     * bar), a 40 dp footer at the bottom (a 2 dp divider, then the description with a 24 dp
     * provider image to its right), and the web view between them. It needs a live activity, and
     * any exception reaches ensureLayout.
     */
    public final void createViews() {
        try {
            // Enables cookies, including for file-scheme pages, before the web view is created.
            // Platforms without these calls skip them.
            CookieManager.setAcceptFileSchemeCookies(true);
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (NoSuchMethodError | Exception e) {
        }
        this.panelLayout = new RelativeLayout(getCurrentPollfishActivity());
        boolean brokenBridge = false;
        // OverlayController kind 0 is passed to the web view as its callback to this panel.
        this.webView = new SurveyWebView(getCurrentPollfishActivity(), new OverlayController(this, 0));
        RelativeLayout.LayoutParams panelLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.panelLayout.setBackgroundColor(0);
        if (this.headerLayout == null) {
            this.headerLayout = new RelativeLayout(getCurrentPollfishActivity());
        }
        // 63 dp is converted to pixels for the header height. Rule 10 is ALIGN_PARENT_TOP.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(-1, (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 63.0f));
        relativeParams.addRule(10);
        this.headerLayout.setLayoutParams(relativeParams);
        try {
            this.headerLayout.setId(View.generateViewId());
        } catch (Exception | NoSuchMethodError e3) {
        }
        this.panelLayout.addView(this.headerLayout, relativeParams);
        if (this.closeButton == null) {
            this.closeButton = new TextView(getCurrentPollfishActivity());
        }
        if (this.refreshButton == null) {
            this.refreshButton = new TextView(getCurrentPollfishActivity());
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        // Starts as a plain close handler of kind 1. applyPanelJson later replaces it with one
        // that carries the survey action.
        this.closeButton.setOnClickListener(new OverlayClickListener(this, 1));
        this.closeButton.setText("x");
        this.closeButton.setBackgroundColor(0);
        // Gravity 16 is CENTER_VERTICAL. Text size unit 1 is dip, so the 20 scales with density.
        this.closeButton.setGravity(16);
        this.closeButton.setTextSize(1, 20.0f);
        this.closeButton.setPadding((int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 14.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 8.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 12.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 12.0f));
        layoutParams.setMargins((int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 1.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 1.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 1.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 1.0f));
        this.headerLayout.addView(this.closeButton, layoutParams);
        this.refreshButton.setText(Html.fromHtml("&#x21bb;"));
        // Style 1 is BOLD. The text sits at the header's right edge through rule 11.
        this.refreshButton.setTypeface(null, 1);
        this.refreshButton.setBackgroundColor(0);
        this.refreshButton.setGravity(16);
        this.refreshButton.setTextSize(1, 20.0f);
        this.refreshButton.setPadding((int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 14.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 8.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 12.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 12.0f));
        this.refreshButton.setOnClickListener(new OverlayClickListener(this, 2));
        RelativeLayout.LayoutParams layoutParamsChild2 = new RelativeLayout.LayoutParams(-2, -1);
        layoutParamsChild2.setMargins((int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 1.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 1.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 1.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 1.0f));
        layoutParamsChild2.addRule(11);
        try {
            this.refreshButton.setId(View.generateViewId());
        } catch (Exception | NoSuchMethodError e5) {
        }
        this.headerLayout.addView(this.refreshButton, layoutParamsChild2);
        if (this.logoImage == null) {
            this.logoImage = new ImageView(getCurrentPollfishActivity());
        }
        RelativeLayout.LayoutParams layoutParamsChild3 = new RelativeLayout.LayoutParams(-1, (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 35.0f));
        this.logoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.logoImage.setAdjustViewBounds(true);
        // Rule 13 centres the logo in the header.
        layoutParamsChild3.addRule(13);
        layoutParamsChild3.setMargins((int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 4.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 4.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 4.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 4.0f));
        this.headerLayout.setGravity(16);
        this.headerLayout.addView(this.logoImage, layoutParamsChild3);
        RelativeLayout.LayoutParams layoutParamsChild4 = new RelativeLayout.LayoutParams(-1, (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 2.0f));
        if (this.progressBar == null) {
            try {
                // Uses the horizontal progress style. If creation fails the field stays null, and
                // addView below then fails, which ends createViews.
                this.progressBar = new ProgressBar(getCurrentPollfishActivity(), null, android.R.attr.progressBarStyleHorizontal);
            } catch (Exception e7) {
            }
        }
        layoutParamsChild4.addRule(12);
        this.headerLayout.addView(this.progressBar, layoutParamsChild4);
        if (this.footerLayout == null) {
            this.footerLayout = new RelativeLayout(getCurrentPollfishActivity());
        }
        RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(-1, (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 40.0f));
        // Rule 12 pins the footer to the bottom of the panel.
        rl2.addRule(12);
        rl2.addRule(13);
        this.footerLayout.setLayoutParams(rl2);
        try {
            this.footerLayout.setId(View.generateViewId());
        } catch (Exception | NoSuchMethodError e8) {
        }
        this.panelLayout.addView(this.footerLayout, rl2);
        RelativeLayout.LayoutParams layoutParamsChild5 = new RelativeLayout.LayoutParams(-1, (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 2.0f));
        if (this.footerDivider == null) {
            this.footerDivider = new View(getCurrentPollfishActivity());
        }
        layoutParamsChild5.addRule(10);
        this.footerLayout.addView(this.footerDivider, layoutParamsChild5);
        if (this.providerLayout == null) {
            this.providerLayout = new RelativeLayout(getCurrentPollfishActivity());
        }
        try {
            this.providerLayout.setId(View.generateViewId());
        } catch (Exception | NoSuchMethodError e10) {
        }
        RelativeLayout.LayoutParams layoutParamsChild6 = new RelativeLayout.LayoutParams(-1, -1);
        rl2.addRule(13, -1);
        this.providerLayout.setGravity(17);
        this.providerLayout.setBackgroundColor(0);
        this.providerLayout.setLayoutParams(layoutParamsChild6);
        if (this.descriptionText == null) {
            this.descriptionText = new TextView(getCurrentPollfishActivity());
        }
        try {
            this.descriptionText.setId(View.generateViewId());
        } catch (Exception | NoSuchMethodError e12) {
        }
        RelativeLayout.LayoutParams layoutParamsChild7 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParamsChild7.addRule(15);
        layoutParamsChild7.addRule(5);
        layoutParamsChild7.setMargins((int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 6.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 6.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 6.0f), (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 6.0f));
        if (this.providerImage == null) {
            this.providerImage = new ImageView(getCurrentPollfishActivity());
        }
        RelativeLayout.LayoutParams layoutParamsChild8 = new RelativeLayout.LayoutParams(-2, (int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 24.0f));
        this.providerImage.setScaleType(ImageView.ScaleType.FIT_START);
        this.providerImage.setAdjustViewBounds(true);
        this.providerImage.setBackgroundColor(0);
        try {
            this.providerImage.setId(View.generateViewId());
        } catch (Exception | NoSuchMethodError e14) {
        }
        this.providerLayout.addView(this.descriptionText, layoutParamsChild7);
        layoutParamsChild8.addRule(15);
        // Rule 1 is RIGHT_OF, so the provider image follows the description text. This needs the
        // text's generated id.
        layoutParamsChild8.addRule(1, this.descriptionText.getId());
        layoutParamsChild8.setMargins((int) DeviceUtils.dpToPx(getCurrentPollfishActivity(), 2.0f), 0, 0, 0);
        this.providerImage.setLayoutParams(layoutParamsChild8);
        this.providerLayout.addView(this.providerImage, layoutParamsChild8);
        this.footerLayout.addView(this.providerLayout, layoutParamsChild6);
        // The web view starts anchored between header and footer. resetWebViewLayout and
        // applyPanelJson change this later.
        RelativeLayout.LayoutParams layoutParamsChild9 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParamsChild9.addRule(3, this.headerLayout.getId());
        layoutParamsChild9.addRule(8);
        layoutParamsChild9.addRule(2, this.footerLayout.getId());
        this.panelLayout.addView(this.webView, layoutParamsChild9);
        // Header and footer stay GONE until applyPanelJson shows them.
        this.headerLayout.setVisibility(8);
        this.footerLayout.setVisibility(8);
        addView(this.panelLayout, panelLayoutParams);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -1);
        // A white full-size View is given to FullscreenVideoClient along with this panel and the
        // web view. OverlayController kind 1 receives its state changes.
        View view = new View(getCurrentPollfishActivity());
        view.setLayoutParams(linearParams);
        view.setBackgroundColor(-1);
        FullscreenVideoClient web = new FullscreenVideoClient(getCurrentPollfishActivity(), this, view, this.webView);
        web.stateListener = new OverlayController(this, 1);
        this.webView.setWebChromeClient(web);
        SurveyWebView surveyWeb = this.webView;
        JsBridge bridge = new JsBridge(surveyWeb);
        try {
            // Versions whose release string starts with "2.3" are flagged, so no JavaScript
            // interface is added below.
            brokenBridge = Build.VERSION.RELEASE.startsWith("2.3");
        } catch (Exception e16) {
        }
        // Android 2.3 gets no JavaScript interface
        if (!brokenBridge) {
            surveyWeb.addJavascriptInterface(bridge, "Native");
        }
        // The new client receives the bridge, the flag and the previous page listener, and is also
        // stored as the web view's pageListener.
        surveyWeb.setWebViewClient(surveyWeb.pageListener = new SurveyWebViewClient(bridge, brokenBridge, surveyWeb.pageListener));
        // When the web view has a custom view handler, it gets the bridge, a message prefix and
        // the same flag, which is true only on the flagged versions.
        FullscreenVideoClient customChromeClient = surveyWeb.customViewHandler;
        if (customChromeClient != null) {
            customChromeClient.bridgeTarget = bridge;
            customChromeClient.bridgePrefix = "_gbjsfix:";
            customChromeClient.bridgeEnabled = brokenBridge;
        }
        try {
            this.webView.setId(View.generateViewId());
        } catch (Exception | NoSuchMethodError e17) {
        }
        try {
            this.panelLayout.setId(View.generateViewId());
        } catch (Exception | NoSuchMethodError e19) {
        }
        // Invisible (4) rather than GONE, so layoutIndicator can size it before openPanel reveals
        // it.
        this.panelLayout.setVisibility(4);
    }
}
