/*
 * Handles clicks for a dialog that belongs to a SurveyButtonListener, which arrives as the payload
 * of the TaskRunner passed in at construction. The kind fixed at construction picks the branch:
 * kind 0 only dismisses the parent's alert dialog, and any other kind also navigates the parent's
 * web view and resets its layout.
 */
package pollfish.view;

import app.tasks.TaskRunner;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Only 0 is handled on its own; every other value takes the default branch.
     */
    public final int kind;
    public final TaskRunner dismissTask;

    public DismissClickListener(TaskRunner taskRunner, int i) {
        this.kind = i;
        this.dismissTask = taskRunner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Dismissing is skipped when the parent has no alertDialog, so a click before the
                // dialog exists does nothing.
                if (((SurveyButtonListener) this.dismissTask.payload).parent.alertDialog != null) {
                    ((SurveyButtonListener) this.dismissTask.payload).parent.alertDialog.dismiss();
                    return;
                }
                return;
            // Any non-zero kind closes the dialog, then loads redirectUrl only when both webView and
            // url exist. The layout reset always runs.
            default:
                if (((SurveyButtonListener) this.dismissTask.payload).parent.alertDialog != null) {
                    ((SurveyButtonListener) this.dismissTask.payload).parent.alertDialog.dismiss();
                }
                if (!(((SurveyButtonListener) this.dismissTask.payload).parent.webView == null || ((SurveyButtonListener) this.dismissTask.payload).redirectUrl == null)) {
                    ((SurveyButtonListener) this.dismissTask.payload).parent.webView.showUrl(((SurveyButtonListener) this.dismissTask.payload).redirectUrl);
                }
                ((SurveyButtonListener) this.dismissTask.payload).parent.resetWebViewLayout(true);
                return;
        }
    }
}
