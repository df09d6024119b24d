/*
 * Handles the server reply to a login request from LoginActivity. The ActionModeWrapper carries
 * three values: state holds the LoginActivity, context holds the number saved as PAYTM_NUMBER, and
 * pending holds a LoginPojo. The raw reply is read only for its status. On code 1 the user's
 * fields are copied from that LoginPojo into prefs, settings are fetched, and LoginSuccessActivity
 * replaces the login screen. Any other code shows the server's message.
 */
package app.callback;

import android.content.Intent;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.LoginSuccessActivity;
import com.sysara.getcoinseasily.pojo.LoginPojo;

import org.json.JSONObject;

import ApiCallbacks.ApiCallback;
import app.ui.ActionModeWrapper;
import request.RewardRequest;
import app.callbacks.AppUtils;

public final class LoginResponseHandler implements ApiCallback {
    public final ActionModeWrapper holder;

    public LoginResponseHandler(ActionModeWrapper wrapper) {
        this.holder = wrapper;
    }

    @Override
    public void onSuccess(String response) {

        ((LoginActivity) holder.state).loadingHelper.dismiss();
        try {
            // Malformed text or a missing status object throws here. The catch below then
            // dismisses the loader again and prints the error, with no message shown.
            JSONObject jsObj = new JSONObject(response.toString());
            JSONObject jObjSta = jsObj.getJSONObject("status");
            // Success is read from status.code in the raw JSON, while the stored values come from
            // the LoginPojo in pending, not from this reply.
            if (jObjSta.getInt("code") == 1) {
                ((LoginActivity) holder.state).prefs.putString("PAYTM_NUMBER", (String) holder.context);
                ((LoginActivity) holder.state).prefs.putString("email", ((LoginPojo)holder.pending).getData().getEmail());
                ((LoginActivity) holder.state).prefs.putString("name", ((LoginPojo)holder.pending).getData().getName());
                ((LoginActivity) holder.state).prefs.putString("token", ((LoginPojo)holder.pending).getData().getToken());
                ((LoginActivity) holder.state).prefs.putString("USER_ID", String.valueOf(((LoginPojo)holder.pending).getData().getId()));
                ((LoginActivity) holder.state).prefs.putString("is_signup", String.valueOf(((LoginPojo)holder.pending).getData().getIs_singup()));
                ((LoginActivity) holder.state).prefs.putString("check_is_active", String.valueOf(((LoginPojo)holder.pending).getData().getIs_active()));
                ((LoginActivity) holder.state).prefs.putInt("SHOW_OFFER_DIALOG", 0);

                // Prefs hold strings here, so the numeric id and flags are converted with
                // String.valueOf, and SHOW_OFFER_DIALOG is reset to 0 for the new login.
                AppUtils.fetchSettings(((LoginActivity) holder.state).activity, new RewardRequest(12));
                ((LoginActivity) holder.state).startActivity(new Intent(((LoginActivity) holder.state).activity, LoginSuccessActivity.class));
                ((LoginActivity) holder.state).finish();
            } else {
                String message = jObjSta.getString("message");
                AppUtils.showErrorDialog(((LoginActivity) holder.state).activity, message);
            }

        } catch (Exception e) {
            ((LoginActivity) holder.state).loadingHelper.dismiss();
            e.printStackTrace();

        }
    }

    @Override
    public void onError(Object msg) {
        ((LoginActivity) holder.state).loadingHelper.dismiss();
    }
}
