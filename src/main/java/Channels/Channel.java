/*
 * Turns the balance reply into either the coin text or a logout; the reply is parsed once and the
 * status code alone picks the branch. Any other code leaves the screen as it is, and a missing
 * status, code, data or coins field throws JSONException to the caller.
 */
package Channels;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import AppConfig.PrefsHelper;
import ApiCallbacks.ApiCallback;

import com.sysara.getcoinseasily.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the balance reply (request 1003), {"status":{"code":1,"message":".."},"data":{"coins":".."}}:
 * code 1 shows data.coins in the target text; code 2 ends the session and opens the login screen.
 */
public final class Channel implements ApiCallback {
    private final TextView target;
    private final Activity activity;

    /**
     * kind is 22, the balance request.
     */
    public Channel(TextView target, PrefsHelper prefs, Activity activity, int kind) {
        // prefs and kind are not kept; target and activity are all that onSuccess needs.
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) throws JSONException {
        JSONObject reply = new JSONObject(response);
        int code = reply.getJSONObject("status").getInt("code");
        if (code == 1) {
            target.setText(reply.getJSONObject("data").getString("coins"));
        } else if (code == 2) {
            PrefsHelper.clearSession(activity);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Finishing after the launch takes this screen off the back stack, so back from login
            // does not return to it.
            activity.finish();
        }
    }
}
