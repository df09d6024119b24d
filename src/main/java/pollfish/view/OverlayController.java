/*
 * Pairs a SurveyPanelView with an integer kind that decides what setInteractive does. restart
 * clears the view's dismissed flag and, when the view has an activity, queues an OverlayTask of
 * kind 2 through DeviceUtils.execute; that task hides the panel.
 */
package pollfish.view;

import survey.SurveyPanelView;

import android.view.View;

import pollfish.DeviceUtils;

public final class OverlayController {
    public final int kind;
    public final SurveyPanelView overlay;

    public OverlayController(SurveyPanelView overlayView, int i) {
        this.kind = i;
        this.overlay = overlayView;
    }

    public final void restart() {
        this.overlay.isDismissed = false;
        Runnable overlayTask = new OverlayTask(this, 2);
        if (SurveyPanelView.activityOf(this.overlay) != null) {
            DeviceUtils.execute(SurveyPanelView.activityOf(this.overlay).getApplicationContext(), overlayTask);
        }
    }

    public final void setInteractive(boolean z) {
        View view;
        int visibility = 0;
        // Kind 0 treats the flag as panel readiness and clears isDismissed. Any other kind treats
        // true as disabling the overlay and its button and hiding the web view.
        switch (this.kind) {
            case 0:
                this.overlay.isDismissed = false;
                if (this.overlay.panelConfig != null) {
                    this.overlay.panelConfig.ready = z;
                    return;
                }
                return;
            default:
                if (z) {
                    this.overlay.setEnabled(false);
                    this.overlay.overlayButton.setEnabled(false);
                    view = this.overlay.webView;
                    // 4 is View.INVISIBLE, so the web view keeps its layout space; in the false
                    // branch visibility stays 0, View.VISIBLE.
                    visibility = 4;
                } else {
                    this.overlay.setEnabled(true);
                    this.overlay.overlayButton.setEnabled(true);
                    view = this.overlay.webView;
                }
                view.setVisibility(visibility);
                return;
        }
    }
}
