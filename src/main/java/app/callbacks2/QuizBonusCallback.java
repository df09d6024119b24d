/*
 * Handles the server reply to a quiz bonus request for QuizActivity. Failure dismisses the
 * progress dialog and shows the error. Success parses AdCoinQuiz; code 1 sets the check and
 * coin_Add flags, toasts the message and recreates the activity. Any other code shows the message
 * in a "Quiz Bonus" dialog and then reloads the questions.
 */
package app.callbacks2;

import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.QuizActivity;
import com.sysara.getcoinseasily.pojo.AdCoinQuiz;
import com.google.gson.Gson;

import ApiCallbacks.ApiCallback;
import app.callback.DismissDialogListener;
import app.callbacks.AppUtils;
import app.dialog.AlertBuilder;

public final class QuizBonusCallback implements ApiCallback{
   public final QuizActivity quizActivity;

   public QuizBonusCallback(QuizActivity quizActivity) {
      this.quizActivity = quizActivity;
  }

   @Override
   public final void onFailure(Object errorMsg) {
      QuizActivity activity = this.quizActivity;
      activity.progressDialog.dismiss();
      AppUtils.showErrorDialog(activity.context, errorMsg.toString());
   }

   @Override
   public final void onSuccess(String responseBody) {
      QuizActivity activity = this.quizActivity;
      activity.progressDialog.dismiss();
      AdCoinQuiz quiz = (new Gson()).fromJson(responseBody.toString(), AdCoinQuiz.class);
      // The code is compared as text through String.valueOf, so a numeric 1 and a string "1" both
      // match.
      if (String.valueOf(quiz.getStatus().getCode()).equals("1")) {
         activity.prefs.putBoolean("check", true);
         activity.prefs.putBoolean("coin_Add", true);
         // This clamp changes only the field and is not written to preferences.
         if (activity.remainingCount < 0) {
           activity.remainingCount = 0;
         }

         // Writes back the value it just read, so the stored count stays the same.
         activity.prefs.putInt("Quiz_remaining_count", activity.prefs.getInt("Quiz_remaining_count"));
         Toast.makeText(activity.context, quiz.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
         activity.context.recreate();
      } else {
         try {
        	 AlertBuilder builder = new AlertBuilder(activity.context);
            builder.setTitle("Quiz Bonus");
            builder.setMessage(quiz.getStatus().getMessage());
            DismissDialogListener listener = new DismissDialogListener(2);
            builder.setPositiveButton("OK",  listener);
            builder.create().show();
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Runs even when showing the dialog threw, because that exception is caught above.
         activity.loadQuestions();
      }

   }
}
