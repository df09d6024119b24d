/*
 * Handles the server reply to a spin reward request from SpinMainActivity. The activity is
 * finished as soon as the reply is parsed, whatever its code. Code 1 then shows the server message
 * as a toast, and code 2 opens the login screen.
 */
package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.SpinMainActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;

public final class SpinResponseHandler implements ApiCallback {
    public final SpinMainActivity activity;

    public SpinResponseHandler(SpinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AdCoinPojo reply = GsonHelper.getGson(activity.loadingHelper).fromJson(response.toString(), AdCoinPojo.class);
        // finish() only schedules teardown, so the toast and the login launch below still run with
        // the activity's context.
        activity.finish();
        if (reply.getStatus().getCode() == 1) {
            String message = reply.getStatus().getMessage();
            Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
        }
        try {
            // Code 2: return to the login screen.
            if (reply.getStatus().getCode() == 2) {
                // Code 2 opens LoginActivity without clearing the stored session first.
                activity.context.startActivity(new Intent(activity.context, LoginActivity.class));
                activity.context.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object msg) {
        activity.loadingHelper.dismiss();
        msg.toString();
    }
}
