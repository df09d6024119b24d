/*
 * Handles the server reply that loads a quiz question for QuizActivity. On failure it toasts the
 * error and dismisses the progress dialog if there is one. On success it parses a QuizResponse.
 * Status code "1" appends one question to quizList, refreshes remainingCount and totalCount from
 * preferences, and shows either the limit layout or the question layout. It then fills the
 * question and four options from the first list entry. Any other code shows the server message in
 * a dialog.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.QuizActivity;
import com.sysara.getcoinseasily.model.QuizResponse;
import com.google.gson.Gson;

import java.util.Objects;

import ApiCallbacks.ApiCallback;
import app.callback.DismissDialogListener;
import app.dialog.AlertBuilder;

public final class QuizAnswerCallback implements ApiCallback {
   public final QuizActivity quizActivity;

   public QuizAnswerCallback(QuizActivity quizActivity) {
      this.quizActivity = quizActivity;
  }

   @Override
   public final void onFailure(Object errorMsg) {
      QuizActivity activity = this.quizActivity;
      Toast.makeText(activity.context, "" + errorMsg.toString(), Toast.LENGTH_SHORT).show();
      // Guarded against null here, whereas onSuccess dismisses without a check.
      if (activity.context != null && activity.progressDialog != null) {
        activity.progressDialog.dismiss();
      }
   }

   @Override
   public final void onSuccess(String responseBody) {
      QuizActivity activity = this.quizActivity;
      activity.progressDialog.dismiss();
      QuizResponse quiz = (new Gson()).fromJson(responseBody.toString(), QuizResponse.class);
      Objects.toString(quiz);
      if (quiz.getStatus().getCode().equals("1")) {
         // The question is picked with remainingCount as it stood before the refresh below, so it
         // uses the previous count; data must hold more entries than that number, or get throws
         // IndexOutOfBoundsException.
         activity.quizList.add(quiz.getData().get(activity.remainingCount));
         Toast.makeText(activity.context, "remainingQuizCount : " + activity.remainingCount, Toast.LENGTH_SHORT).show();
         // A negative stored count is clamped to 0; for example, a stored -2 becomes 0 and selects
         // the limit layout below.
         activity.remainingCount = activity.prefs.getInt("Quiz_remaining_count");
         if (activity.remainingCount < 0) {
           activity.remainingCount = 0;
         }

         // The total is stored as a string, so a non-numeric value makes parseInt throw
         // NumberFormatException.
         activity.totalCount = Integer.parseInt(activity.prefs.getString("Quiz_total_count"));
         if (activity.remainingCount == 0) {
            activity.views.limitLayout.setVisibility(View.VISIBLE);
            activity.views.mainLayout.setVisibility(View.GONE);
         } else {
            activity.views.limitLayout.setVisibility(View.GONE);
            activity.views.mainLayout.setVisibility(View.VISIBLE);
         }

         // The total gets a leading slash so it reads beside the remaining count, e.g. "5" next to
         // "/ 20".
         String totalCountText = "/ " + String.valueOf(activity.totalCount);
         activity.views.totalQuizText.setText(totalCountText);
         activity.views.remainingCountText.setText(String.valueOf(activity.remainingCount));
         // Always reads index 0; QuizAnswerRunnable clears the list only after a correct answer,
         // so after a wrong one index 0 still holds the earlier question.
         activity.views.questionText.setText(activity.quizList.get(0).getQuestion());
         activity.views.option1Button.setText(activity.quizList.get(0).getOption1());
         activity.views.option2Button.setText(activity.quizList.get(0).getOption2());
         activity.views.option3Button.setText(activity.quizList.get(0).getOption3());
         activity.views.option4Button.setText(activity.quizList.get(0).getOption4());
      } else {
         // Building the dialog is wrapped so that a failure to show it is only logged.
         try {
        		 AlertBuilder builder = new AlertBuilder(activity.context);
            builder.setTitle("Number Entry");
            builder.setMessage(quiz.getStatus().getMessage());
            DismissDialogListener listener = new DismissDialogListener(1);
            builder.setPositiveButton("OK",  listener);
            builder.create().show();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}
