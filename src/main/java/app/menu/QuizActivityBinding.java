/*
 * Inflates the quiz screen layout and wraps its widgets in a binding. Callers use its fields to
 * show a question, four answer options, a timer and counters. The static inflate builds the view
 * tree and looks up each required child by id. It stops at the first child that is absent;
 * otherwise it passes the found views to the constructor. The header child becomes its own nested
 * binding through HeaderBinding.bind, so header widgets are reached through that object.
 */
package app.menu;

import views.HeaderBinding;
import app.views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysara.getcoinseasily.R;

public final class QuizActivityBinding {
  /**
   * Kept so the caller can add the inflated tree to a window or container; inflate fills it with
   * the layout's root element.
   */
  @NonNull
  public final RelativeLayout rootView;
  public final HeaderBinding header;
  public final LinearLayout limitLayout;
  public final LinearLayout mainLayout;
  public final RadioButton option1Button;
  public final RadioButton option2Button;
  public final RadioButton option3Button;
  public final RadioButton option4Button;
  public final TextView questionText;
  public final TextView remainingCountText;
  public final TextView timerText;
  public final TextView rightAnswersText;
  public final TextView totalQuizText;
  public final TextView wrongAnswersText;

  public QuizActivityBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
      @NonNull LinearLayout limitLayout, @NonNull LinearLayout mainLayout,
      @NonNull RadioButton option1Button, @NonNull RadioButton option2Button,
      @NonNull RadioButton option3Button, @NonNull RadioButton option4Button,
      @NonNull TextView questionText, @NonNull TextView remainingCountText,
      @NonNull TextView timerText, @NonNull TextView rightAnswersText,
      @NonNull TextView totalQuizText, @NonNull TextView wrongAnswersText) {
    this.rootView = rootView;
    this.header = header;
    this.limitLayout = limitLayout;
    this.mainLayout = mainLayout;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
    this.option3Button = option3Button;
    this.option4Button = option4Button;
    this.questionText = questionText;
    this.remainingCountText = remainingCountText;
    this.timerText = timerText;
    this.rightAnswersText = rightAnswersText;
    this.totalQuizText = totalQuizText;
    this.wrongAnswersText = wrongAnswersText;
  }

  @NonNull
  public static QuizActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the root unattached. The root's
    // own layout attributes are not resolved against any parent until the caller adds it
    // somewhere.
    View root = inflater.inflate(R.layout.activity_quiz, null, false);
    int id;
    // The labeled block is a single error exit. Each lookup first writes its id into id, so when a
    // null lookup breaks out, id still names the missing view. Example: if option3 is absent, the
    // checks through option2 pass, id is set to R.id.option3, the break fires, and the exception
    // names that resource.
    missingId: {
      id = R.id.ScrollView;
      // A null result from ViewFinder.find counts as a missing view. The cast happens before the
      // check, so a view of the wrong type fails with ClassCastException instead of the
      // missing-view message.
      ScrollView scrollView = (ScrollView) ViewFinder.find(id, root);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewFinder.find(id, root);
      if (count == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewFinder.find(id, root);
      if (header == null) {
        break missingId;
      }
      HeaderBinding bindingHeader = HeaderBinding.bind(header);

      id = R.id.l1;
      LinearLayout l1 = (LinearLayout) ViewFinder.find(id, root);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.lay_right_ans;
      LinearLayout layRightAns = (LinearLayout) ViewFinder.find(id, root);
      if (layRightAns == null) {
        break missingId;
      }

      id = R.id.lay_wrong_ans;
      LinearLayout layWrongAns = (LinearLayout) ViewFinder.find(id, root);
      if (layWrongAns == null) {
        break missingId;
      }

      id = R.id.limit;
      LinearLayout limit = (LinearLayout) ViewFinder.find(id, root);
      if (limit == null) {
        break missingId;
      }

      id = R.id.ll_Questions_point;
      LinearLayout llQuestionsPoint = (LinearLayout) ViewFinder.find(id, root);
      if (llQuestionsPoint == null) {
        break missingId;
      }

      id = R.id.ll_Questions_title;
      ConstraintLayout llQuestionsTitle = (ConstraintLayout) ViewFinder.find(id, root);
      if (llQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = (LinearLayout) ViewFinder.find(id, root);
      if (main == null) {
        break missingId;
      }

      id = R.id.option1;
      RadioButton option1 = (RadioButton) ViewFinder.find(id, root);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RadioButton option2 = (RadioButton) ViewFinder.find(id, root);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      RadioButton option3 = (RadioButton) ViewFinder.find(id, root);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      RadioButton option4 = (RadioButton) ViewFinder.find(id, root);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) ViewFinder.find(id, root);
      if (question == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = (RadioGroup) ViewFinder.find(id, root);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.remaining_count;
      TextView remainingCount = (TextView) ViewFinder.find(id, root);
      if (remainingCount == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = (TextView) ViewFinder.find(id, root);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_limit_over;
      TextView tvLimitOver = (TextView) ViewFinder.find(id, root);
      if (tvLimitOver == null) {
        break missingId;
      }

      id = R.id.tv_right_ans;
      TextView tvRightAns = (TextView) ViewFinder.find(id, root);
      if (tvRightAns == null) {
        break missingId;
      }

      id = R.id.tv_total_quiz;
      TextView tvTotalQuiz = (TextView) ViewFinder.find(id, root);
      if (tvTotalQuiz == null) {
        break missingId;
      }

      id = R.id.tv_wrong_ans;
      TextView tvWrongAns = (TextView) ViewFinder.find(id, root);
      if (tvWrongAns == null) {
        break missingId;
      }

      // Casting root to RelativeLayout assumes the layout's outermost element is a RelativeLayout.
      // Any other type throws ClassCastException here instead of returning a binding.
      return new QuizActivityBinding((RelativeLayout) root, bindingHeader, limit, main, option1,
          option2, option3, option4, question, remainingCount, timer, tvRightAns, tvTotalQuiz,
          tvWrongAns);
    }
    // Reached only through a break, so id holds the id of the first missing view. getResourceName
    // turns it into a readable package:type/name string for the message.
    String resourceName = root.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so a caller never gets a partly
    // filled binding and needs no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
