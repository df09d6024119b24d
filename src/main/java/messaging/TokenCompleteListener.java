/*
 * When a token task succeeds, stores its result in the static AppUtils.DEVICE_TOKEN_KEY field.
 */
package messaging;

import android.content.Context;

import app.callbacks.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Keeps a new messaging token as the device token, as App does at start; a failed task leaves the
 * stored token as it was.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {

    public TokenCompleteListener(Context context) {
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            // The field is overwritten on each success, and a successful null result is stored as
            // it is.
            AppUtils.DEVICE_TOKEN_KEY = task.getResult();
        }
    }
}
