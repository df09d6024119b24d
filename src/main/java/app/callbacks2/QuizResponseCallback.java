/*
 * Loads quiz questions for the quiz screen from a server reply. On success the parsed questions
 * are added to the screen's list, then the views are updated and a question is shown; otherwise
 * the server's message appears in an alert. Errors show a toast and dismiss the loading dialog
 * only when both the activity and the dialog are set.
 */
package app.callbacks2;

import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.sysara.getcoinseasily.model.QuizResponse;

import app.callback.DismissDialogListener;

public final class QuizResponseCallback implements ApiCallbacks.ApiCallback {

    public final QuizActivity2 activity;
    public QuizResponseCallback(QuizActivity2 context) {
        activity = context;
    }

    @Override
    public final void onError(Object error) {
        Toast.makeText(activity.activity, error.toString(), Toast.LENGTH_SHORT).show();
        // Check if activity is still valid
        if (activity.activity != null && activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onResponse(String response) {
        // Get the activity instance
        QuizActivity2 quizActivity = activity;

        // Parse response
        QuizResponse quizResponse = JsonHelper.GsonHelper.getGson(quizActivity.loadingDialog).fromJson(response.toString(), QuizResponse.class);

        if (quizResponse.getStatus().getCode().equals("1")) {
            // Quiz loaded successfully
            quizActivity.questions.addAll(quizResponse.getData());

            QuizActivity2.updateViews(quizActivity);
            QuizActivity2.showQuestion(quizActivity);

        } else {


            // Building or showing the alert is wrapped so that any exception is only printed and
            // the screen stays as it was.
            try {
                app.dialog.AlertBuilder builder = new app.dialog.AlertBuilder(quizActivity.activity);
                builder.setTitle("Number Entry");
                builder.setMessage(quizResponse.getStatus().getMessage());
                builder.setPositiveButton("OK", new DismissDialogListener(3));
                builder.create().show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
