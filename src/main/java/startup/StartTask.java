/*
 * run fetches the current overlay from AppHelper and acts only for kind 5 when one exists; other
 * kinds, or no overlay, do nothing.
 */
package startup;

import host.AppHelper;
import pollfish.SurveyHost;
import survey.SurveyPanelView;

/**
 * A survey start-up step that runs on the UI thread. Kind 5 (reward mode) hands the host's hide
 * flag on to the overlay that is already shown, before a new host is made.
 */
public final class StartTask implements Runnable {
    private final int kind;

    public StartTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        SurveyPanelView view = AppHelper.getView();
        if (kind == 5 && view != null) {
            view.setShouldHide(SurveyHost.shouldHide);
        }
    }
}
