/*
 * Tests QuizActivity and QuizActivity2 against the local server. The questions arrive
 * asynchronously into the screens' quizList and questions fields. choose picks a radio option by
 * comparing its text with the question's answer, and the tests then check toasts, dialogs,
 * counters and the balance. On QuizActivity a credited answer replaces the activity instance. On
 * QuizActivity2 the same instance moves on to the next question after both right and wrong
 * answers.
 */
package com.sysara.getcoinseasily.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.model.QuizResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * Text of the TextView with the given id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the option whose text is (right) or is not (wrong) the question's answer. */
    private static void choose(Activity screen, QuizResponse.Datum question, boolean right) {
        // Walks the four options in order and clicks only the first match; when right is true and
        // no option holds the answer, nothing is clicked.
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            RadioButton option = screen.findViewById(id);
            // Comparing the match with right picks an option equal to the answer when right is
            // true, and one that differs when it is false.
            if (option.getText().toString().equals(question.getAnswer()) == right) {
                option.performClick();
                return;
            }
        }
    }

    /**
     * The header's back button must finish the activity.
     */
    private static void back(ActivityController<? extends Activity> controller) {
        controller.get().findViewById(R.id.iv_header_back).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aRightAnswerWinsTheBonusAfterTheAdAndAWrongOneNothing() throws Exception {
        ActivityController<QuizActivity> controller = Screens.open(QuizActivity.class, "quiz@example.com");
        QuizActivity screen = controller.get();
        // Questions load from the server, so the test waits up to 10 s for the list to fill before
        // reading it.
        Server.waitFor(() -> !screen.quizList.isEmpty(), 10000);
        int before = Screens.balance(screen);
        assertEquals("10", text(screen, R.id.remaining_count));
        assertEquals("/ 10", text(screen, R.id.tv_total_quiz));
        assertEquals(screen.quizList.get(0).getQuestion(), text(screen, R.id.question));

        // A wrong choice first: it must give only the retry toast and no congratulations dialog.
        choose(screen, screen.quizList.get(0), false);
        // The condition is never true, so this just lets 2 s pass.
        Server.waitFor(() -> false, 2000);
        assertTrue(ShadowToast.showedToast("Your ans is wrong pleas try again"));
        assertNull(Screens.showing("Congratulations"));

        choose(screen, screen.quizList.get(0), true);
        Screens.ok("Congratulations you won 10 Coins");
        // A credited answer starts a new instance of the screen, which this waits for.
        Server.waitFor(() -> controller.get() != screen, 10000);
        assertEquals(before + 10, Screens.balance(screen));
        back(controller);
    }

    @Test
    public void aRefusedBonusKeepsItsMessageOverTheNextQuestion() throws Exception {
        ActivityController<QuizActivity> controller = Screens.open(QuizActivity.class, "quiz@example.com");
        QuizActivity screen = controller.get();
        // Today's ten quiz bonuses were used on another device.
        for (int i = 0; i < 10; i++) {
            // Request 1005 credits coins under a title; ten credits titled "Quiz Bonus" fill the
            // quota that the next claim runs into.
            Server.call(screen, 1005, java.util.Map.of("title", "Quiz Bonus", "coins", "10"));
        }
        Server.waitFor(() -> !screen.quizList.isEmpty(), 10000);
        choose(screen, screen.quizList.get(0), true);
        Screens.ok("Congratulations you won 10 Coins");
        // The claim is refused after the congratulations dialog, and the refusal comes as an alert
        // with the limit message.
        Screens.alert("Today's limit for Quiz Bonus is over");
        Server.waitFor(() -> !screen.quizList.isEmpty(), 10000);
        // After the refusal the same instance stays and loads a new first question.
        assertSame(screen, controller.get());
        assertEquals(screen.quizList.get(0).getQuestion(), text(screen, R.id.question));
    }

    @Test
    public void quiz2WalksTheQuestionsAndCreditsOnlyARightAnswer() throws Exception {
        ActivityController<QuizActivity2> controller = Screens.open(QuizActivity2.class, "quiz2@example.com");
        QuizActivity2 screen = controller.get();
        Server.waitFor(() -> !screen.questions.isEmpty(), 10000);
        int before = Screens.balance(screen);
        // remaining_count starts at the number of questions served.
        int served = screen.questions.size();
        assertEquals(String.valueOf(served), text(screen, R.id.remaining_count));
        assertEquals(screen.questions.get(0).getQuestion(), text(screen, R.id.question));

        choose(screen, screen.questions.get(0), false);
        Server.waitFor(() -> false, 2000);
        assertTrue(ShadowToast.showedToast("Your ans is wrong pleas try again"));
        assertNull(Screens.showing("Congratulations"));
        // A wrong answer here still moves on to the next question.
        assertEquals(screen.questions.get(1).getQuestion(), text(screen, R.id.question));

        choose(screen, screen.questions.get(1), true);
        Screens.ok("Congratulations you won 10 Coins");
        // After the credited answer the third question shows; two questions are answered, so the
        // remaining count is served - 2, while the balance rises by only one credit of 10.
        Server.waitFor(() -> text(screen, R.id.question).equals(screen.questions.get(2).getQuestion()), 10000);
        assertEquals(String.valueOf(served - 2), text(screen, R.id.remaining_count));
        assertEquals(before + 10, Screens.balance(screen));
        back(controller);
    }
}
