/*
 * Turns a button click into TaskRunner kind 22, which carries this listener. It runs through
 * DeviceUtils.execute with the application context of the parent view's activity.
 */
package pollfish.view;

import survey.SurveyPanelView;

import app.tasks.TaskRunner;
import pollfish.DeviceUtils;

import android.view.View;

/**
 * Carries the dialog texts and survey URL. DismissClickListener later reads parent and redirectUrl
 * from this object as its task payload.
 */
public final class SurveyButtonListener implements View.OnClickListener {
    public final String title;
    public final String message;
    public final String cancelText;
    public final SurveyPanelView parent;
    public final String confirmText;
    public final String redirectUrl;
    public final String action;

    /**
     * The parameter order differs from the field order: action comes before the texts, and
     * redirectUrl comes last.
     */
    public SurveyButtonListener(SurveyPanelView overlayView, String action, String title, String message, String confirmText, String cancelText, String redirectUrl) {
        this.parent = overlayView;
        this.action = action;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public final void onClick(View view) {
        Runnable dismissTask = new TaskRunner(this, 22);
        // When the parent has no activity, the task is created but never executed.
        if (SurveyPanelView.activityOf(this.parent) != null) {
            DeviceUtils.execute(SurveyPanelView.activityOf(this.parent).getApplicationContext(), dismissTask);
        }
    }
}
