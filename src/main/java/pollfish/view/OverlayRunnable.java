/*
 * Performs one of several SurveyPanelView operations, selected by an integer kind, and is meant to
 * be posted as a Runnable. The branches stretch the panel layout to fill the overlay, switch the
 * web view's layer type and run scripts on resume or pause, finish the hosting
 * PollfishOverlayActivity, ensure layout, poll for cached data, or load the panel HTML. Kinds 1
 * and 2 fall into the default branch along with any unlisted value.
 */
package pollfish.view;

import survey.SurveyPanelView;

import app.tasks.TaskRunner;
import app.lifecycle.PollTimerTask;
import app.webview.ScriptRunnable;

import host.ActivityRef;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.pollfish.activities.PollfishOverlayActivity;

import java.util.Timer;

public final class OverlayRunnable implements Runnable {
    public final int kind;
    public final SurveyPanelView overlay;

    public OverlayRunnable(SurveyPanelView overlayView, int i) {
        this.kind = i;
        this.overlay = overlayView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // -1 is MATCH_PARENT for both width and height, so the panel layout fills the
                // overlay.
                this.overlay.updateViewLayout(this.overlay.panelLayout, new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(-1, -1)));
                return;
            case 3:
                try {
                    if (this.overlay.panel != null) {
                        // Layer type 2 is LAYER_TYPE_HARDWARE and 1 is LAYER_TYPE_SOFTWARE.
                        // NoSuchMethodError is caught alongside Exception, so a failure here still
                        // lets the script, invalidate and focus steps run.
                        if (this.overlay.panel.ready) {
                            this.overlay.webView.setLayerType(2, null);
                        } else {
                            this.overlay.webView.setLayerType(1, null);
                        }
                    }
                } catch (NoSuchMethodError | Exception e) {
                }
                this.overlay.webView.post(new ScriptRunnable(this.overlay.webView, 1));
                this.overlay.invalidate();
                this.overlay.requestFocus();
                return;
            // Kinds 4 and 5 require the activity or the surveyListener to be a
            // PollfishOverlayActivity; otherwise the cast throws ClassCastException.
            case 4:
                ((PollfishOverlayActivity) (ActivityRef) SurveyPanelView.activityOf(this.overlay)).finish();
                return;
            case 5:
                ((PollfishOverlayActivity) this.overlay.surveyListener).finish();
                return;
            case 6:
                try {
                    if (this.overlay.panel != null && this.overlay.panel.ready) {
                        // A ready panel drops back to software layering before pausing.
                        this.overlay.webView.setLayerType(1, null);
                    }
                    // The keyboard is hidden with the focused view's window token, or with a new
                    // View's token when nothing has focus; any failure here is swallowed.
                    Activity activity = SurveyPanelView.activityOf(this.overlay);
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow((activity.getCurrentFocus() == null ? new View(activity) : activity.getCurrentFocus()).getWindowToken(), 0);
                } catch (NoSuchMethodError | Exception e2) {
                }
                // TaskRunner kind 23 runs on the main thread one second later, even when the steps
                // above failed.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, 23), 1000L);
                if (this.overlay.webView != null) {
                    // WebView.pauseTimers pauses layout, parsing and JavaScript timers for every
                    // WebView in the process, not only this one.
                    this.overlay.webView.onPause();
                    this.overlay.webView.pauseTimers();
                    this.overlay.webView.post(new ScriptRunnable(this.overlay.webView, 0));
                }
                return;
            case 7:
                this.overlay.ensureLayout();
                return;
            case 8:
                try {
                    // While no cached data exists, a Timer starts PollTimerTask kind 2 at once and
                    // repeats it every 500 ms; the task is handed the timer itself.
                    if (this.overlay.getCachedData() == null) {
                        Timer timer = new Timer();
                        timer.schedule(new PollTimerTask(2, this, timer), 0, 500);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    return;
                }
            default:
                // Loads panel.content with errorHtml. Load errors are swallowed.
                if (!(this.overlay.webView == null || this.overlay.panel == null)) {
                    try {
                        this.overlay.webView.loadHtml(this.overlay.panel.content, this.overlay.panel.errorHtml);
                    } catch (Exception e4) {
                    }
                }
                return;
        }
    }
}
