/*
 * Handles the server reply to a quiz bonus request for the quiz screen. Both outcomes first
 * dismiss the screen's loading dialog. A success reply sets stored flags, shows the server message
 * and redraws the screen, while any other status code shows that message in an alert.
 */
package app.callbacks2;

import android.widget.Toast;

import com.ci.ads.SData;
import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.sysara.getcoinseasily.pojo.AdCoinQuiz;
import com.google.gson.Gson;

import app.callback.DismissDialogListener;

public final class AdCoinQuizCallback implements ApiCallbacks.ApiCallback {

    public final QuizActivity2 activity;
    public AdCoinQuizCallback(QuizActivity2 context) {
        activity = context;
    }

    @Override
    public final void onError(Object error) {

        activity.loadingDialog.dismiss();
        error.toString();
    }

    @Override
    public final void onResponse(String response) {

        activity.loadingDialog.dismiss();

        response.getClass();
        AdCoinQuiz adCoinQuiz = (new Gson()).fromJson(response.toString(), AdCoinQuiz.class);
        // The code is turned into a string before comparing, so only a code whose text form is
        // exactly "1" counts as success; anything else takes the alert path.
        if (String.valueOf(adCoinQuiz.getStatus().getCode()).equals("1")) {

            activity.sData.setBoolean("check", true);
            activity.sData.setBoolean("coin_Add", true);

            // Keeps the screen's remaining count from going below zero before the views are
            // redrawn from it.
            if (activity.remainingCount < 0) {
                activity.remainingCount = 0;
            }

            SData sData = activity.sData;
            sData.setInt("Quiz_remaining_count", sData.getInt("Quiz_remaining_count"));

            Toast.makeText(activity.activity, adCoinQuiz.getStatus().getMessage(), Toast.LENGTH_SHORT).show();

            // Views are refreshed before the question is shown, and both read the same activity
            // state.
            QuizActivity2.updateViews(activity);
            QuizActivity2.showQuestion(activity);
        } else {
            try {
                app.dialog.AlertBuilder builder = new app.dialog.AlertBuilder(activity.activity);
                builder.setTitle("Quiz Bonus");
                builder.setMessage(adCoinQuiz.getStatus().getMessage());
                builder.setPositiveButton("OK", new DismissDialogListener(4));
                builder.create().show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
