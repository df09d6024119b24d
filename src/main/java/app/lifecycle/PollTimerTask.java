/*
 * A TimerTask whose kind picks which check runs on each timer tick; any other kind does nothing.
 * Kind 2 posts its check to the overlay view, so the cached data is read on that view's thread.
 * Kind 3 cancels its timer once panelConfig.adId is set, then runs a new BrowserRunnable built
 * from this task, passing it the activity held weakly. Kind 4 calls pollSurvey only on ticks where
 * the host's overlay view exists and target is non-null; it never cancels a timer itself.
 */
package app.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import media.browser.BrowserRunnable;
import overlay.OverlayCache;
import pollfish.SurveyHost;
import pollfish.view.OverlayRunnable;
import survey.SurveyPanelView;

/**
 * A repeating check of the survey overlay; kind picks what it waits for.
 * <ul>
 * <li>2 (owner an OverlayRunnable, target its Timer): asks the overlay on the main thread for its
 * cached assets until they are ready, which loads the survey page, then stops.</li>
 * <li>3 (owner the attributes BrowserRunnable, target its Timer): once the device id is known,
 * stops and sends the attributes.</li>
 * <li>4 (owner the SurveyHost, target an OverlayCache): once the overlay view exists, places the
 * indicator (pollSurvey stops the host's timer).</li>
 * </ul>
 * request and placement carry the ad request and placement of a video-ad retry.
 */
public final class PollTimerTask extends TimerTask {
    public final int kind;
    public final Object owner;
    public final Object target;
    public Object request;
    public Object placement;
    /**
     * Set only inside the runnable that kind 2 posts. Several ticks can queue runnables before the
     * first one runs, and done lets only the first that sees cached data cancel the timer.
     */
    private volatile boolean done;

    public PollTimerTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                final SurveyPanelView overlay = ((OverlayRunnable) owner).overlay;
                overlay.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!done && overlay.getCachedData() != null) {
                            done = true;
                            ((Timer) target).cancel();
                        }
                    }
                });
                return;
            case 3:
                BrowserRunnable attributes = (BrowserRunnable) owner;
                SurveyPanelView view = (SurveyPanelView) attributes.data;
                if (view.panelConfig != null && view.panelConfig.adId != null) {
                    ((Timer) target).cancel();
                    Activity activity = SurveyPanelView.activityOf(view);
                    BrowserRunnable send = new BrowserRunnable(this);
                    send.payload = new WeakReference<>(activity);
                    send.run();
                }
                return;
            case 4:
                SurveyHost host = (SurveyHost) owner;
                if (host.overlayView != null && target != null) {
                    host.queueHandler.pollSurvey((OverlayCache) target);
                }
                return;
            default:
        }
    }
}
