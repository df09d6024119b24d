/*
 * Submits the answer to the first question in QuizActivity's quizList, sending "1" for correct and
 * "0" for wrong. A wrong answer also refreshes the incorrect count and toasts a retry note.
 */
package app.callbacks2;

import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.QuizActivity;

public final class QuizAnswerRunnable implements Runnable {
   public final QuizActivity quizActivity;

   public final boolean correct;

   public QuizAnswerRunnable(QuizActivity quizActivity, boolean correct) {
      this.quizActivity = quizActivity;
      this.correct = correct;
  }

   @Override
   public final void run() {
      boolean correct = this.correct;
      QuizActivity activity = this.quizActivity;
      if (correct) {
         // quizList must not be empty here, or get(0) throws.
         QuizActivity.submitAnswer(activity, activity.quizList.get(0).id, "1");
         // Cleared only on a correct answer, so the next loaded question lands at index 0; a wrong
         // answer keeps the current one.
         activity.quizList.clear();
      } else {
         QuizActivity.submitAnswer(activity, activity.quizList.get(0).id, "0");
         activity.views.wrongAnswersText.setText(activity.prefs.getString("QUIZ_INCORRECT_COUNT"));
         Toast.makeText(activity.context, "Your ans is wrong pleas try again", Toast.LENGTH_SHORT).show();
      }

   }
}
