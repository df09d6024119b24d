/*
 * Routes clicks on a SurveyPanelView's controls by an integer kind fixed at construction. Kind 0
 * may hide the panel. Kinds 1 and 2 pass a TaskRunner built around this listener to
 * DeviceUtils.execute with the application context. Every other kind, including the default 3,
 * opens the panel from its indicator button. Exceptions in the hide and open branches are caught,
 * and the click is dropped.
 */
package pollfish.view;

import survey.SurveyPanelView;

import app.tasks.TaskRunner;
import pollfish.DeviceUtils;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {
    public final SurveyPanelView overlay;
    public int kind;

    public OverlayClickListener(SurveyPanelView overlayView) {
        // The one-argument constructor yields kind 3, which goes to the default branch; the next
        // assignment sets the same value the delegated constructor already stored.
        this(overlayView, 3);
        this.kind = 3;
    }

    public OverlayClickListener(SurveyPanelView overlayView, int i) {
        this.kind = i;
        this.overlay = overlayView;
    }

    @Override
    public final void onClick(View view) {
        Runnable taskRunner;
        // Kind 0 hides the panel only when panel.closeOnTouch is set. Kinds 1 and 2 queue
        // TaskRunner 24 and 25, skipped without an activity.
        switch (this.kind) {
            case 0:
                try {
                    if (this.overlay.panel != null && this.overlay.panel.closeOnTouch) {
                        this.overlay.hidePanel(true, true);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                taskRunner = new TaskRunner(this, 24);
                if (SurveyPanelView.activityOf(this.overlay) != null) {
                    DeviceUtils.execute(SurveyPanelView.activityOf(this.overlay).getApplicationContext(), taskRunner);
                }
                return;
            case 2:
                taskRunner = new TaskRunner(this, 25);
                if (SurveyPanelView.activityOf(this.overlay) != null) {
                    DeviceUtils.execute(SurveyPanelView.activityOf(this.overlay).getApplicationContext(), taskRunner);
                    return;
                }
                return;
            default:
                try {
                    // Visibility 0 is View.VISIBLE, so a click while the indicator is hidden or
                    // gone is ignored.
                    if (this.overlay.indicatorButton.getVisibility() == 0) {
                        // The panel opens only when panelLayout exists and the static
                        // SurveyPanelView.shouldHide is false, but the indicator step below runs
                        // either way.
                        if (this.overlay.panelLayout != null && !SurveyPanelView.shouldHide) {
                            this.overlay.openPanel(true);
                        }
                        // Debug configuration changes only the flag passed to hideIndicator.
                        if (!this.overlay.panelConfig.debug) {
                            this.overlay.hideIndicator(true);
                            return;
                        } else {
                            this.overlay.hideIndicator(false);
                            return;
                        }
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}
