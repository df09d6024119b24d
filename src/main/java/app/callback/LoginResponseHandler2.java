/*
 * Receives the server reply to a sign-in request whose context travels in an ActionModeWrapper:
 * state holds the LoginActivity, context the mobile number and pending the RegisterItem. On status
 * code 1, onResponse saves the user's id, name, email, token, signup flag and number through
 * PrefsHelper. It then marks the session as logged in, resets the offer-dialog counter, starts
 * SurePeActivity and finishes the login screen. Other codes show the server's message, and
 * onSuccess only dismisses the loader.
 */
package app.callback;

import android.content.Intent;

import app.callbacks.AppUtils;
import ApiCallbacks.ApiCallback;
import AppConfig.PrefsHelper;
import app.ui.ActionModeWrapper;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.Main.SurePeActivity;
import com.sysara.getcoinseasily.pojo.RegisterItem;

import org.json.JSONObject;

public final class LoginResponseHandler2 implements ApiCallback {
    public final ActionModeWrapper request;

    public LoginResponseHandler2(ActionModeWrapper request) {
        this.request = request;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((LoginActivity) request.state).loader.dismiss();
    }

    @Override
    public final void onResponse(String str) {
        ActionModeWrapper request = this.request;
        // A null body throws a NullPointerException here, before any parsing.
        str.getClass();
        try {
            // Expects a body like {"status":{"code":1,"message":"..."}}. A missing status or code
            // throws into the outer catch, which dismisses the loader and logs.
            JSONObject jsonObject = new JSONObject(str.toString()).getJSONObject("status");
            if (jsonObject.getInt("code") == 1) {
                LoginActivity loginActivity = (LoginActivity) request.state;
                try {
                    loginActivity.prefs.getClass();
                    // The number comes from the wrapper, and the profile fields below come from
                    // the RegisterItem in pending, not from this reply.
                    PrefsHelper.saveString("PAYTM_NUMBER", (String) request.context);
                    ((LoginActivity) request.state).prefs.getClass();
                    PrefsHelper.saveString("USER_ID", String.valueOf(((RegisterItem) request.pending).getData().getId()));
                    ((LoginActivity) request.state).prefs.getClass();
                    PrefsHelper.saveString("name", ((RegisterItem) request.pending).getData().getName());
                    ((LoginActivity) request.state).prefs.getClass();
                    PrefsHelper.saveString("email", ((RegisterItem) request.pending).getData().getEmail());
                    ((LoginActivity) request.state).prefs.getClass();
                    PrefsHelper.saveString("token", ((RegisterItem) request.pending).getData().getToken());
                    ((LoginActivity) request.state).prefs.getClass();
                    PrefsHelper.saveString("check_login", "login");
                    ((LoginActivity) request.state).prefs.getClass();
                    PrefsHelper.saveString("is_signup", String.valueOf(((RegisterItem) request.pending).getData().getIs_singup()));
                    ((LoginActivity) request.state).prefs.getClass();
                    // The offer-dialog counter starts again at 0 for the newly signed-in user.
                    PrefsHelper.saveInt("SHOW_OFFER_DIALOG", 0);
                    ((LoginActivity) request.state).context.startActivity(new Intent(((LoginActivity) request.state).context, SurePeActivity.class));
                    ((LoginActivity) request.state).context.finish();
                } catch (Exception e) {
                    ((LoginActivity) request.state).loader.dismiss();
                    // If any save or the activity start throws, the loader is dismissed, but
                    // values saved before the failure stay stored.
                    e.printStackTrace();
                }
            } else {
                // The status message is shown as-is in an error dialog.
                String string = jsonObject.getString("message");
                AppUtils.showErrorDialog(((LoginActivity) request.state).context, string);
            }
        } catch (Exception e2) {
            ((LoginActivity) request.state).loader.dismiss();
            e2.printStackTrace();
        }
    }
}
