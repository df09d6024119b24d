package app.callbacks2;

import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.sysara.getcoinseasily.model.QuizResponse;

import app.callback.DismissDialogListener;

public final class QuizResponseCallback implements ApiCallbacks.ApiCallback {

    public final QuizActivity2 activity;
    public QuizResponseCallback(QuizActivity2 context) {
        activity = context;
    }

    @Override
    public final void onError(Object error) {
        Toast.makeText(activity.activity, error.toString(), Toast.LENGTH_SHORT).show();
        // Check if activity is still valid
        if (activity.activity != null && activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onResponse(String response) {
        // Get the activity instance
        QuizActivity2 activitybvv = activity;

        // Parse response
        QuizResponse quizResponse = JsonHelper.GsonHelper.getGson(activitybvv.loadingDialog).fromJson(response.toString(), QuizResponse.class);

        if (quizResponse.getStatus().getCode().equals("1")) {
            // Quiz loaded successfully
            activitybvv.questions.addAll(quizResponse.getData());

            QuizActivity2.updateViews(activitybvv);
            QuizActivity2.showQuestion(activitybvv);

        } else {


            try {
                app.dialog.AlertBuilder uo = new app.dialog.AlertBuilder(activitybvv.activity);
                uo.setTitle("Number Entry");
                uo.setMessage(quizResponse.getStatus().getMessage());
                uo.setPositiveButton("OK", new DismissDialogListener(3));
                uo.create().show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
