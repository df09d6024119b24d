/*
 * Relays the remaining-question reply for the quiz screen. onResponse parses the reply and passes
 * it, with this callback and the coin value, to a handler that runs once settings have been
 * fetched. onError dismisses the loading dialog and toasts the message after a fixed prefix.
 */
package app.callbacks2;

import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.sysara.getcoinseasily.pojo.RemainingQuestion;
import com.google.gson.Gson;

import app.callbacks.AppUtils;
import settings.RemainingQuestionHandler;

public final class RemainingQuestionCallback implements ApiCallbacks.ApiCallback {

    public final String coin;
    public final QuizActivity2 activity;
    public RemainingQuestionCallback(QuizActivity2 context,String coin) {
        activity = context;
        this.coin = coin;

    }
    @Override
    public final void onError(Object message) {

        activity.loadingDialog.dismiss();
        message.toString();

        Toast.makeText(activity.activity, "PROMODataUser" + message.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(String response) {
        // Get the activity instance
        QuizActivity2 quizActivity = activity;

        RemainingQuestion remainingQ = (new Gson()).fromJson(response.toString(), RemainingQuestion.class);

        // The loading dialog isn't dismissed here; the parsed reply and coin travel on to
        // RemainingQuestionHandler.
        AppUtils.fetchSettings(quizActivity.activity, new RemainingQuestionHandler(this, remainingQ, coin));
    }
}
