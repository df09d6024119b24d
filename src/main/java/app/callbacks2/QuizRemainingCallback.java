/*
 * Handles the server reply after QuizActivity submits an answer, where answer holds the "1" or "0"
 * that was sent. Failure dismisses the progress dialog and toasts the error. On success, a
 * RemainingQuestion code "1" with answer "0", or a code "0" with either answer, reloads questions
 * and toasts a retry note. Code "1" with answer "1" shows a 10-coin dialog whose OK goes to
 * DialogClickListener index 1. Any other code only leaves the progress dialog closed.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.QuizActivity;
import com.sysara.getcoinseasily.pojo.RemainingQuestion;
import com.google.gson.Gson;

import ApiCallbacks.ApiCallback;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;

public final class QuizRemainingCallback implements ApiCallback {
   public final QuizActivity quizActivity;
   /**
    * Compared with equals("0"), so any value other than "0" is treated as a correct answer.
    */
   public final String answer;

   public QuizRemainingCallback(QuizActivity quizActivity, String answer) {
      this.quizActivity = quizActivity;
      this.answer = answer;
  }

   @Override
   public final void onFailure(Object errorMsg) {
      QuizActivity activity = this.quizActivity;
      activity.progressDialog.dismiss();
      errorMsg.toString();
      Toast.makeText(activity.context, "PROMODataUser" + errorMsg.toString(), Toast.LENGTH_SHORT).show();
   }

   @Override
   public final void onSuccess(String responseBody) {
      QuizActivity activity = this.quizActivity;
      activity.progressDialog.dismiss();
      RemainingQuestion remainingQuestion = (new Gson()).fromJson(responseBody.toString(), RemainingQuestion.class);
      (new Gson()).toJson(remainingQuestion);
      if (remainingQuestion.getStatus().getCode().equals("1")) {
         if (this.answer.equals("0")) {
             // Stores the same value it read, leaving the remaining count as it was.
             activity.prefs.putInt("Quiz_remaining_count", activity.prefs.getInt("Quiz_remaining_count"));
            activity.loadQuestions();
            Toast.makeText(activity.context, "Your ans is wrong pleas try again", Toast.LENGTH_SHORT).show();
         } else {
            AlertBuilder builder = new AlertBuilder(activity.context);
            builder.setMessage("Congratulations you won 10 Coins");
            DialogClickListener listener = new DialogClickListener(1, "10", activity);
            builder.setPositiveButton("OK", listener);
             AlertDialogHandle alertDialog = builder.create();
            alertDialog.show();
             alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
         }
      } else if (remainingQuestion.getStatus().getCode().equals("0")) {
         activity.prefs.putInt("Quiz_remaining_count", activity.prefs.getInt("Quiz_remaining_count"));
         activity.loadQuestions();
         Toast.makeText(activity.context, "Your ans is wrong pleas try again", Toast.LENGTH_SHORT).show();
         String msg = remainingQuestion.getStatus().getMessage();
         // A second toast carries the server's own message after the fixed retry text.
         Toast.makeText(activity.context, "" + msg, Toast.LENGTH_SHORT).show();
      }

   }
}
