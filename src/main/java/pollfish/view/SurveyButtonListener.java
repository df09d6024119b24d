package pollfish.view;

import survey.SurveyPanelView;

import app.tasks.TaskRunner;
import pollfish.DeviceUtils;

import android.view.View;

/**
 * Carries the dialog texts and survey URL. DismissClickListener later reads parent and surveyUrl
 * from this object as its task payload.
 */
public final class SurveyButtonListener implements View.OnClickListener {
    public final String bodyText;
    public final String cancelText;
    public final String footerText;
    public final SurveyPanelView parent;
    public final String submitText;
    public final String surveyUrl;
    public final String titleText;

    public SurveyButtonListener(SurveyPanelView overlayView, String str, String str2, String str3, String str4, String str5, String str6) {
        this.parent = overlayView;
        this.titleText = str;
        this.bodyText = str2;
        this.cancelText = str3;
        this.submitText = str4;
        this.footerText = str5;
        this.surveyUrl = str6;
    }

    @Override
    public final void onClick(View view) {
        Runnable dismissTask = new TaskRunner(this, 22);
        // No activity means the click queues nothing.
        if (SurveyPanelView.activityOf(this.parent) != null) {
            DeviceUtils.execute(SurveyPanelView.activityOf(this.parent).getApplicationContext(), dismissTask);
        }
    }
}
