/*
 * Keeps the current question in quizList, which loadQuestions fills and four radio options answer.
 * A tap compares the option's text with the question's answer, and after 500 ms QuizAnswerRunnable
 * carries the verdict on. submitAnswer counts the answer and sends it, handing
 * QuizRemainingCallback the same answer string. Both requests show the same progress loader before
 * sending and leave closing it to their callbacks. loadQuestions empties the list first, so taps
 * made while a question loads do nothing.
 */
package com.sysara.getcoinseasily.activity.Main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ci.ads.FullScreenAdmanager;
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
import app.callbacks2.QuizAnswerCallback;
import app.callbacks2.QuizAnswerRunnable;
import app.callbacks2.QuizRemainingCallback;
import app.menu.QuizActivityBinding;

/**
 * One quiz question at a time (request 1060, answered by QuizAnswerCallback). Choosing an option
 * sends the answer (QuizAnswerRunnable, then request 1061 answered by QuizRemainingCallback); a
 * right one offers 10 coins (DialogClickListener kind 1, MultiCallback kinds 7 and 8,
 * QuizBonusCallback).
 */
public class QuizActivity extends AppCompatActivity {

    /** The answers sent since the app started. */
    public static int QUIZ_COUNT;

    public QuizActivity context;
    public PrefsHelper prefs;
    public QuizActivityBinding views;
    public LoaderDialog progressDialog;
    public FullScreenAdmanager fullScreenAdManager;
    /** The question on screen, at index 0. */
    public List<QuizResponse.Datum> quizList = new ArrayList<>();
    /**
     * Read from Quiz_remaining_count on each load.
     */
    public int remainingCount;
    public int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        views = QuizActivityBinding.inflate(getLayoutInflater());
        setContentView(views.rootView);
        prefs = new PrefsHelper(this);
        progressDialog = new LoaderDialog(this, 0);
        fullScreenAdManager = new FullScreenAdmanager(this);
        ((TextView) views.header.headerTitle).setText(R.string.quiz_title);
        views.header.backImage.setOnClickListener(new ClickDispatcher(this, 3));
        // The saved right and wrong totals are shown exactly as stored strings.
        views.rightAnswersText.setText(prefs.getString("QUIZ_CORRECT_COUNT"));
        views.wrongAnswersText.setText(prefs.getString("QUIZ_INCORRECT_COUNT"));
        for (RadioButton option : new RadioButton[]{views.option1Button, views.option2Button,
                views.option3Button, views.option4Button}) {
            // Each lambda captures its own button, so every option compares its own label.
            option.setOnClickListener(v -> {
                // An empty list means no question has arrived yet, so the tap is ignored.
                if (quizList.isEmpty()) return;
                // An exact, case-sensitive match: the label Paris against the answer paris counts
                // as wrong.
                boolean correct = option.getText().toString().equals(quizList.get(0).getAnswer());
                // The runnable runs on the main thread half a second after the tap, through a new
                // Handler each time.
                new Handler(Looper.getMainLooper()).postDelayed(new QuizAnswerRunnable(this, correct), 500L);
            });
        }
        loadQuestions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.refreshSessionToken(this, (TextView) views.header.headerBalance);
    }

    /** Asks for the next question; the options start unchosen. */
    public void loadQuestions() {
        // Cleared before the request, so the old question cannot be answered while the new one
        // loads.
        quizList.clear();
        ((RadioGroup) views.option1Button.getParent()).clearCheck();
        remainingCount = prefs.getInt("Quiz_remaining_count");
        progressDialog.show();
        new CallApi().handleData(this, 1060, new HashMap<>(), new QuizAnswerCallback(this));
    }

    /** Sends the answer to question id: "1" right, "0" wrong. */
    public static void submitAnswer(QuizActivity activity, String id, String answer) {
        // Counted before the request is sent, so an answer whose request fails is still counted.
        QUIZ_COUNT++;
        HashMap<String, String> params = new HashMap<>();
        params.put("question_id", id);
        params.put("answer", answer);
        activity.progressDialog.show();
        // The callback gets the same answer string, "1" or "0".
        new CallApi().handleData(activity, 1061, params, new QuizRemainingCallback(activity, answer));
    }
}
