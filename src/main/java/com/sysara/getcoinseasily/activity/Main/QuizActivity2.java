/*
 * Loads all quiz questions once, then moves questionIndex through the list as options are tapped.
 * onCreate wires the four option buttons and sends the question request. Each tap compares the
 * tapped text with the stored answer and, half a second later, runs QuizSubmitRunnable, which
 * leads on to submitAnswer. updateViews works out remainingCount from the list size and
 * questionIndex and picks the question panel or the limit panel. showQuestion fills the panel from
 * the entry at questionIndex. Both static helpers only read the activity's public fields, so they
 * show nothing useful until questions has been filled.
 */
package com.sysara.getcoinseasily.activity.Main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ci.ads.FullScreenAdmanager;
import com.ci.ads.SData;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.model.QuizResponse;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import AppConfig.PrefsHelper;
import app.callback.ClickDispatcher;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.callbacks2.QuizResponseCallback;
import app.callbacks2.QuizSubmitRunnable;
import app.callbacks2.RemainingQuestionCallback;
import app.menu.QuizActivityBinding;

/**
 * The quiz that loads all of the day's questions at once (request 1060, answered by
 * QuizResponseCallback) and walks through them. Choosing an option sends the answer
 * (QuizSubmitRunnable, then request 1061 answered by RemainingQuestionCallback); a right one offers
 * 10 coins (DialogClickListener kind 2, MultiCallback kinds 9 and 10, AdCoinQuizCallback).
 */
public class QuizActivity2 extends AppCompatActivity {

    public QuizActivity2 activity;
    public SData sData;
    public QuizActivityBinding views;
    public LoaderDialog loadingDialog;
    public FullScreenAdmanager fullScreenAdManager;
    /**
     * Starts empty; until the questions arrive, both helpers and the tap guard see a size of 0.
     */
    public List<QuizResponse.Datum> questions = new ArrayList<>();
    /** The question on screen. */
    public int questionIndex;
    /** The questions not yet answered. */
    public int remainingCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        views = QuizActivityBinding.inflate(getLayoutInflater());
        setContentView(views.rootView);
        sData = new SData(this);
        loadingDialog = new LoaderDialog(this, 0);
        fullScreenAdManager = new FullScreenAdmanager(this);
        ((TextView) views.header.headerTitle).setText(R.string.quiz_title);
        views.header.backImage.setOnClickListener(new ClickDispatcher(this, 4));
        for (RadioButton option : new RadioButton[]{views.option1Button, views.option2Button,
                views.option3Button, views.option4Button}) {
            option.setOnClickListener(v -> {
                // With an empty list, or once every question has been passed, a tap does nothing,
                // so get(questionIndex) never reads past the end.
                if (questionIndex >= questions.size()) return;
                // This is an exact string match, so case and spaces count: a button reading
                // "Paris" against the answer "paris" is judged wrong.
                boolean correct = option.getText().toString().equals(questions.get(questionIndex).getAnswer());
                // questionIndex only moves in submitAnswer, so every tap within these 500 ms reads
                // the same question.
                new Handler(Looper.getMainLooper()).postDelayed(new QuizSubmitRunnable(this, correct, 0), 500L);
            });
        }
        // The first call runs with an empty list, so remainingCount is 0 and the limit panel shows
        // until the views are updated again.
        updateViews(this);
        // Covers the screen while request 1060 is in flight.
        loadingDialog.show();
        new CallApi().handleData(this, 1060, new HashMap<>(), new QuizResponseCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the session and writes the balance into the header.
        AppUtils.refreshSessionToken(this, (TextView) views.header.headerBalance);
    }

    /** The counts, and the question or, with none left, the limit panel. */
    public static void updateViews(QuizActivity2 activity) {
        QuizActivityBinding views = activity.views;
        // Example: with 10 questions and questionIndex 3, remainingCount is 7. It reaches 0 once
        // questionIndex is 10.
        activity.remainingCount = activity.questions.size() - activity.questionIndex;
        views.remainingCountText.setText(String.valueOf(activity.remainingCount));
        views.totalQuizText.setText("/ " + activity.questions.size());
        // Both counts are shown exactly as the saved strings hold them.
        views.rightAnswersText.setText(PrefsHelper.getString("QUIZ_CORRECT_COUNT"));
        views.wrongAnswersText.setText(PrefsHelper.getString("QUIZ_INCORRECT_COUNT"));
        // The two panels are always set to opposite states, so exactly one of them shows.
        views.limitLayout.setVisibility(activity.remainingCount > 0 ? View.GONE : View.VISIBLE);
        views.mainLayout.setVisibility(activity.remainingCount > 0 ? View.VISIBLE : View.GONE);
    }

    /** Fills in the question at questionIndex, with no option chosen. */
    public static void showQuestion(QuizActivity2 activity) {
        if (activity.questionIndex >= activity.questions.size()) return;
        QuizResponse.Datum question = activity.questions.get(activity.questionIndex);
        QuizActivityBinding views = activity.views;
        ((RadioGroup) views.option1Button.getParent()).clearCheck();
        views.questionText.setText(question.getQuestion());
        views.option1Button.setText(question.getOption1());
        views.option2Button.setText(question.getOption2());
        views.option3Button.setText(question.getOption3());
        views.option4Button.setText(question.getOption4());
    }

    /**
     * Sends the answer to question id ("1" right, "0" wrong; a wrong one wins "0" coins) and moves
     * on. After a wrong one the next question shows at once; after a right one, once the coins are
     * saved.
     */
    public void submitAnswer(String id, String answer) {
        // A fresh map per call, so each request carries only this question's id and answer.
        HashMap<String, String> params = new HashMap<>();
        params.put("question_id", id);
        params.put("answer", answer);
        // No loader here: RemainingQuestionCallback closes none on a reply.
        new CallApi().handleData(this, 1061, params, new RemainingQuestionCallback(this, answer.equals("1") ? "10" : "0"));
        // Moves on before the reply arrives, so the next tap is already compared with the
        // following question.
        questionIndex++;
        // Only an exact "0" refreshes the screen here; after "1", the views are left for the
        // reward path to update.
        if (answer.equals("0")) {
            updateViews(this);
            showQuestion(this);
        }
    }
}
