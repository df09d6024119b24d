/*
 * Serves two jobs chosen by index. For 0, it submits QuizActivity2's current question, picked by
 * questionIndex, as "1" or "0", and toasts a retry note on a wrong answer. For any other index, it
 * focuses the held view and shows the keyboard through ViewUtils.
 */
package app.callbacks2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.google.android.material.internal.ViewUtils;

public final class QuizSubmitRunnable implements Runnable {
   // 0: QuizActivity2, otherwise a View
   public final int index;

   /**
    * Typed as KeyEvent.Callback because both Activity and View implement that interface, so one
    * field can hold either.
    */
   public final KeyEvent.Callback view;

   public final boolean correct;

   public QuizSubmitRunnable(KeyEvent.Callback view, boolean correct, int index) {
      this.index = index;
      this.view = view;
      this.correct = correct;
   }

   @Override
   public final void run() {
       if (this.index == 0) {
         QuizActivity2 activity = (QuizActivity2)this.view;
         if (this.correct) {
            // questionIndex must lie within questions, or get throws IndexOutOfBoundsException.
            activity.submitAnswer(activity.questions.get(activity.questionIndex).id, "1");
         } else {
            activity.submitAnswer(activity.questions.get(activity.questionIndex).id, "0");
            Toast.makeText(activity.activity, "Your ans is wrong pleas try again", Toast.LENGTH_SHORT).show();
         }
      } else {
         ViewUtils.requestFocusAndShowKeyboard((View)this.view);
      }

   }
}
