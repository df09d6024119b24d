/*
 * Runs one panel action on the SurveyPanelView reached through an OverlayController, chosen by an
 * integer kind. OverlayController.restart queues kind 2.
 */
package pollfish.view;

import survey.SurveyState;

public final class OverlayTask implements Runnable {
    public final int kind;
    public final OverlayController owner;

    public OverlayTask(OverlayController overlayController, int i) {
        this.kind = i;
        this.owner = overlayController;
    }

    @Override
    public final void run() {
        // The default label comes before cases 7 and 10, but Java still matches those cases first.
        // Kinds 3, 7 and 10 reset the web view layout, and unlisted kinds call hidePanel with
        // false as the second argument.
        switch (this.kind) {
            case 0:
                this.owner.overlay.tryOpenPanel(true);
                return;
            case 1:
                try {
                    // Kind 1 hides the panel and the indicator, then records NOTHING_SHOWN; an
                    // exception in either hide skips that state update.
                    this.owner.overlay.hidePanel(false, true);
                    this.owner.overlay.hideIndicator(false);
                    this.owner.overlay.viewStatus = SurveyState.NOTHING_SHOWN;
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                try {
                    this.owner.overlay.hidePanel(true, true);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 3:
                this.owner.overlay.resetWebViewLayout(false);
                return;
            default:
                try {
                    this.owner.overlay.hidePanel(true, false);
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 7:
                this.owner.overlay.resetWebViewLayout(false);
                return;
            case 10:
                this.owner.overlay.resetWebViewLayout(false);
                return;
        }
    }
}
