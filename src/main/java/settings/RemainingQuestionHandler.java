/*
 * Built with the quiz callback, the server's reply and the coin text, it does its work when
 * isSuccess is called. It reads the reply's status and shows either a dialog or a short toast on
 * the quiz screen's activity.
 */
package settings;

import android.graphics.Color;
import android.widget.Toast;

import ApiCallbacks.ResultCallback;
import app.callbacks2.DialogClickListener;
import app.callbacks2.RemainingQuestionCallback;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;

import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.sysara.getcoinseasily.pojo.RemainingQuestion;

/**
 * Finishes a QuizActivity2 answer once the settings are refreshed: a right answer (code "1", coins
 * other than "0") shows the coins won, whose OK button leads on to the bonus (DialogClickListener
 * kind 2); a wrong one or any other code shows the server's message.
 */
public final class RemainingQuestionHandler implements ResultCallback {
    private final RemainingQuestionCallback callback;
    private final RemainingQuestion remainingQuestion;
    private final String coin;

    public RemainingQuestionHandler(RemainingQuestionCallback callback, RemainingQuestion remainingQuestion, String coin) {
        this.callback = callback;
        this.remainingQuestion = remainingQuestion;
        this.coin = coin;
    }

    @Override
    public void isSuccess() {
        QuizActivity2 activity = callback.activity;
        // Both tests are exact string comparisons, so coin text "0" goes to the toast and any
        // other text, such as "25", goes to the dialog.
        if (remainingQuestion.getStatus().getCode().equals("1") && !coin.equals("0")) {
            AlertBuilder builder = new AlertBuilder(activity.activity);
            builder.setMessage("Congratulations you won " + coin + " Coins");
            builder.setPositiveButton("OK", new DialogClickListener(2, coin, activity));
            AlertDialogHandle dialog = builder.create();
            dialog.show();
            dialog.getButton(-1).setTextColor(Color.BLUE);
        } else {
            // The message is shown as the server sent it, also for a right answer worth "0" coins.
            Toast.makeText(activity.activity, remainingQuestion.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
